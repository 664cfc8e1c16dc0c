/*
 * Holds one nullable Result that Gson fills from the "result_detail" key, even though the property
 * is named resultStatus. It parcels that Result behind an int flag, so a null value survives the
 * round trip.
 */
package jp.co.valvilio.rennevia.barcode.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
/**
 * A response holding the mail magazine result
 */
data class MailMagazineResponse(
        @field:SerializedName("result_detail")
        var resultStatus: Result?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flag is 0 when there is no Result and 1 when one follows; Creator must read the flag
     * before it reads any Result bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.resultStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.resultStatus!!.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<MailMagazineResponse> {
        override fun createFromParcel(parcel: Parcel): MailMagazineResponse {
            // Any non-zero flag is treated as present, so Result.CREATOR reads the next string; a
            // 0 flag gives null without reading further.
            val resultStatus = if (parcel.readInt() != 0) Result.CREATOR.createFromParcel(parcel) else null
            return MailMagazineResponse(resultStatus)
        }

        override fun newArray(size: Int): Array<MailMagazineResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MailMagazineResponse> = Creator()
    }
}

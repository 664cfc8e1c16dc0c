/*
 * Wraps a single easyId string so Gson can map it from JSON and Android can parcel it, and the
 * parcel holds just that one string.
 */
package jp.co.valvilio.api.raeserver.idinformation.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class GetEncryptedEasyIdResult(
    @field:SerializedName("easyId")
    var easyId: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(easyId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetEncryptedEasyIdResult> {
        override fun createFromParcel(parcel: Parcel): GetEncryptedEasyIdResult {
            return parcel.run {
                GetEncryptedEasyIdResult(
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<GetEncryptedEasyIdResult?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetEncryptedEasyIdResult> = GetEncryptedEasyIdResult.Creator()
    }
}

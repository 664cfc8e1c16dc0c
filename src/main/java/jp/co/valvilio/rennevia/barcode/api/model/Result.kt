/*
 * Wraps a single nullable string from the "value" key; MailMagazineResponse and OTBNumberInfo nest
 * it as their status and detail objects. It parcels as one string with no presence flag, because
 * the callers write their own flags.
 */
package jp.co.valvilio.rennevia.barcode.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class Result(
        @field:SerializedName("value")
        var value: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only value; writeString accepts null, so a Result whose value is null still
     * round-trips.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.value)
    }

    class Creator : Parcelable.Creator<Result> {
        /**
         * Reads exactly one string, matching the single write, so the parent's next field starts
         * right after it.
         */
        override fun createFromParcel(parcel: Parcel): Result {
            return Result(
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Result?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Result> = Creator()
    }
}

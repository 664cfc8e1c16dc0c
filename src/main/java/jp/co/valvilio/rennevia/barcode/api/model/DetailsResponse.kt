/*
 * Holds one orientation's compatible code and message as nullable strings mapped from JSON. It
 * parcels them as two strings, compatible first and message second.
 */
package jp.co.valvilio.rennevia.barcode.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
/**
 * A class to parse compatibility and message details
 */
data class DetailsResponse(
        @field:SerializedName("compatible")
        var compatible: String?,

        @field:SerializedName("message")
        var message: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.compatible)
        out.writeString(this.message)
    }

    /**
     * Creator of DetailsResponse
     */
    class Creator : Parcelable.Creator<DetailsResponse> {
        /**
         * Kotlin evaluates the arguments from left to right, so the first string read goes to
         * compatible and the second to message, the order writeToParcel used.
         */
        override fun createFromParcel(parcel: Parcel): DetailsResponse {
            return DetailsResponse(
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailsResponse> = Creator()
    }
}

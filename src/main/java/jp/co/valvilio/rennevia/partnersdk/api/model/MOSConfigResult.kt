/*
 * Holds two integer settings that Gson reads from keys differing from the property names, as given
 * in the annotations, and sends them through a Parcel.
 */
package jp.co.valvilio.rennevia.partnersdk.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class MOSConfigResult(
    @SerializedName("barcodeDelayTimePSDK")
    var barcodeDelayTimeSDK: Int,
    @SerializedName("barcodeDelayPointsPSDK")
    var barcodeDelayPointsSDK: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MOSConfigResult> = Creator()
    }

    class Creator : Parcelable.Creator<MOSConfigResult> {
        override fun createFromParcel(parcel: Parcel): MOSConfigResult =
            MOSConfigResult(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<MOSConfigResult?> = arrayOfNulls(size)
    }


    override fun describeContents(): Int = 0


    /**
     * The time value goes first and the points value second; the Creator reads them in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(barcodeDelayTimeSDK)
        out.writeInt(barcodeDelayPointsSDK)
    }
}

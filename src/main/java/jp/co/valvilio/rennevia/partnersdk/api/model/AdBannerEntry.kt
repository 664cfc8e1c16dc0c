/*
 * Holds one banner from a JSON response, with Gson filling the fields from the keys named in the
 * annotations, and lets it travel through an Android Parcel. writeToParcel writes the four strings
 * in field order and the Creator reads them back in that same order, so both must change together;
 * any field may be null.
 */
package jp.co.valvilio.rennevia.partnersdk.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
/**
 * The representation of banner.
 *
 */
data class AdBannerEntry(
    @SerializedName("image")
    var image: String?,
    @SerializedName("start_datetime")
    var startTime: String?,
    @SerializedName("end_datetime")
    var endTime: String?,
    @SerializedName("link")
    var link: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdBannerEntry> = Creator()
    }

    class Creator : Parcelable.Creator<AdBannerEntry> {
        override fun createFromParcel(parcel: Parcel): AdBannerEntry =
            AdBannerEntry(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<AdBannerEntry?> = arrayOfNulls(size)
    }


    override fun describeContents(): Int = 0


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image)
        out.writeString(startTime)
        out.writeString(endTime)
        out.writeString(link)
    }
}

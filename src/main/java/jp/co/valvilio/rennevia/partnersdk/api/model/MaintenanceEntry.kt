/*
 * Holds a maintenance notice, made of its text, start and end strings and a link, parsed by Gson
 * and passed through a Parcel; BannerResponse embeds it after its own presence flag.
 */
package jp.co.valvilio.rennevia.partnersdk.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
/**
 * The representation of a maintenance text and target URL.
 *
 */
data class MaintenanceEntry(
    @SerializedName("text")
    var text: String?,
    @SerializedName("start_datetime")
    var startTime: String?,
    @SerializedName("end_datetime")
    var endTime: String?,
    @SerializedName("link")
    var link: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaintenanceEntry> = Creator()
    }

    class Creator : Parcelable.Creator<MaintenanceEntry> {
        override fun createFromParcel(parcel: Parcel): MaintenanceEntry =
            MaintenanceEntry(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<MaintenanceEntry?> = arrayOfNulls(size)
    }


    override fun describeContents(): Int = 0


    /**
     * Writes text, start, end and link in the order createFromParcel reads them; null strings are
     * written as null markers and read back as null, so no field needs a flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(startTime)
        out.writeString(endTime)
        out.writeString(link)
    }
}

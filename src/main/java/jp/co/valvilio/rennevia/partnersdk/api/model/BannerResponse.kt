/*
 * Groups the banners keyed by string, an optional maintenance entry and string lists keyed by
 * string, filled by Gson and carried across a Parcel. Each nullable field goes out as a presence
 * flag, 1 or 0, then, for the maps, an entry count and each key followed by its value; the nested
 * entries use their own writeToParcel and CREATOR. createFromParcel must consume exactly that
 * sequence, field by field, or every later read is shifted.
 */
package jp.co.valvilio.rennevia.partnersdk.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
/**
 * Holds the ad banners, the maintenance entry and the partner lists.
 *
 */
data class BannerResponse(
    @SerializedName("banners")
    var banners: Map<String, AdBannerEntry>?,
    @SerializedName("maintenance")
    var maintenance: MaintenanceEntry?,
    @SerializedName("partners")
    var partners: Map<String, List<String>>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerResponse> = Creator()
    }

    class Creator : Parcelable.Creator<BannerResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): BannerResponse {
            // Keys and values are read as they are, nulls included
            val banners: Map<String?, AdBannerEntry>? = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                LinkedHashMap<String?, AdBannerEntry>(size).also { map ->
                    repeat(size) {
                        // The entry's CREATOR reads its four strings straight after the key,
                        // matching the layout writeToParcel leaves behind for each pair.
                        map[parcel.readString()] = AdBannerEntry.CREATOR.createFromParcel(parcel)
                    }
                }
            }
            val maintenance: MaintenanceEntry? = if (parcel.readInt() == 0) null else MaintenanceEntry.CREATOR.createFromParcel(parcel)
            // Same layout as banners; a list written as null by writeStringList comes back as null
            // from createStringArrayList.
            val partners: Map<String?, List<String>?>? = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                LinkedHashMap<String?, List<String>?>(size).also { map ->
                    repeat(size) {
                        map[parcel.readString()] = parcel.createStringArrayList()
                    }
                }
            }
            return BannerResponse(
                banners as Map<String, AdBannerEntry>?,
                maintenance,
                partners as Map<String, List<String>>?
            )
        }

        override fun newArray(size: Int): Array<BannerResponse?> = arrayOfNulls(size)
    }


    override fun describeContents(): Int = 0


    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: two banners give 1, 2, key, four strings, key, four strings; a null map gives
        // just 0 and no count.
        banners.let { data ->
            if (data == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(data.size)
                for ((key, value) in data) {
                    out.writeString(key)
                    value.writeToParcel(out, flags)
                }
            }
        }
        maintenance.let { data ->
            if (data == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                data.writeToParcel(out, flags)
            }
        }
        partners.let { data ->
            if (data == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(data.size)
                for ((key, value) in data) {
                    out.writeString(key)
                    out.writeStringList(value)
                }
            }
        }
    }
}

/*
 * Maps a compatibility reply with a result status, a result detail and two lists of
 * per-orientation entries, and turns those lists into one status code and one message. Reading
 * compatibilityStatus scans both lists, caches the parsed landscape and portrait codes in two
 * private fields, and returns the lower code limited to 0, 1 or 2, else -1. compatibilityMessage
 * reads only those cached fields, so it picks the right text only after compatibilityStatus has
 * been read; before that, both codes are 0 and the portrait text is picked. writeToParcel and
 * Creator must write and read the fields in the same order.
 */
package jp.co.valvilio.rennevia.barcode.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
/**
 * A class to parse the landscape and portrait compatibility details
 */
data class CompatibilityResponse(
        @field:SerializedName("result_status")
        var resultStatus: String?,

        @field:SerializedName("result_detail")
        var resultDetail: String?,

        @field:SerializedName("landscape")
        var landscape: List<DetailsResponse?>?,

        @field:SerializedName("portrait")
        var portrait: List<DetailsResponse?>?
) : Parcelable {
    /**
     * Cached codes are not parceled, so an object rebuilt by Creator starts again at 0 for both.
     */
    private var mLandscapeStatus: Int = 0
    private var mPortraitStatus: Int = 0

    val compatibilityMessage: String
        get() {
            var landscapeMessage = ""
            var portraitMessage = ""
            // The loop overwrites on each match, so the last usable entry in the list wins, not
            // the first.
            for (detailResponse in landscape!!) {
                // A literal "null" string, in any case, is skipped just like a real null.
                if (detailResponse?.message != null && !detailResponse.message.equals("null", ignoreCase = true)) {
                    landscapeMessage = detailResponse.message!!
                }
            }
            for (detailResponse in portrait!!) {
                if (detailResponse?.message != null && !detailResponse.message.equals("null", ignoreCase = true)) {
                    portraitMessage = detailResponse.message!!
                }
            }
            // Worked example: portrait 2 and landscape 1 gives 1, which is not 2, so the landscape
            // text is returned; with equal codes the portrait text is returned.
            return if (decideWinner(mPortraitStatus, mLandscapeStatus) == mPortraitStatus) portraitMessage else landscapeMessage
        }

    val compatibilityStatus: Int
        get() {
            // Returns before either loop runs, so the cached codes keep whatever values they had
            // from an earlier read.
            if (landscape == null || portrait == null) {
                return -1
            }
            for (detailResponse in landscape!!) {
                if (detailResponse?.compatible != null && !detailResponse.compatible.equals("null", ignoreCase = true)) {
                    // A non-numeric value makes Integer.parseInt throw NumberFormatException out
                    // of this getter.
                    mLandscapeStatus = Integer.parseInt(detailResponse.compatible!!)
                }
            }
            for (detailResponse in portrait!!) {
                if (detailResponse?.compatible != null && !detailResponse.compatible.equals("null", ignoreCase = true)) {
                    mPortraitStatus = Integer.parseInt(detailResponse.compatible!!)
                }
            }
            return decideWinner(mPortraitStatus, mLandscapeStatus)
        }

    /**
     * Takes the smaller of the two codes; for example, portrait 2 and landscape 0 gives
     * getStatus(0), which is 0.
     */
    private fun decideWinner(portrait: Int, landscape: Int): Int {
        return getStatus(if (portrait >= landscape) landscape else portrait)
    }

    /**
     * Keeps only 0, 1 and 2 as they are; any other value, such as 3 or -5, becomes -1.
     */
    private fun getStatus(status: Int): Int {
        return when (status) {
            0, 1, 2 -> status
            else -> -1
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as a presence flag, then its size, then a flag and a body for every
     * entry, so null entries keep their places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.resultStatus)
        out.writeString(this.resultDetail)
        if (this.landscape == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.landscape!!.size)
            for (detailResponse in this.landscape!!) {
                if (detailResponse == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    detailResponse.writeToParcel(out, flags)
                }
            }
        }

        if (this.portrait == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.portrait!!.size)
            for (detailResponse in this.portrait!!) {
                if (detailResponse == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    detailResponse.writeToParcel(out, flags)
                }
            }
        }
    }

    /**
     * Rebuilds each list as an ArrayList by reading flags, sizes and entries in the exact order
     * writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<CompatibilityResponse> {
        override fun createFromParcel(parcel: Parcel): CompatibilityResponse {
            val resultStatus = parcel.readString()
            val resultDetail = parcel.readString()
            var landscapeList: ArrayList<DetailsResponse?>? = null
            if (parcel.readInt() != 0) {
                val landscapeSize = parcel.readInt()
                landscapeList = ArrayList<DetailsResponse?>(landscapeSize)
                var index = 0

                while (index != landscapeSize) {
                    // A 0 flag adds a null at this index; any other flag reads one DetailsResponse
                    // from the following bytes.
                    landscapeList.add(if (parcel.readInt() == 0) null else DetailsResponse.CREATOR.createFromParcel(parcel))
                    ++index
                }
            }

            var portraitList: ArrayList<DetailsResponse?>? = null

            if (parcel.readInt() != 0) {
                val portraitSize = parcel.readInt()
                portraitList = ArrayList<DetailsResponse?>(portraitSize)
                var index = 0

                while (index != portraitSize) {
                    portraitList.add(if (parcel.readInt() == 0) null else DetailsResponse.CREATOR.createFromParcel(parcel))
                    ++index
                }
            }

            return CompatibilityResponse(resultStatus, resultDetail, landscapeList, portraitList)
        }

        override fun newArray(size: Int): Array<CompatibilityResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompatibilityResponse> = Creator()
    }
}

/*
 * Holds a barcode number, its issue and renew-after times as raw strings, a point-usable integer,
 * and two nullable Result wrappers for status and detail. In the parcel layout, each Result is
 * written as an int flag followed by its body when present, then the three strings, then the
 * integer last. Creator reads that same sequence back, so adding or moving a field means changing
 * both methods in step. The times are never parsed here and stay in the form the server sent.
 */
package jp.co.valvilio.rennevia.barcode.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
/**
 * Holds the one-time barcode number and the fields returned with it
 *
 * @see OTBNumberInfo.Creator
 */
data class OTBNumberInfo(
        @field:SerializedName("result_status")
        var resultStatus: Result?,

        @field:SerializedName("result_detail")
        var resultDetail: Result?,

        @field:SerializedName("barcode_no")
        var barcodeNumber: String?,

        @field:SerializedName("issue_at")
        var issueAt: String?,

        @field:SerializedName("should_renew_after")
        var renewAfter: String?,

        @field:SerializedName("is_point_usable")
        var pointsUsable: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The status block must come before the detail block, because Creator cannot tell the two
     * Result bodies apart except by their position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.resultStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.resultStatus!!.writeToParcel(out, flags)
        }

        if (this.resultDetail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.resultDetail!!.writeToParcel(out, flags)
        }

        // writeString handles null, so the three string fields need no flag of their own.
        out.writeString(this.barcodeNumber)
        out.writeString(this.issueAt)
        out.writeString(this.renewAfter)
        // pointsUsable is a non-null Int and is always written, as the last value.
        out.writeInt(this.pointsUsable)
    }

    class Creator : Parcelable.Creator<OTBNumberInfo> {
        override fun createFromParcel(parcel: Parcel): OTBNumberInfo {
            // Each call to parcel.readInt() uses up one presence flag, so the flags for status and
            // detail are read one after the other in write order.
            val resultStatus = if (parcel.readInt() != 0) Result.CREATOR.createFromParcel(parcel) else null
            val resultDetail = if (parcel.readInt() != 0) Result.CREATOR.createFromParcel(parcel) else null
            val barcodeNumber = parcel.readString()
            val issueAt = parcel.readString()
            val renewAfter = parcel.readString()
            val pointsUsable = parcel.readInt()
            return OTBNumberInfo(resultStatus, resultDetail, barcodeNumber, issueAt, renewAfter, pointsUsable)
        }

        override fun newArray(size: Int): Array<OTBNumberInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OTBNumberInfo> = Creator()
    }
}

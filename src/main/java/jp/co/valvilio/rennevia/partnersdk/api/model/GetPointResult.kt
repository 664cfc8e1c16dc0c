/*
 * Carries five point balances parsed by Gson and passed through a Parcel as five ints, written and
 * read in the same field order.
 */
package jp.co.valvilio.rennevia.partnersdk.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class GetPointResult(
    @SerializedName("fixedPoint")
    var fixedPoints: Int,
    @SerializedName("temporaryPoint")
    var pendingPoints: Int,
    @SerializedName("futurePoint")
    var futurePoints: Int,
    @SerializedName("limitedPoint")
    var limitedTimePoints: Int,
    @SerializedName("cash")
    var rakutenCash: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetPointResult> = Creator()
    }

    class Creator : Parcelable.Creator<GetPointResult> {
        override fun createFromParcel(parcel: Parcel): GetPointResult =
            GetPointResult(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<GetPointResult?> = arrayOfNulls(size)
    }


    /**
     * Adds the fixed, limited-time and cash values only; pending and future points stay out. For
     * 100 fixed, 20 limited, 5 cash and 30 pending, the result is 125. A sum past Int.MAX_VALUE
     * wraps to a negative number.
     */
    fun getTotalPoints(): Int {
        return fixedPoints + limitedTimePoints + rakutenCash
    }


    override fun describeContents(): Int = 0


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(fixedPoints)
        out.writeInt(pendingPoints)
        out.writeInt(futurePoints)
        out.writeInt(limitedTimePoints)
        out.writeInt(rakutenCash)
    }
}

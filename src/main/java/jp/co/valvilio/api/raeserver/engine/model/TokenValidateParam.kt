/*
 * Carries an access token and its scopes, both as JSON through the Gson field names and across
 * Android components as a Parcelable. The parcel holds the token string followed by a flag, count
 * and elements encoding of the scopes, and Creator must read them in exactly that order.
 */
package jp.co.valvilio.api.raeserver.engine.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashSet

data class TokenValidateParam(
    @field:SerializedName("accessToken")
    var accessToken: String?,
    @field:SerializedName("scopes")
    var scopes: Set<String>?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        val scopes = this.scopes
        out.apply {
            writeString(accessToken)
            // presence flag, then size and elements
            if (scopes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(scopes.size)
                scopes.forEach {
                    writeString(it)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TokenValidateParam> {
        override fun createFromParcel(parcel: Parcel): TokenValidateParam {
            return parcel.run {
                TokenValidateParam(
                    readString(),
                    if (readInt() == 0) null
                    else {
                        val size = readInt()
                        // Insertion order follows the parcel, so scopes come back in the order
                        // they were written.
                        val set = LinkedHashSet<String?>(size)
                        for (i in 0 until size) {
                            set.add(readString())
                        }
                        set as Set<String>
                    })
            }
        }

        override fun newArray(size: Int): Array<TokenValidateParam?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenValidateParam> = TokenValidateParam.Creator()
    }
}

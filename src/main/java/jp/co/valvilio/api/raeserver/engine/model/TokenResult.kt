/*
 * Holds a token response that Gson fills from JSON through the field annotations and that Android
 * can pass between components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and Creator.createFromParcel reads them back in that same order, so the two must be changed
 * together. CREATOR exposes the Creator under the static name the Parcelable framework looks up.
 */
package jp.co.valvilio.api.raeserver.engine.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashSet

/**
 * Token response model; SerializedName names map the JSON fields, while isFirstTime has no key and
 * defaults to false when not supplied.
 */
data class TokenResult(
    @field:SerializedName("access_token")
    var accessToken: String?,
    @field:SerializedName("refresh_token")
    var refreshToken:  String?,
    @field:SerializedName("token_type")
    var tokenType:  String?,
    @field:SerializedName("expires_in")
    var expiresIn: Int,
    @field:SerializedName("scope")
    var scopes: Set<String>?,
    var isFirstTime: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        val scopes = this.scopes
        out.apply {
            writeString(accessToken)
            writeString(refreshToken)
            writeString(tokenType)
            writeInt(expiresIn)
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
            // The flag is stored as an int, and the reader treats any nonzero value as true.
            writeInt(if (isFirstTime) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TokenResult> {
        override fun createFromParcel(parcel: Parcel): TokenResult {
            return parcel.run {
                TokenResult(
                    readString(),
                    readString(),
                    readString(),
                    readInt(),
                    if (readInt() == 0)            null
                    else {
                        val size = readInt()
                        // LinkedHashSet keeps the elements in the order they were written,
                        // presized to the stored count.
                        val set = LinkedHashSet<String?>(size)
                        for (i in 0 until size) {
                            set.add(readString())
                        }
                        set as Set<String>
                    },
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<TokenResult?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenResult> = TokenResult.Creator()
    }
}

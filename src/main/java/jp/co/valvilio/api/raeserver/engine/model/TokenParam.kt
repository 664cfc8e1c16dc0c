/*
 * Holds the fields of a token request. Gson serialized names match the property names, and
 * Parcelize generates the Parcelable code so the object can travel in a Bundle or Intent. Every
 * field is nullable and mutable, so any of them may be left null or changed after construction.
 */
package jp.co.valvilio.api.raeserver.engine.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
@Parcelize
data class TokenParam(

        @SerializedName("grantType")
        var grantType: GrantType?,

        @SerializedName("scopes")
        var scopes: Set<String>?,

        @SerializedName("username")
        var username: String?,

        @SerializedName("password")
        var password: String?,

        @SerializedName("refreshToken")
        var refreshToken: String?,

        @SerializedName("authorizationCode")
        var authorizationCode: String?,

        @SerializedName("serviceId")
        var serviceId: String?,

        @SerializedName("mallId")
        var mallId: String?,

        @SerializedName("loginRoute")
        var loginRoute: String?

) : Parcelable

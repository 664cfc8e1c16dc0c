package jp.co.valvilio.api.raeserver.engine.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import serialization.SerializedKey

/**
 * The password and tokens are written into the Parcel as plain fields.
 */
@Parcelize
data class TokenParam(

        @SerializedKey("grantType")
        var grantType: GrantType?,

        @SerializedKey("scopes")
        var scopes: Set<String>?,

        @SerializedKey("username")
        var username: String?,

        @SerializedKey("password")
        var password: String?,

        @SerializedKey("refreshToken")
        var refreshToken: String?,

        @SerializedKey("authorizationCode")
        var authorizationCode: String?,

        @SerializedKey("serviceId")
        var serviceId: String?,

        @SerializedKey("mallId")
        var mallId: String?,

        @SerializedKey("loginRoute")
        var loginRoute: String?

) : Parcelable

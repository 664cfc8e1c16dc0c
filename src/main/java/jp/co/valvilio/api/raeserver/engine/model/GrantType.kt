/*
 * value holds the lower-case wire form, which differs from the constant's name(), so the two can't
 * stand in for each other.
 */
package jp.co.valvilio.api.raeserver.engine.model

/**
 * OAuth grant types of the engine token call; value is what goes into the grant_type field.
 */
enum class GrantType(val value: String) {
    PASSWORD("password"),
    CLIENT_CREDENTIALS("client_credentials"),
    AUTHORIZATION_CODE("authorization_code"),
    REFRESH_TOKEN("refresh_token"),
    GLOBAL_ID("global_id")
}

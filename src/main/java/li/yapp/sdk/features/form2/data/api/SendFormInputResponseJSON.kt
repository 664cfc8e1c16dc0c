/*
 * Gson model of the reply to a form submission. Besides errors it carries a success URI, a
 * registration flag and member id, cookies to set, values to fill into web forms, and two nullable
 * blocks: credential keys, and a subscriber key with attributes.
 */
package li.yapp.sdk.features.form2.data.api

import com.google.gson.annotations.SerializedName

/**
 * 送信の結果
 *
 * [errors] が空でなければ送信は受け付けられておらず（キー "summary" は全体のメッセージ）、他の項目は読まれません。
 * Gson は Kotlin の既定値を使わないので、配列の項目はサーバーが常に返します。
 */
data class SendFormInputResponseJSON(
    @SerializedName("errors")
    val errors: List<Error>,
    @SerializedName("success_uri")
    val successUri: String,
    @SerializedName("registration")
    val registration: Boolean,
    @SerializedName("member_id")
    val memberId: String,
    @SerializedName("cookies")
    val cookies: List<CookieJSON>,
    @SerializedName("auto_completes")
    val autoCompletes: List<AutoComplete>,
    @SerializedName("android_credential")
    val androidCredential: AndroidCredential?,
    @SerializedName("sales_force")
    val salesForce: SalesForce?,
) {
    /**
     * Gson sets fields by reflection, so a reply missing key or message leaves that field null at
     * run time despite its non-null type.
     */
    data class Error(
        @SerializedName("key")
        val key: String,
        @SerializedName("message")
        val message: String,
    )

    /** [uri] はクッキーを置くアドレス、[value] はクッキーの文字列 */
    data class CookieJSON(
        @SerializedName("uri")
        val uri: String,
        @SerializedName("value")
        val value: String,
    )

    /** [uri] のウェブフォームで自動入力する欄：[Field.key] は欄、[Field.value] は入力値 */
    data class AutoComplete(
        @SerializedName("uri")
        val uri: String,
        @SerializedName("fields")
        val fields: List<Field>,
    ) {
        /**
         * A single AutoComplete groups several fields under one uri, so all the values for one web
         * form arrive together.
         */
        data class Field(
            @SerializedName("key")
            val key: String,
            @SerializedName("value")
            val value: String,
        )
    }

    /**
     * Both keys are nullable on their own, and the whole block is optional in the response.
     */
    data class AndroidCredential(
        @SerializedName("override_url_key")
        val overrideUrlKey: String?,
        @SerializedName("credential_json_key")
        val credentialJsonKey: String?,
    )

    /**
     * attributes is read from a JSON object as name-to-string pairs, and subscriberKey comes with
     * them in the same block.
     */
    data class SalesForce(
        @SerializedName("subscriber_key")
        val subscriberKey: String,
        @SerializedName("attributes")
        val attributes: Map<String, String>,
    )
}

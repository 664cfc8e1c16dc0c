/*
 * Request body for a form submission. Gson writes params as a JSON array of key/value objects and
 * keeps the list's order.
 */
package li.yapp.sdk.features.form2.data.api

import com.google.gson.annotations.SerializedName

/**
 * 送信する入力値：キーと値の組の並び（複数の値を持つ項目は同じキーが続きます）
 */
data class SendFormInputRequestJSON(
    @SerializedName("params")
    val params: List<Param>,
) {
    data class Param(
        @SerializedName("key")
        val key: String,
        @SerializedName("value")
        val value: String,
    )
}

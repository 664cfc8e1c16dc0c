package li.yapp.sdk.features.form2.data.api

import com.google.gson.annotations.SerializedName

/**
 * 郵便番号から引いた住所
 *
 * [prefecture] は都道府県の選択肢の id（見つからなければ空）です。
 */
data class AddressResponseJSON(
    @SerializedName("prefecture")
    val prefecture: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("address1")
    val address1: String,
    @SerializedName("address2")
    val address2: String,
    @SerializedName("address3")
    val address3: String,
)

/*
 * Wraps the form API service for address lookups, form layout fetches and form submission. Layout
 * JSON is converted to a domain entity by the injected mapper. sendInputValues flattens each input
 * into one request param per value and posts them. It then turns the response into either a
 * ServerError carrying a summary and per-field messages, or a Success carrying the next screen
 * URL, autocomplete settings, cookies, an optional Sales Force connection and the member id.
 */
package li.yapp.sdk.features.form2.data

import li.yapp.sdk.core.domain.entity.Cookie
import li.yapp.sdk.core.domain.entity.SalesForceMarketingCloudConnection
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteSetting
import li.yapp.sdk.features.form2.data.api.AddressResponseJSON
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.data.api.SendFormInputRequestJSON
import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.InputErrorInfo
import li.yapp.sdk.model.api.YLService

class Form2Repository(
    private val apiService: YLService,
    private val formLayoutInfoMapper: FromLayoutInfoMapper,
) {

    /**
     * A key with several values becomes several request params that share that key.
     */
    data class InputValue(val key: String, val values: List<String>)

    sealed class SendInputValuesResult {
        class Success(
            val nextScreenUrl: String,
            val webFormAutoCompleteSetting: WebFormAutoCompleteSetting,
            val registered: Boolean,
            val cookies: List<Cookie>,
            val salesForce: SalesForceMarketingCloudConnection?,
            val memberId: String,
        ) : SendInputValuesResult()

        class ServerError(val errorInfo: InputErrorInfo) : SendInputValuesResult()
    }

    suspend fun getAddress(query: String): AddressResponseJSON {
        return apiService.getAddress(query)
    }

    suspend fun getFormLayoutInfo(url: String): FormLayoutInfo {
        val layoutInfoJSON: FormLayoutInfoJSON = apiService.getFormLayoutInfo(url)
        return formLayoutInfoMapper.mapToEntity(input = layoutInfoJSON)
    }

    /**
     * For example, InputValue("color", ["red", "blue"]) and InputValue("name", ["A"]) give three
     * params: color=red, color=blue and name=A; a key with an empty value list sends nothing.
     */
    suspend fun sendInputValues(url: String, inputValues: List<InputValue>): SendInputValuesResult {
        // InputデータをAPIのパラメータに変換する
        val requestParams = SendFormInputRequestJSON(inputValues.flatMap { inputValue ->
            inputValue.values.map { value ->
                SendFormInputRequestJSON.Param(key = inputValue.key, value = value)
            }
        })
        val result = apiService.sendFormInput(url, requestParams)
        // Any error entry makes the whole submission a ServerError, and the response's success
        // fields are not read. The entry keyed "summary" becomes the overall message; the first
        // one wins if it is repeated, and the message is empty if the entry is absent.
        if (result.errors.isNotEmpty()) {
            // エラーの場合はリザルトを返す
            val serverErrorInfo = InputErrorInfo(
                summary = result.errors.find { it.key == "summary" }?.message.orEmpty(),
                components = result.errors.filter { it.key != "summary" }.map {
                    // Every non-summary error becomes one component, in response order, with
                    // repeated keys kept.
                    InputErrorInfo.Component(
                        key = it.key,
                        description = it.message
                    )
                })
            return SendInputValuesResult.ServerError(errorInfo = serverErrorInfo)
        }
        // 正常に送信できた場合の処理
        val webFormAutoCompleteSetting: WebFormAutoCompleteSetting = WebFormAutoCompleteSetting(
            encryptionSettings = WebFormAutoCompleteSetting.EncryptionSettings(
                overrideUrlKey = result.androidCredential?.overrideUrlKey.orEmpty(),
                credentialJsonKey = result.androidCredential?.credentialJsonKey.orEmpty(),
            ),
            items = result.autoCompletes.map {
                // Each autocomplete entry keeps its uri, and each field maps its key to
                // autocompleteParent and its value to id. A missing androidCredential leaves both
                // encryption keys as empty strings.
                WebFormAutoCompleteSetting.Item(
                    url = it.uri,
                    fields = it.fields.map { uiField ->
                        WebFormAutoCompleteSetting.Item.Field(
                            autocompleteParent = uiField.key,
                            id = uiField.value,
                        )
                    }
                )
            }
        )

        return SendInputValuesResult.Success(
            nextScreenUrl = result.successUri,
            webFormAutoCompleteSetting = webFormAutoCompleteSetting,
            registered = result.registration,
            cookies = result.cookies.map {
                // The cookie key is taken from the response entry's uri field.
                Cookie(key = it.uri, value = it.value)
            },
            salesForce = result.salesForce?.let {
                SalesForceMarketingCloudConnection(
                    subscriberKey = it.subscriberKey,
                    attributes = it.attributes
                )
            },
            memberId = result.memberId
        )
    }
}

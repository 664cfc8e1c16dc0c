/*
 * Maps "name" params to an InputNameComponentInfo by running each sub-field through
 * InputTextParamsMapper. A sub-field with no key first gets one derived from the component key.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo

/**
 * type "name" の部品：`last_name` と `first_name`、任意でフリガナの `last_name_kana` と `first_name_kana`
 *
 * 欄のキーが無ければ "部品のキー_欄名" にします。
 */
class NameParamsMapper(
    application: Application,
    private val inputTextParamsMapper: InputTextParamsMapper,
) {

    private val appearance = AppearanceMapping(application.resources.displayMetrics.density)

    fun mapToEntity(params: FormLayoutInfoJSON.ParamsJSON, widthPercent: Float): InputNameComponentInfo {
        val key = params.key.orEmpty()
        // Returns null only when the field itself is null, and every field gets the component's
        // width ratio.
        val text = { name: String, field: FormLayoutInfoJSON.ParamsJSON? ->
            field?.let {
                // A null or empty key becomes, for example, "k_last_name" when the component key
                // is "k". The copy keeps every other param.
                val keyed = if (it.key.isNullOrEmpty()) it.copy(key = "${key}_$name") else it
                inputTextParamsMapper.mapToEntity(keyed, widthPercent)
            }
        }
        // A missing last or first name is replaced by empty params, so the lambda returns non-null
        // there and the !! holds. Kana fields stay null when absent.
        return InputNameComponentInfo(
            key = key,
            lastNameFieldInfo = text("last_name", params.lastName ?: FormLayoutInfoJSON.ParamsJSON())!!,
            firstNameFieldInfo = text("first_name", params.firstName ?: FormLayoutInfoJSON.ParamsJSON())!!,
            lastNameKanaFieldInfo = text("last_name_kana", params.lastNameKana),
            firstNameKanaFieldInfo = text("first_name_kana", params.firstNameKana),
            appearance = InputNameComponentInfo.Appearance(margin = appearance.margin(params.appearance)),
            widthPercent = widthPercent,
        )
    }
}

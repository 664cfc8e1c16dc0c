/*
 * Builds an InputAddressComponentInfo from one address component's params. Text sub-fields go
 * through InputTextParamsMapper and the prefecture field goes through BottomSheetParamsMapper,
 * both with the parent's widthPercent. Only the margin is read from the component's own
 * appearance.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo

/**
 * type "address" の部品：`zip_code`、`prefecture`（選択肢）、`city` と任意の `address1`〜`address3` の各欄
 *
 * 欄のキーが無ければ "部品のキー_欄名" にします。郵便番号欄は常に郵便番号の入力にします。
 */
class AddressParamsMapper(
    application: Application,
    private val inputTextParamsMapper: InputTextParamsMapper,
    private val bottomSheetParamsMapper: BottomSheetParamsMapper,
) {

    /**
     * The density is read once at construction and converts the margin from dp to px.
     */
    private val appearance = AppearanceMapping(application.resources.displayMetrics.density)

    fun mapToEntity(params: FormLayoutInfoJSON.ParamsJSON, widthPercent: Float): InputAddressComponentInfo {
        // A null key becomes empty, so derived sub-field keys then start with an underscore, for
        // example "_city".
        val key = params.key.orEmpty()
        // Yields null when the sub-field JSON is null. Only address1 to address3 can pass null
        // here, because the zip, prefecture and city fields are always given params.
        val text = { name: String, field: FormLayoutInfoJSON.ParamsJSON? ->
            field?.let { inputTextParamsMapper.mapToEntity(withKey(it, key, name), widthPercent) }
        }
        // Empty params used when zip_code, prefecture or city is missing, so those three fields
        // are always built from defaults alone.
        val emptyField = FormLayoutInfoJSON.ParamsJSON()
        // The zip field's input_type is overwritten with "zip_code" whatever the JSON says.
        // address1 to address3 stay null when omitted.
        return InputAddressComponentInfo(
            key = key,
            zipCodeFieldInfo = text("zip_code", (params.zipCode ?: emptyField).copy(inputType = "zip_code"))!!,
            prefectureFieldInfo = bottomSheetParamsMapper.mapToEntity(
                withKey(params.prefecture ?: emptyField, key, "prefecture"),
                widthPercent,
            ),
            cityFieldInfo = text("city", params.city ?: emptyField)!!,
            address1FieldInfo = text("address1", params.address1),
            address2FieldInfo = text("address2", params.address2),
            address3FieldInfo = text("address3", params.address3),
            appearance = InputAddressComponentInfo.Appearance(margin = appearance.margin(params.appearance)),
            widthPercent = widthPercent,
        )
    }

    /**
     * A key that is present and non-empty is kept. With no key, parent "addr" and name "city" give
     * "addr_city".
     */
    private fun withKey(field: FormLayoutInfoJSON.ParamsJSON, parentKey: String, name: String) =
        if (field.key.isNullOrEmpty()) field.copy(key = "${parentKey}_$name") else field
}

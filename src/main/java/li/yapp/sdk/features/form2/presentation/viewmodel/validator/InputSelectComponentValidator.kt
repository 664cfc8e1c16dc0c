/*
 * Keeps two messages in the local set independently. The required message is added only on losing
 * focus and removed once something is chosen. The max-selection message is rechecked on every edit
 * and every loss of focus. Messages are added and removed one by one, so other entries in the set
 * survive.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.app.Application
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo

/**
 * 選択欄の検証：必須の欄が未選択のまま離れたら必須のエラー、複数選択で上限を超えたら上限のエラー
 */
class InputSelectComponentValidator(application: Application) : InputComponentValidator<SelectComponentInfo, List<String>> {

    private val requiredErrorMessage = application.getString(R.string.form2_validation_error_message_required)
    private val maxSelectionErrorMessage = application.getString(R.string.form2_validation_error_message_select_max)

    override fun validateAtInputValueChanged(
        componentInfo: SelectComponentInfo,
        oldValue: List<String>,
        serverErrorMessages: MutableSet<String>,
        localErrorMessages: MutableSet<String>
    ) {
        // 選び直したらサーバーのエラーは古くなる
        serverErrorMessages.clear()
        // An edit can remove the required message but never adds it; adding happens only in
        // validateAtLostFocus.
        if (componentInfo.hasValue()) localErrorMessages.remove(requiredErrorMessage)
        validateMaxSelection(componentInfo, localErrorMessages)
    }

    override fun validateAtLostFocus(
        componentInfo: SelectComponentInfo,
        serverErrorMessages: MutableSet<String>,
        localErrorMessages: MutableSet<String>
    ) {
        if (componentInfo.required && !componentInfo.hasValue()) {
            localErrorMessages.add(requiredErrorMessage)
        } else {
            localErrorMessages.remove(requiredErrorMessage)
        }
        validateMaxSelection(componentInfo, localErrorMessages)
    }

    private fun validateMaxSelection(componentInfo: SelectComponentInfo, localErrorMessages: MutableSet<String>) {
        // A maxSelection of 0 or less means no limit. With a limit of 2, a third choice adds the
        // message and dropping back to two removes it.
        if (componentInfo.maxSelection > 0 && componentInfo.selectionIds.size > componentInfo.maxSelection) {
            localErrorMessages.add(maxSelectionErrorMessage)
        } else {
            localErrorMessages.remove(maxSelectionErrorMessage)
        }
    }
}

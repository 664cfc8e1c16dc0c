/*
 * Validates a text input's length and regex rules, writing messages into the caller-owned local
 * and server error sets rather than returning a result. While typing, errors are added only when
 * the edit moves further away from a bound, so a user is not flagged while still typing toward a
 * valid value. When focus is lost, minimum-length and regex errors are added outright. Optional
 * fields whose hasValue() is false skip every rule.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.app.Application
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import java.util.regex.Pattern

class InputTextComponentValidator(application: Application) : InputComponentValidator<InputTextComponentInfo, String> {

    private val minLengthErrorMessage = application.getString(R.string.form2_validation_error_message_text_min)
    private val maxLengthErrorMessage = application.getString(R.string.form2_validation_error_message_text_max)

    override fun validateAtInputValueChanged(
        componentInfo: InputTextComponentInfo,
        oldValue: String,
        serverErrorMessages: MutableSet<String>,
        localErrorMessages: MutableSet<String>
    ) {
        // Any edit drops server messages, since they refer to a value that has now changed.
        serverErrorMessages.clear()

        if (componentInfo.required || componentInfo.hasValue()) {

            // 최소 길이 검증
            if (componentInfo.value.length < componentInfo.regulation.minLength) {
                // Example: minLength 3, old "abcd" becomes "ab"; 2 < 3 and 4 > 2, so the error is
                // added, while typing "a" to "ab" adds nothing.
                if (oldValue.length > componentInfo.value.length)
                    localErrorMessages.add(minLengthErrorMessage)
            } else localErrorMessages.remove(minLengthErrorMessage)

            // 최대 길이 검증
            if (componentInfo.value.length > componentInfo.regulation.maxLength) {
                // Mirror of the minimum check: the error appears only when the value grows past
                // maxLength.
                if (oldValue.length < componentInfo.value.length)
                    localErrorMessages.add(maxLengthErrorMessage)
            } else localErrorMessages.remove(maxLengthErrorMessage)

            // 정규표현식 검증
            componentInfo.regulation.regexps.forEach { regexp ->
                if (Pattern.compile(regexp.regexp).matcher(componentInfo.value).matches()) {
                    // While typing, a regex rule can only clear its message; failures are added in
                    // validateAtLostFocus.
                    localErrorMessages.remove(regexp.errorMessage)
                }
            }
        } else {
            // An optional field without a value shows no local errors.
            localErrorMessages.clear()
        }
    }

    override fun validateAtLostFocus(
        componentInfo: InputTextComponentInfo,
        serverErrorMessages: MutableSet<String>,
        localErrorMessages: MutableSet<String>
    ) {
        if (componentInfo.required || componentInfo.hasValue()) {

            // 최소 길이 검증
            if (componentInfo.value.length < componentInfo.regulation.minLength) { // 길이가 유효하지 않은 경우,
                // Added whatever the previous length was; no maximum-length check runs on this
                // path.
                localErrorMessages.add(minLengthErrorMessage)
            } else localErrorMessages.remove(minLengthErrorMessage)

            // 정규표현식 검증
            componentInfo.regulation.regexps.forEach { regexp ->
                if (Pattern.compile(regexp.regexp).matcher(componentInfo.value).matches()) {
                    localErrorMessages.remove(regexp.errorMessage)
                } else {
                    // Failing patterns add their own message, so several can be present at once.
                    localErrorMessages.add(regexp.errorMessage)
                }
            }
        }
    }
}

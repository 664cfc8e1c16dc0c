/*
 * Checks a date field made of separate year, month and day parts. Both entry points funnel into
 * validateDate. It builds a LocalDate through toDate and compares it with the limits that
 * parseLimit reads. An impossible date stops there with the invalid message and gets no range
 * check.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.app.Application
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import java.time.DateTimeException
import java.time.LocalDate

/**
 * 日付欄の検証
 *
 * - 表示している部分がすべて入力されたら、実在する日付か、範囲（minDate〜maxDate）内かを確かめる
 * - 欄を離れたとき、必須なのにすべては入力されていなければ必須のエラー、任意の欄が途中までなら日付のエラー
 *
 * 年を入力しない欄は、うるう年（2000 年）として 2 月 29 日も認めます。
 */
class InputDateComponentValidator(application: Application) : InputComponentValidator<InputDateComponentInfo.Field, Unit> {

    private val requiredErrorMessage = application.getString(R.string.form2_validation_error_message_required)
    private val invalidErrorMessage = application.getString(R.string.form2_validation_error_message_date_invalid)
    /**
     * The range messages stay as resource ids because they are formatted later with the limit
     * string as argument.
     */
    private val minErrorTemplate = R.string.form2_validation_error_message_date_min
    private val maxErrorTemplate = R.string.form2_validation_error_message_date_max
    private val resources = application.resources

    override fun validateAtInputValueChanged(
        componentInfo: InputDateComponentInfo.Field,
        oldValue: Unit,
        serverErrorMessages: MutableSet<String>,
        localErrorMessages: MutableSet<String>
    ) {
        // Any edit drops the server's messages, whatever the parts now hold.
        serverErrorMessages.clear()
        // When hasValue is false but hasAnyValue is true, the local messages are left as they were
        // until focus leaves.
        if (componentInfo.hasValue()) {
            localErrorMessages.clear()
            validateDate(componentInfo, localErrorMessages)
        } else if (!componentInfo.hasAnyValue()) {
            // 消したら日付のエラーは無くなる（必須は欄を離れたときに確かめる）
            localErrorMessages.clear()
        }
    }

    override fun validateAtLostFocus(
        componentInfo: InputDateComponentInfo.Field,
        serverErrorMessages: MutableSet<String>,
        localErrorMessages: MutableSet<String>
    ) {
        localErrorMessages.clear()
        // The order decides the message: a required field with only some parts filled gets the
        // required message, not the invalid one.
        when {
            componentInfo.hasValue() -> validateDate(componentInfo, localErrorMessages)
            componentInfo.required -> localErrorMessages.add(requiredErrorMessage)
            componentInfo.hasAnyValue() -> localErrorMessages.add(invalidErrorMessage)
        }
    }

    private fun validateDate(componentInfo: InputDateComponentInfo.Field, localErrorMessages: MutableSet<String>) {
        val date = toDate(componentInfo)
        if (date == null) {
            localErrorMessages.add(invalidErrorMessage)
            return
        }
        parseLimit(componentInfo.minDate)?.let { min ->
            if (date.isBefore(min)) localErrorMessages.add(resources.getString(minErrorTemplate, componentInfo.minDate))
        }
        parseLimit(componentInfo.maxDate)?.let { max ->
            if (date.isAfter(max)) localErrorMessages.add(resources.getString(maxErrorTemplate, componentInfo.maxDate))
        }
    }

    /** 入力しない部分は範囲の比較に効かないよう、年は 2000、月日は 1 にします */
    private fun toDate(field: InputDateComponentInfo.Field): LocalDate? {
        val types = field.inputType
        val year = if (InputDateComponentInfo.InputType.Year in types) field.year.toIntOrNull() else 2000
        val month = if (InputDateComponentInfo.InputType.Month in types) field.month.toIntOrNull() else 1
        val day = if (InputDateComponentInfo.InputType.Day in types) field.day.toIntOrNull() else 1
        // toIntOrNull turns empty or non-numeric parts into null. Month 13 or day 31 in April
        // reaches LocalDate.of and ends in the catch; year 0 is rejected before it.
        if (year == null || month == null || day == null || year < 1) return null
        return try {
            LocalDate.of(year, month, day)
        } catch (e: DateTimeException) {
            null
        }
    }

    private fun parseLimit(value: String): LocalDate? {
        // An empty limit means no bound. LocalDate.parse expects the ISO year-month-day form, and
        // a limit it cannot read is ignored like an empty one.
        if (value.isEmpty()) return null
        return try {
            LocalDate.parse(value)
        } catch (e: DateTimeException) {
            null
        }
    }
}

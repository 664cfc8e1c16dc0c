/*
 * Drives the text, select and date validators through their two entry points and checks the
 * messages they leave behind. validateAtInputValueChanged also receives the previous value, and
 * validateAtLostFocus does not. server holds errors that came from the form's server and local
 * holds the client checks. Both sets are fields that the calls of one test share, so each
 * assertion sees the effect of every call before it. Expected messages come from the app's string
 * resources, and each component info is built through a real params mapper from a hand-made
 * ParamsJSON.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON.DateFieldJSON
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON.ItemGroupJSON
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON.ItemJSON
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON.ParamsJSON
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON.RegexpJSON
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetParamsMapper
import li.yapp.sdk.features.form2.data.api.mapper.DateParamsMapper
import li.yapp.sdk.features.form2.data.api.mapper.InputTextParamsMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputComponentValidatorTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val required = app.getString(R.string.form2_validation_error_message_required)
    private val tooShort = app.getString(R.string.form2_validation_error_message_text_min)
    private val tooLong = app.getString(R.string.form2_validation_error_message_text_max)
    private val selectMax = app.getString(R.string.form2_validation_error_message_select_max)
    private val invalidDate = app.getString(R.string.form2_validation_error_message_date_invalid)

    /**
     * Validators add to and remove from these sets in place. A test that moves on to another
     * component clears local first.
     */
    private val server = mutableSetOf<String>()
    private val local = mutableSetOf<String>()

    /**
     * Every text info built here allows 3 to 5 characters, only digits, and takes the full width.
     */
    private fun text(required: Boolean = false) = InputTextParamsMapper(app).mapToEntity(
        ParamsJSON(
            key = "tel", required = required, minLength = 3, maxLength = 5,
            regexps = listOf(RegexpJSON("^[0-9]*$", "digits only")),
        ),
        1f,
    )

    @Test
    fun textLengthErrorsFollowTheDirectionOfTheEdit() {
        val validator = InputTextComponentValidator(app)
        val info = text().apply { value = "12" }
        // Typing up toward the minimum raises nothing; deleting below it does.
        validator.validateAtInputValueChanged(info, "1", server, local)
        assertEquals(emptySet<String>(), local)
        // Going from 123 to 12 shrinks the value below 3, so tooShort appears.
        validator.validateAtInputValueChanged(info, "123", server, local)
        assertEquals(setOf(tooShort), local)

        info.value = "123456"
        // Growing past 5 characters reports tooLong at once.
        validator.validateAtInputValueChanged(info, "12345", server, local)
        assertEquals(setOf(tooLong), local)
        info.value = "1234"
        // Shrinking to 4 characters, inside the range, removes the length error.
        validator.validateAtInputValueChanged(info, "123456", server, local)
        assertEquals(emptySet<String>(), local)
    }

    @Test
    fun textFormatAndMinimumAreCheckedWhenTheFieldIsLeft() {
        val validator = InputTextComponentValidator(app)
        val info = text().apply { value = "1a" }
        // On focus loss both the minimum length and the pattern are checked, so 1a collects two
        // messages.
        validator.validateAtLostFocus(info, server, local)
        assertEquals(setOf(tooShort, "digits only"), local)

        // An edit drops server errors, and a long enough, matching value clears both errors.
        server.add("already registered")
        info.value = "123"
        // The edit from 1a to 123 empties the server set. Because 123 is in range and all digits,
        // it also removes both local errors.
        validator.validateAtInputValueChanged(info, "1a", server, local)
        assertEquals(emptySet<String>(), server)
        assertEquals(emptySet<String>(), local)

        // A mismatch is not reported while typing, only when the field is left.
        info.value = "12b"
        // 12b has the same length as 123 but breaks the pattern, yet no error is added while
        // typing.
        validator.validateAtInputValueChanged(info, "123", server, local)
        assertEquals(emptySet<String>(), local)
        validator.validateAtLostFocus(info, server, local)
        assertEquals(setOf("digits only"), local)
    }

    @Test
    fun anEmptyOptionalTextHasNoErrors() {
        val validator = InputTextComponentValidator(app)
        val info = text(required = false).apply { value = "x" }
        validator.validateAtLostFocus(info, server, local)
        info.value = ""
        // x was flagged as too short and as not digits when the field was left. Clearing an
        // optional field then leaves no errors at all.
        validator.validateAtInputValueChanged(info, "x", server, local)
        assertEquals(emptySet<String>(), local)
    }

    @Test
    fun selectRequiresAChoiceAndKeepsToTheMaximum() {
        val validator = InputSelectComponentValidator(app)
        // Three items, a required choice, and multiple selection capped at two.
        val info = BottomSheetParamsMapper(app).mapToEntity(
            ParamsJSON(
                key = "hobby", required = true, multiple = true, maxSelection = 2,
                itemGroups = listOf(ItemGroupJSON("all", listOf("a", "b", "c").map { ItemJSON(it, it, "", null, null) })),
            ),
            1f,
        )
        // Nothing is chosen on a required select, so the required message appears.
        validator.validateAtLostFocus(info, server, local)
        assertEquals(setOf(required), local)

        info.selectionIds.addAll(listOf("a", "b", "c"))
        // Three choices exceed the cap of 2. The required error is gone as well, since something
        // is now chosen.
        validator.validateAtInputValueChanged(info, emptyList(), server, local)
        assertEquals(setOf(selectMax), local)
        info.selectionIds.remove("c")
        // Back at two choices, within the cap, no errors remain.
        validator.validateAtInputValueChanged(info, listOf("a", "b", "c"), server, local)
        assertEquals(emptySet<String>(), local)
    }

    /**
     * Builds one date field named birthday with an empty value, the given required flag and
     * format, and a lower and an upper bound, and returns that single field.
     */
    private fun date(required: Boolean, format: String = "ymd") = DateParamsMapper(app).mapToEntity(
        ParamsJSON(key = "dates", fields = listOf(DateFieldJSON("birthday", "", required, false, format, null, "1900-01-01", "2020-12-31"))),
        1f,
    ).fields.single()

    @Test
    fun dateMustExistAndLieInItsRange() {
        val validator = InputDateComponentValidator(app)
        // The 29th of month 2 exists only in leap years. The first year set here is not a leap
        // year, so the day is invalid, and the next year passes.
        val field = date(required = false).apply { year = "2001"; month = "2"; day = "29" }
        // The date validator takes Unit as its previous value.
        validator.validateAtInputValueChanged(field, Unit, server, local)
        assertEquals(setOf(invalidDate), local)

        field.year = "2000"
        validator.validateAtInputValueChanged(field, Unit, server, local)
        assertEquals(emptySet<String>(), local)

        // A year past the upper bound gives the max message, formatted with the field's own bound
        // string.
        field.year = "2021"; field.day = "1"
        validator.validateAtInputValueChanged(field, Unit, server, local)
        assertEquals(setOf(app.getString(R.string.form2_validation_error_message_date_max, "2020-12-31")), local)
        field.year = "1899"
        // A year below the lower bound is caught on focus loss as well.
        validator.validateAtLostFocus(field, server, local)
        assertEquals(setOf(app.getString(R.string.form2_validation_error_message_date_min, "1900-01-01")), local)
    }

    @Test
    fun anUnfinishedDateIsRequiredOrInvalidWhenLeft() {
        val validator = InputDateComponentValidator(app)
        val requiredField = date(required = true).apply { year = "1990" }
        // Only the year is filled, and on a required field this unfinished date counts as missing.
        validator.validateAtLostFocus(requiredField, server, local)
        assertEquals(setOf(required), local)

        val optionalField = date(required = false).apply { year = "1990" }
        // Cleared because the required message from the previous field is still in the shared set.
        local.clear()
        // The same partial date on an optional field is reported as invalid instead.
        validator.validateAtLostFocus(optionalField, server, local)
        assertEquals(setOf(invalidDate), local)

        // A month-and-day field ignores the year, so 2/29 is a valid day.
        val monthDay = date(required = true, format = "md").apply { month = "02"; day = "29" }
        local.clear()
        validator.validateAtLostFocus(monthDay, server, local)
        assertEquals(emptySet<String>(), local)
    }
}

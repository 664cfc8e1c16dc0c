/*
 * Feeds ZipCodeInputFilter one typed string at a time and checks what it lets through, building
 * the form NNN-NNNN. type hands over the whole source and puts the cursor at the end of dest, as
 * when typing at the end of the field.
 */
package li.yapp.sdk.core.util.inputfilter

import android.text.SpannedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZipCodeInputFilterTest {
    private val filter = ZipCodeInputFilter()

    private fun type(dest: String, source: String): CharSequence? =
        filter.filter(source, 0, source.length, SpannedString(dest), dest.length, dest.length)

    @Test
    fun insertsTheHyphenAfterThreeDigitsAndStopsAtEight() {
        // The result replaces source, and "" rejects it. A digit within the first three is let
        // through as it is.
        assertEquals("1", type("12", "1"))
        // A fourth digit after "123" is let through with a hyphen placed before it.
        assertEquals("-4", type("123", "4"))
        // "123-4567" is already eight characters long, so any further input is dropped.
        assertEquals("", type("123-4567", "8"))
    }

    @Test
    fun takesAHyphenOnlyAtTheFourthPlace() {
        assertEquals("-", type("123", "-"))
        // A hyphen after only two digits is rejected.
        assertEquals("", type("12", "-"))
    }
}

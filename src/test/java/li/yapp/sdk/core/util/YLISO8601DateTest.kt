/*
 * Checks how YLISO8601Date parses durations, single moments, ranges and time-only ranges, and how
 * inRange tests a Date against a range. at turns an offset timestamp into the Date that inRange
 * takes.
 */
package li.yapp.sdk.core.util

import java.time.OffsetDateTime
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class YLISO8601DateTest {
    private fun at(text: String) = Date.from(OffsetDateTime.parse(text).toInstant())

    @Test
    fun readsDurationsAsRelativeSeconds() {
        val date = YLISO8601Date.parse("PT1H30M")
        assertTrue(date.isRelative)
        // PT1H30M is 3600 + 1800 = 5400 seconds.
        assertEquals(5400, date.relativeSeconds)
        assertFalse(YLISO8601Date.parse("2024-05-01T10:00:00+09:00").isRelative)
    }

    @Test
    fun testsMomentsAgainstRanges() {
        val range = YLISO8601Date.parse("2024-05-01T10:00:00+09:00/2024-05-01T12:00:00+09:00")
        assertTrue(range.isTerm)
        assertTrue(range.inRange(at("2024-05-01T11:00:00+09:00")))
        // 12:30 falls after the range's 12:00 end.
        assertFalse(range.inRange(at("2024-05-01T12:30:00+09:00")))
    }

    @Test
    fun letsANightlyRangeRunPastMidnight() {
        // These times carry no date, and the start is later than the end. The range therefore runs
        // from 22:00 to 07:00 the next morning: 23:30 and 06:00 fall inside it, and noon does not.
        val night = YLISO8601Date.parse("T22:00:00+09:00/T07:00:00+09:00")
        assertTrue(night.inRange(at("2024-05-01T23:30:00+09:00")))
        assertTrue(night.inRange(at("2024-05-02T06:00:00+09:00")))
        assertFalse(night.inRange(at("2024-05-02T12:00:00+09:00")))
    }
}

/*
 * Turns ISO 8601 text into one of three shapes: a moment, a duration, or a two-sided range. It can
 * then tell whether a given moment lies inside a range. parse is the only way to build a value. It
 * splits the text on "/", then tries a duration, then a date and time. The private Boundary
 * classes carry each side of a range. inRange compares instants directly. For ranges that recur
 * daily, it first moves both times of day to the offset of the moment being tested, then compares
 * clock times.
 */
package li.yapp.sdk.core.util

import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.OffsetTime
import java.time.ZoneId
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale

/**
 * A value written in ISO 8601, as notification categories and stored rows hold it:
 * - a date and time ("2024-05-01T10:00:00+09:00"): [date];
 * - a duration ("PT1H", "P1D"): [isRelative], with its length in [relativeSeconds];
 * - a range of two times ("start/end"): [isTerm], tested with [inRange]. Each side is a date and
 *   time, or a time of day ("22:00", "T22:00:00+09:00") for a range that recurs every day and may
 *   run past midnight; an end may also be a duration after the start.
 * Text that is none of these parses to a value with all of them unset.
 */
class YLISO8601Date private constructor(
    val date: Date?,
    val isRelative: Boolean,
    val relativeSeconds: Int,
    private val term: Pair<Boundary, Boundary>?,
) {
    val isTerm: Boolean
        get() = term != null

    /**
     * Whether the moment lies in the range, both ends included; false when this is no range.
     */
    fun inRange(now: Date): Boolean {
        // A value that is not a range answers false at once.
        val (start, end) = term ?: return false
        if (start is Boundary.Instant && end is Boundary.Instant) {
            // Both ends count as inside, so a moment equal to the start or the end is in range.
            return !now.before(start.date) && !now.after(end.date)
        }
        if (start is Boundary.TimeOfDay && end is Boundary.TimeOfDay) {
            // The moment is read in the device's default zone, so the clock time being compared
            // depends on that zone.
            val time = now.toInstant().atZone(ZoneId.systemDefault()).toOffsetDateTime()
            // Each side keeps its own offset. withOffsetSameInstant moves it to the moment's
            // offset, so 22:00+09:00 becomes 14:00 when tested at +01:00.
            val begin = start.time.withOffsetSameInstant(time.offset).toLocalTime()
            val finish = end.time.withOffsetSameInstant(time.offset).toLocalTime()
            val current = time.toLocalTime()
            // When begin is not after finish, the window lies within one day. Otherwise it wraps
            // midnight: 22:00 to 06:00 admits 23:30 and 05:00 but not 12:00.
            return if (!begin.isAfter(finish)) {
                !current.isBefore(begin) && !current.isAfter(finish)
            } else {
                !current.isBefore(begin) || !current.isAfter(finish)
            }
        }
        // parse keeps only pairs of the same kind, but a mixed pair would still fall through to
        // false here.
        return false
    }

    private sealed class Boundary {
        class Instant(val date: Date) : Boundary()
        class TimeOfDay(val time: OffsetTime) : Boundary()
    }

    companion object {
        private const val FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX"

        @JvmStatic
        fun parse(text: String): YLISO8601Date {
            val value = text.trim()
            // Text with no "/" or with more than one gives a part count other than 2, and is read
            // as a single value.
            val parts = value.split("/")
            if (parts.size == 2) {
                val start = boundary(parts[0])
                val end = when {
                    // A duration end is allowed only after a date-and-time start:
                    // "2024-05-01T10:00:00+09:00/PT2H" ends at 12:00 that day. After a time-of-day
                    // start, the duration goes through boundary, fails there and gives null.
                    start is Boundary.Instant && isDuration(parts[1]) ->
                        duration(parts[1])?.let { Boundary.Instant(Date(start.date.time + it.toMillis())) }
                    else -> boundary(parts[1])
                }
                // A side that fails to parse, or two sides of different kinds (a date and time
                // with a time of day), gives a value with nothing set.
                if (start != null && end != null && start::class == end::class) {
                    return YLISO8601Date(null, false, 0, start to end)
                }
                return YLISO8601Date(null, false, 0, null)
            }
            // Anything starting with "P" is taken as a duration only. If Duration.parse rejects
            // it, the result is not relative, has 0 seconds and is never tried as a date.
            if (isDuration(value)) {
                val duration = duration(value)
                // seconds is a Long, and toInt keeps its low 32 bits. PT1H gives 3600 and P1D
                // gives 86400.
                return YLISO8601Date(null, duration != null, duration?.seconds?.toInt() ?: 0, null)
            }
            // Text that fails to parse leaves date null, which gives the value with nothing set.
            return YLISO8601Date(instant(value), false, 0, null)
        }

        /**
         * The current time as text, e.g. "2024-05-01T10:00:00+09:00".
         */
        @JvmStatic
        fun currentString(): String = SimpleDateFormat(FORMAT, Locale.US).format(Date())

        /**
         * The test runs after trimming and is case-sensitive, so "p1d" goes on to be tried as a
         * date and fails.
         */
        private fun isDuration(text: String) = text.trim().startsWith("P")

        private fun duration(text: String): Duration? = try {
            Duration.parse(text.trim())
        } catch (e: DateTimeParseException) {
            null
        }

        private fun instant(text: String): Date? = try {
            // OffsetDateTime.parse needs an offset, so "2024-05-01T10:00:00" without a zone gives
            // null.
            Date.from(OffsetDateTime.parse(text.trim()).toInstant())
        } catch (e: DateTimeParseException) {
            null
        }

        private fun boundary(text: String): Boundary? {
            // A full date and time is tried first, so it wins over a time-of-day reading.
            instant(text)?.let { return Boundary.Instant(it) }
            // A leading "T" is dropped, so "T22:00:00+09:00" and "22:00:00+09:00" are read the
            // same way.
            val time = text.trim().removePrefix("T")
            return try {
                // A time written with an offset keeps that offset.
                Boundary.TimeOfDay(OffsetTime.parse(time))
            } catch (e: DateTimeParseException) {
                try {
                    Boundary.TimeOfDay(
                        LocalTime.parse(time).atOffset(
                            ZoneId.systemDefault().rules.getOffset(java.time.Instant.now())
                        )
                    )
                } catch (e: DateTimeParseException) {
                    null
                }
            }
        }
    }
}

/*
 * Formats the current time as an ISO 8601 timestamp with a colon inside the zone offset.
 */
package app.barcode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimestampFormatter {
    public static final SimpleDateFormat FORMATTER =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.JAPAN);

    public static String currentTimestamp() {

        var formated_time = new StringBuilder(FORMATTER.format(new Date()));
        // An offset already ending in ":00" or ":30" is kept; otherwise a colon goes before the
        // last two digits, so "+0900" becomes "+09:00".
        if (formated_time.toString().endsWith(":00") || formated_time.toString().endsWith(":30")) {
        } else {
            formated_time.insert(formated_time.length() - 2, ':');
        }
        return formated_time.toString();

    }
}

/*
 * Builds a JPEG file name stamped with the current second, formatted again on every read.
 */
package li.yapp.sdk.core.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * File helpers.
 */
object YLFileUtil {
    /**
     * A name for a saved image, from the time it is asked for: "IMG_20240501_100000.jpg".
     * Readable as a property or through the get method, as callers do both.
     */
    @get:JvmName("defaultImageFileName")
    val defaultImageFileName: String
        get() = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".jpg"

    /**
     * Returns the property, so both ways of reading give the same current-time name. Locale.US
     * keeps the digits in ASCII whatever the device locale is.
     */
    @JvmStatic
    fun getDefaultImageFileName(): String = defaultImageFileName
}

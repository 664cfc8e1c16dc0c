/*
 * Stores the two parts as given and works out both ratios on each read. Any ratio with a zero or
 * negative part counts as AUTO and equals only other AUTO ratios. hashCode is 0 for AUTO and
 * otherwise the width ratio, so equal ratios get equal hashes.
 */
package li.yapp.sdk.core.domain.util

/**
 * An aspect ratio given as its two parts, such as Ratio(4f, 3f) for 4:3. [widthRatio] is the width
 * for a height of 1 (4:3 gives 1.33), what Compose's aspectRatio takes; [heightRatio] the height
 * for a width of 1. [AUTO] stands for "the image's own ratio". Ratios of the same proportion are
 * equal.
 */
class Ratio(widthRatio: Float, heightRatio: Float) {
    private val width = widthRatio
    private val height = heightRatio

    /**
     * On AUTO this is 0/0, which gives NaN; with only the height zero, as in Ratio(4f, 0f), it
     * gives Infinity.
     */
    val widthRatio: Float
        get() = width / height

    val heightRatio: Float
        get() = height / width

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ratio) return false
        if (isAuto || other.isAuto) return isAuto && other.isAuto
        // Cross-multiplication: 4:3 and 8:6 are equal because 4×6 and 8×3 are both 24.
        return width * other.height == other.width * height
    }

    override fun hashCode(): Int = if (isAuto) 0 else widthRatio.hashCode()

    override fun toString(): String = if (isAuto) "Ratio(AUTO)" else "Ratio($width:$height)"

    private val isAuto: Boolean
        get() = width <= 0f || height <= 0f

    companion object {
        val AUTO = Ratio(0f, 0f)
    }
}

/*
 * Helpers for adding a suffix to strings and shortening them.
 */
package li.yapp.sdk.core.extension

inline fun String.appendIfNotEmpty(string: String): String {
    return if (isNotEmpty()) this + string else ""
}

fun String.ellipsize(maxLength: Int): String {
    // For example, "abcdef" with maxLength 3 keeps "abc" and appends "…".
    return if (this.length > maxLength) this.substring(0..maxLength - 1) + "…" else this
}

/*
 * Maps a stored review prompt name back to its enum entry, with NONE as the fallback.
 */
package li.yapp.sdk.core.domain.entity

/**
 * Which review prompt the app shows: its own dialog with stars (YAPPLI), the store's in-app review
 * (GOOGLE), or none (NONE). The name is what is stored.
 */
enum class ReviewDialogType {
    NONE,
    YAPPLI,
    GOOGLE;

    /**
     * The match is exact and case-sensitive: "GOOGLE" gives GOOGLE, while "google" or null give
     * NONE.
     */
    companion object {
        /**
         * The type with this stored name; NONE for a missing or unknown name.
         */
        fun from(name: String?): ReviewDialogType =
            values().firstOrNull { it.name == name } ?: NONE
    }
}

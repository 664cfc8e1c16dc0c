/*
 * Wraps a value with a flag saying whether it came from a local copy; the factories set that flag,
 * so callers need not pass a bare boolean. The out variance lets a Cacheable of a subtype be used
 * where one of its supertype is expected.
 */
package li.yapp.sdk.core.domain.util

/**
 * A value together with where it came from: isCache is true when it was read from a local copy
 * instead of fresh from the network, so screens can say that it may be out of date.
 */
data class Cacheable<out T>(
    val value: T,
    val isCache: Boolean,
) {
    fun get(): T = value

    companion object {
        /**
         * A value fresh from the network.
         */
        fun <T> valueOf(value: T): Cacheable<T> = Cacheable(value, false)

        /**
         * A value read from the local copy.
         */
        fun <T> cacheValueOf(value: T): Cacheable<T> = Cacheable(value, true)
    }
}

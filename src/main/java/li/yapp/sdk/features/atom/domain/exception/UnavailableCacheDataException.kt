package li.yapp.sdk.features.atom.domain.exception

/**
 * The network failed and no saved copy of the data was there to fall back on.
 */
class UnavailableCacheDataException(cause: Throwable? = null) : Exception(cause)

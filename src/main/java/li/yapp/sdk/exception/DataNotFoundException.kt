package li.yapp.sdk.exception

/**
 * The server's answer lacks the data the screen needs.
 */
class DataNotFoundException(message: String? = null) : YLException(message)

package li.yapp.sdk.event

/**
 * A favourite was added or removed; screens showing favourites reload.
 */
class YLFavoriteSaveDoneEvent

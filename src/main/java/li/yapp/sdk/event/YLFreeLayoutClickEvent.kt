package li.yapp.sdk.event

/**
 * A click inside a free-layout pop-up; isCancelled is true when the clicked item had no link.
 */
class YLFreeLayoutClickEvent(val isCancelled: Boolean)

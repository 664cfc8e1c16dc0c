/*
 * Carries one flag that isCancelled returns unchanged, so both properties always agree.
 */
package li.yapp.sdk.event

/**
 * A free-layout pop-up closed; closedByUser is true when the user dismissed it without following a
 * link.
 */
class YLCloseFreeLayoutDialogEvent(val closedByUser: Boolean) {
    val isCancelled: Boolean
        get() = closedByUser
}

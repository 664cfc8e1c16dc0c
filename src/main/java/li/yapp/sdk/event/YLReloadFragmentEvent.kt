package li.yapp.sdk.event

/**
 * Asks the current screen to reload its content.
 */
class YLReloadFragmentEvent(val withAnimation: Boolean)

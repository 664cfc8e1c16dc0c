package li.yapp.sdk.core.presentation.view

/**
 * Opens the entry in its extras as a screen of its own, with a close button.
 */
class YLMainBaseActivity : YLFragmentBaseActivity()

package li.yapp.sdk.core.presentation.view.interfaces

/**
 * A fragment that shows other screens inside itself and keeps their back stack.
 */
interface FragmentContainerFragment {

    /**
     * Goes back one screen inside this container.
     *
     * @return true when a screen was popped, false when there was nothing to go back to.
     */
    fun popFirstBackStack(): Boolean
}

package li.yapp.sdk.core.presentation.view

import androidx.fragment.app.Fragment

/**
 * A screen that can be shown in a tab: it carries the title its navigation bar shows.
 */
open class YLFragment : Fragment() {

    open var navigationTitle: String? = null

    @JvmName("assignNavigationTitle")
    fun setNavigationTitle(title: String?) {
        navigationTitle = title
    }
}

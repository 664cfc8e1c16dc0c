/*
 * Redraws the activity's navigation bar each time a new button list arrives, building the
 * right-side buttons view from that list.
 */
package li.yapp.sdk.core.presentation.view

import li.yapp.sdk.core.presentation.util.YLNavigationBar.NavigationBarButtonData as NavigationBarButton

internal class NavigationBarButtonsRenderer(
    private val activity: YLMainActivity
) : kotlinx.coroutines.flow.FlowCollector<List<NavigationBarButton>> {

    override suspend fun emit(value: List<NavigationBarButton>) {
        activity.navigationBar.run {
            val buttonsView = createRightNavigationButtonsView(value)
            // Only the right view is supplied, and each emission builds a new buttons view rather
            // than reusing the previous one.
            draw(activity.binding.mainNavigationBarLayout, rightView = buttonsView)
        }
    }
}

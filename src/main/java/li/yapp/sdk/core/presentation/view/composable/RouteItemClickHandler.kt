/*
 * Turns a tapped route item into a single view model call, chosen by the item's intention. Because
 * the class is a function type, an instance can be passed directly as a click callback.
 */
package li.yapp.sdk.core.presentation.view.composable

import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel
import li.yapp.sdk.model.YLRouteitem

internal class RouteItemClickHandler(
    private val viewModel: YLMoreViewModel
) : (YLRouteitem) -> Unit {
    override fun invoke(routeitem: YLRouteitem) {
        // Issue, event and shop share one page call that takes the item's menu. Unmatched
        // intentions open the item as a generic route.
        when (routeitem.intention) {
            YLRouteitem.MENU_SETTINGS -> viewModel.showSettings()
            YLRouteitem.MENU_INFORMATION -> viewModel.showInformation()
            YLRouteitem.MENU_ISSUE,
            YLRouteitem.MENU_EVENT,
            YLRouteitem.MENU_SHOP -> viewModel.showIssuePage(routeitem.menu)
            YLRouteitem.MENU_STORES -> viewModel.showStoresPage(routeitem.menu)
            YLRouteitem.MENU_IDENTITY_CREATION,
            YLRouteitem.MENU_ACCOUNT_CREATION -> viewModel.showAccount()
            else -> viewModel.openRoute(routeitem)
        }
    }
}

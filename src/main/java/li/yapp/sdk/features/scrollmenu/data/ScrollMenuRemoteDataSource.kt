/*
 * Fetches the raw scroll menu layout JSON for a layout id directly from the service.
 */
package li.yapp.sdk.features.scrollmenu.data

import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON
import li.yapp.sdk.model.api.YLService

internal class ScrollMenuRemoteDataSource(
    private val service: YLService
) {

    suspend fun requestLayout(layoutId: String): YLScrollMenuJSON =
        service.requestScrollMenuLayout(layoutId)
}

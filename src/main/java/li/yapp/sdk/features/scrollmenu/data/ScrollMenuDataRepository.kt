/*
 * Loads a scroll menu layout by id and maps it to an entity. An exception from either the fetch or
 * the mapping is returned as a failed Result instead of being thrown.
 */
package li.yapp.sdk.features.scrollmenu.data

import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData

internal class ScrollMenuDataRepository(
    private val remoteDataSource: ScrollMenuRemoteDataSource,
    private val mapper: ScrollMenuDataMapper
) {

    suspend fun getScrollMenuData(layoutId: String): Result<ScrollMenuData> = try {
        val json = remoteDataSource.requestLayout(layoutId)
        val scrollMenuData = mapper.mapToEntity(json)
        Result.success(scrollMenuData)
    } catch (e: Exception) {
        Result.failure(e)
    }
}

/*
 * Domain entry point for loading a scroll menu. Invoking it passes the url straight to the
 * repository and returns that Result unchanged.
 */
package li.yapp.sdk.features.scrollmenu.domain.usecase

import li.yapp.sdk.features.scrollmenu.data.ScrollMenuDataRepository
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData

class GetScrollMenuDataUseCase internal constructor(
    private val repository: ScrollMenuDataRepository
) {
    suspend operator fun invoke(url: String): Result<ScrollMenuData> = repository.getScrollMenuData(url)
}

package li.yapp.sdk.features.scrollmenu.domain.usecase

import li.yapp.sdk.features.scrollmenu.data.ScrollMenuDataRepository
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData

internal class GetScrollMenuDataUseCase(
    private val repository: ScrollMenuDataRepository
) {
    suspend operator fun invoke(url: String): Result<ScrollMenuData> = repository.getScrollMenuData(url)
}

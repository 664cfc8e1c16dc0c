/*
 * Joins the repository and the mapper. reloadData requests the JSON for a URL, maps it and returns
 * a Result; an exception from either step is caught by runCatching and becomes a failure.
 */
package li.yapp.sdk.features.ar.domain.usecase

import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRepository
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageData

class YLARCoreAugmentedImageUseCase(private val repository: YLARCoreAugmentedImageRepository) {

    /**
     * Loads the AR screen's images; a failed request is a failure result.
     */
    suspend fun reloadData(url: String): Result<YLARCoreAugmentedImageData> = runCatching {
        YLARCoreAugmentedImageMapper.toData(repository.requestContents(url))
    }
}

/*
 * Fetches and maps legal data, so an exception from either step becomes a failed Result.
 */
package li.yapp.sdk.features.legal.domain.usecase

import li.yapp.sdk.features.legal.data.LegalRepository
import li.yapp.sdk.features.legal.domain.entity.LegalData

class LegalUseCase(private val repository: LegalRepository) {
    suspend fun getLegalData(url: String): Result<LegalData> =
        runCatching { LegalData.from(repository.getLegalData(url)) }
}

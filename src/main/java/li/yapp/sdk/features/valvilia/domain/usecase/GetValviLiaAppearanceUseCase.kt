/*
 * Loads the store's whole appearance by passing straight to the repository, whose Result failures
 * come back unchanged.
 */
package li.yapp.sdk.features.valvilia.domain.usecase

import li.yapp.sdk.features.valvilia.data.YLValviLiaRepository
import li.yapp.sdk.features.valvilia.domain.entity.appearance.Appearance

class GetValviLiaAppearanceUseCase(private val repository: YLValviLiaRepository) {
    suspend fun get(baseUrl: String, tabBarId: String): Result<Appearance> =
        repository.getAppearance(baseUrl, tabBarId)
}

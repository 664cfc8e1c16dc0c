/*
 * Returns the appearance the view model already holds, and calls the appearance use case with its
 * shop and app ids only when that is null.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import li.yapp.sdk.features.valvilia.domain.entity.appearance.DetailViewAppearance

class AppearanceLoader(private val model: YLValviLiaDetailViewModel) {
    suspend fun load(): Result<DetailViewAppearance?> =
        model.detailViewAppearance?.let { Result.success(it) }
            ?: model.appearanceUseCase.get(model.shopId, model.appId).map { it.detailView }
}

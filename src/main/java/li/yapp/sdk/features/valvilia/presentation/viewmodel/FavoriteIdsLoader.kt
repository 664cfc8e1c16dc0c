/*
 * Fetches the stored favourite ids through the view model's favourite use case.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

class FavoriteIdsLoader(private val model: YLValviLiaDetailViewModel) {
    suspend fun load() = model.favoriteUseCase.getFavoriteIds()
}

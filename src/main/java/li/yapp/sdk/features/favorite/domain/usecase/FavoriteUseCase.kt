/*
 * Thin domain layer over YLFavoriteRepository. Each method forwards to a single repository call
 * and returns that call's Result as is, without retrying or transforming it.
 */
package li.yapp.sdk.features.favorite.domain.usecase

import li.yapp.sdk.features.favorite.data.YLFavoriteRepository
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON

/**
 * お気に入りの取得・登録・解除を行うユースケース
 */
class FavoriteUseCase(private val repository: YLFavoriteRepository) {

    /**
     * お気に入り登録されているID一覧を取得する
     */
    suspend fun getFavoriteIds(): Result<List<String>> {
        return repository.getFavoriteIds()
    }

    /**
     * お気に入画面を構築するために必要なレイアウトデータを取得する
     */
    suspend fun getFavoriteLayout(layoutId: String): Result<YLFavoriteJSON> {
        return repository.getFavoriteLayout(layoutId)
    }

    /**
     * お気に入りを保存もしくは解除する
     * @param isFavorite true : お気に入りに登録する, false : お気に入りを解除する
     */
    suspend fun setFavorite(objectId: String, isFavorite: Boolean): Result<Unit> {
        // The flag alone picks the call: true adds objectId and false deletes it. The current
        // favorite state is not checked first.
        return when(isFavorite) {
            true -> repository.addFavorite(objectId)
            false -> repository.deleteFavorite(objectId)
        }
    }
}

package li.yapp.sdk.features.freelayout

import io.reactivex.Maybe

import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * FreeLayout用のレイアウト表示に関するデータの取得を担当するクラス.
 */
class YLBioRepository(private val remoteDataSource: YLBioRemoteDataSource) {
    companion object

    /** Bioデータをリモートから読み込む
     *  @param url リクエストURL
     *  @param queryMap リクエストのクエリ
     *  @param needUpdate キャッシュを更新する場合はtrue
     */
    fun reloadData(url: String, queryMap: MutableMap<String, String>, needUpdate: Boolean): Maybe<YLBioJSON.Feed> {
        // The query map is passed through unchanged, and caching is left to the data source.
        return remoteDataSource.requestLayout(url, queryMap, needUpdate)
    }
}

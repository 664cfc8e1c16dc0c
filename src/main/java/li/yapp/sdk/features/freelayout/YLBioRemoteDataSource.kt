/*
 * Fetches Bio layout JSON through YLService and keeps the last accepted response in memory.
 * requestLayout sends the request, then checkUpdateBio chooses which feed to emit: the cached one
 * unless an update is asked for, otherwise the fresh one, which also replaces the cache.
 */
package li.yapp.sdk.features.freelayout

import io.reactivex.Maybe

import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

class YLBioRemoteDataSource(private val service: YLService) {
    companion object

    /** キャッシュされたBioJSON */
    private var cachedBio: YLBioJSON? = null

    /** Bioデータをリモートから読み込む
     *  @param url リクエストURL
     *  @param queryMap リクエストのクエリ
     *  @param needUpdate キャッシュを更新する場合はtrue
     */
    fun requestLayout(url: String, queryMap: Map<String, String>, needUpdate: Boolean): Maybe<YLBioJSON.Feed> {
        // The request is sent on every call; the cache only decides which feed is emitted.
        return service.requestBioLayout(url, queryMap.toMutableMap()).flatMapMaybe { json: YLBioJSON ->
            checkUpdateBio(url, json, needUpdate)
        }
    }

    /** キャッシュが使える場合はキャッシュのFeedを、それ以外はキャッシュを更新して取得したFeedを返す */
    private fun checkUpdateBio(
        url: String,
        bioJSON: YLBioJSON,
        needUpdate: Boolean
    ): Maybe<YLBioJSON.Feed> = Maybe.fromCallable {
        // Copied into a local so the null check and read see the same value.
        val cache = cachedBio
        // First call: cache null, so the response is stored. A later call with needUpdate false
        // returns that earlier feed and discards the new response. A null feed makes the Maybe
        // complete empty.
        if (!needUpdate && cache != null) {
            cache.feed
        } else {
            cachedBio = bioJSON
            bioJSON.feed
        }
    }
}

/*
 * Pass-through layer over YLShopRemoteDataSource: each method returns the source's Single as is,
 * with no caching or mapping here.
 */
package li.yapp.sdk.features.shop.data

import io.reactivex.Single
import li.yapp.sdk.features.shop.data.api.YLShopDetailJSON
import li.yapp.sdk.features.shop.data.api.YLShopJSON

class YLShopRepository(private val remoteDataSource: YLShopRemoteDataSource) {

    fun getList(url: String): Single<YLShopJSON> = remoteDataSource.requestListLayout(url)

    fun getDetail(url: String): Single<YLShopDetailJSON> = remoteDataSource.requestDetailLayout(url)
}

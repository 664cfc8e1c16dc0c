/*
 * Fetches the shop list and shop detail layouts as RxJava Singles. Each call passes the url with a
 * fresh, empty mutable map as the service's second argument.
 */
package li.yapp.sdk.features.shop.data

import io.reactivex.Single
import li.yapp.sdk.features.shop.data.api.YLShopDetailJSON
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.model.api.YLService

class YLShopRemoteDataSource(private val service: YLService) {

    fun requestListLayout(url: String): Single<YLShopJSON> =
        service.requestShopListLayout(url, mutableMapOf())

    fun requestDetailLayout(url: String): Single<YLShopDetailJSON> =
        service.requestShopDetailLayout(url, mutableMapOf())
}

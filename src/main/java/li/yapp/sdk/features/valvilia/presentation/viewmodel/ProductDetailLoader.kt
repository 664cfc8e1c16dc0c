/*
 * Fetches one product's detail through the detail use case, using the view model's shop and app
 * ids.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

class ProductDetailLoader(
    private val model: YLValviLiaDetailViewModel,
    private val productId: String
) {
    suspend fun load() = model.detailUseCase.getProductDetail(
        shopId = model.shopId,
        appId = model.appId,
        productId = productId,
        locale = model
    )
}

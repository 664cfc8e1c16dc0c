/*
 * Fetches one product and shapes the server's nullable JSON into YLValviLiaDetailData, filling
 * gaps with empty values, zero or fallback ids. mapCatching turns the missing-product throw into a
 * failed Result. Prices without server text are formatted with the caller's locale currency, and
 * the colour and size lists come from the variations.
 */
package li.yapp.sdk.features.valvilia.domain.usecase

import li.yapp.sdk.features.valvilia.data.YLValviLiaRepository
import li.yapp.sdk.features.valvilia.data.api.ProductJSON
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaDetailData
import java.text.NumberFormat

class YLValviLiaDetailUseCase(private val repository: YLValviLiaRepository) {

    /**
     * Where prices the server sends without text get their format from.
     */
    interface LocaleSource {
        val locale: java.util.Locale
    }

    /**
     * The product's detail; fails when the server sends no product.
     */
    suspend fun getProductDetail(
        shopId: String,
        appId: String,
        productId: String,
        locale: LocaleSource,
    ): Result<YLValviLiaDetailData> = repository.getProduct(shopId, appId, productId).mapCatching { response ->
        val json = response.product ?: throw IllegalStateException("no product")
        // One currency formatter serves every price in the call; e.g. with Locale.US a value of
        // 1200 formats as "$1,200.00".
        val format = NumberFormat.getCurrencyInstance(locale.locale)
        fun price(p: ProductJSON.PriceJSON?) = p?.let {
            // A price object with a null value counts as 0; the server's text, when present, is
            // used as it is.
            val value = it.value ?: 0L
            YLValviLiaDetailData.Price(value, it.text ?: format.format(value))
        }
        // Missing variation fields become "" or a stock of 0, so such a variation reads as out of
        // stock.
        val variations = json.variations.orEmpty().map {
            YLValviLiaDetailData.Variation(
                sku = it.sku.orEmpty(),
                color = it.color.orEmpty(),
                colorCode = it.colorCode.orEmpty(),
                size = it.size.orEmpty(),
                stock = it.stock ?: 0,
            )
        }
        // The id falls back to the requested productId, and favoriteId to the id and then to
        // productId. The colour and size lists drop empty names and keep first-seen order without
        // duplicates.
        YLValviLiaDetailData(
            product = YLValviLiaDetailData.Product(
                id = json.id ?: productId,
                name = json.name.orEmpty(),
                brand = json.brand.orEmpty(),
                price = price(json.price) ?: YLValviLiaDetailData.Price(0L, format.format(0L)),
                salePrice = price(json.salePrice),
                status = YLValviLiaDetailData.Status(
                    isSale = json.status?.isSale == true,
                    isNew = json.status?.isNew == true,
                    isSoldOut = json.status?.isSoldOut == true,
                ),
                comment = json.comment.orEmpty(),
                images = json.images.orEmpty().mapNotNull { image ->
                    image.url?.let { YLValviLiaDetailData.Image(it, image.priority ?: Int.MAX_VALUE) }
                },
            ),
            favoriteId = json.favoriteId ?: json.id ?: productId,
            taxText = response.taxText.orEmpty(),
            cartUrl = response.cartUrl.orEmpty(),
            cartAddUrl = response.cartAddUrl.orEmpty(),
            colorVariationList = variations.map { it.color }.filter { it.isNotEmpty() }.distinct(),
            sizeVariationList = variations.map { it.size }.filter { it.isNotEmpty() }.distinct(),
            variationList = variations,
        )
    }
}

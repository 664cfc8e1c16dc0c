/*
 * Copies one loaded product detail into the view model's observable fields and then asks the
 * callback to redraw. applyData first reports the screen view. It then picks the displayed price
 * and its colour from the sale status, stores favourite and cart state, and sorts the images.
 * Last, it passes everything to refreshView.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import android.graphics.Color
import li.yapp.sdk.features.valvilia.domain.entity.appearance.DetailViewAppearance
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaDetailData

class DetailDataApplier(
    private val model: YLValviLiaDetailViewModel,
    private val data: YLValviLiaDetailData,
    private val favoriteIds: List<String>,
    private val appearance: DetailViewAppearance?
) {
    fun applyData() {
        val callback = model.callback
        callback.sendScreen(
            screenName = "${model.screenName}- ${data.product.name}\uff1a${data.product.id}",
            trackData = data.favoriteId
        )

        // 할인 여부 판별
        val isSale = data.product.status.isSale

        model.itemData.value = data.product
        // The sale price is shown only when the product is on sale and has a sale price. A sale
        // item with no sale price shows the regular price, but still in the sale colour.
        model.itemPrice.value = if (isSale && data.product.salePrice != null) {
            data.product.salePrice.text
        } else {
            data.product.price.text
        }

        model.priceColor.value = if (isSale) {
            Color.parseColor("#FF4E64")
        } else {
            Color.parseColor("#555555")
        }
        model.favoriteId = data.favoriteId
        // Favourite only if the stored favoriteId is among the ids passed in.
        model.isFavorite.value = favoriteIds.contains(model.favoriteId)
        model.cartUrl = data.cartUrl
        model.cartAddUrl = data.cartAddUrl

        // 이미지 priority순으로 정렬하기
        val images = data.product.images.sortedBy { it.priority }
        model.cautionMessage.value = data.product.comment

        callback.refreshView(
            product = data.product,
            taxText = data.taxText,
            images = images,
            colorVariationList = data.colorVariationList,
            sizeVariationList = data.sizeVariationList,
            variationList = data.variationList,
            appearance = if (appearance != null) appearance else throw IllegalStateException()
        )
    }
}

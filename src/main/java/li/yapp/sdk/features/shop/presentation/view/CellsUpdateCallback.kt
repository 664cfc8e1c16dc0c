/*
 * Pushes a non-null update, cast to a list, into the fragment's cells view together with the view
 * model's signature, hiding the progress indicator first; a null update does nothing.
 */
package li.yapp.sdk.features.shop.presentation.view

import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel

class CellsUpdateCallback(
    private val fragment: YLShopFragment,
    private val model: YLShopViewModel
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        if (data != null) {
            data as List<Nothing>
            fragment.hideProgress()
            fragment.cellsView.setCells(data, model.getSignature())
        }
    }
}

/*
 * Binds a result to the shared click handler, so a row only calls onCellClick without knowing the
 * handler.
 */
package li.yapp.sdk.features.barcode.domain.entity

/**
 * A row of the barcode reader's history: a read result, chosen again with a tap.
 */
class YLBarcodeReaderHistoryCell(
    val result: String,
    private val onClick: (String) -> Unit,
) {
    fun onCellClick() {
        onClick(result)
    }
}

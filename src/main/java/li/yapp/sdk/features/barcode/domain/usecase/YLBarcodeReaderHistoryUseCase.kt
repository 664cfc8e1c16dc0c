/*
 * Turns stored history into tappable cells in the repository's order, dropping rows whose result
 * is null or empty and giving every cell the same onClick.
 */
package li.yapp.sdk.features.barcode.domain.usecase

import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
import li.yapp.sdk.features.barcode.domain.entity.YLBarcodeReaderHistoryCell

class YLBarcodeReaderHistoryUseCase(private val repository: YLBarcodeReaderHistoryRepository) {

    suspend fun getHistoryCells(completion: String, onClick: (String) -> Unit): List<YLBarcodeReaderHistoryCell> =
        repository.get(completion).mapNotNull { history ->
            history.result?.takeIf { it.isNotEmpty() }?.let { YLBarcodeReaderHistoryCell(it, onClick) }
        }
}

/*
 * Thin layer over BarcodeReaderHistoryDao: save builds a YLBarcodeReaderHistory from a completion
 * and a result, and the other calls pass straight through; YLBarcodeReaderHistoryRepository adds
 * de-duplication on top.
 */
package li.yapp.sdk.features.barcode.data

import li.yapp.sdk.model.database.BarcodeReaderHistoryDao
import li.yapp.sdk.model.database.YLBarcodeReaderHistory

class YLBarcodeReaderHistoryLocalDataSource(private val dao: BarcodeReaderHistoryDao) {

    suspend fun save(completion: String, result: String) {
        dao.save(YLBarcodeReaderHistory(completion = completion, result = result))
    }

    /**
     * The reads of the reader with the completion, newest first.
     */
    suspend fun get(completion: String): List<YLBarcodeReaderHistory> = dao.get(completion)

    suspend fun delete(id: Int) {
        dao.delete(id)
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }
}

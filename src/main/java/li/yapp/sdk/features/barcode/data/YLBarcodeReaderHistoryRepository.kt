/*
 * Per-completion history built on the local data source; only save adds logic, while get and
 * deleteAll pass straight through.
 */
package li.yapp.sdk.features.barcode.data

import li.yapp.sdk.model.database.YLBarcodeReaderHistory

/**
 * The barcode reader's history, kept per reader (completion); the newest reads come first and
 * each result is kept once, at its latest read.
 */
class YLBarcodeReaderHistoryRepository(private val localDataSource: YLBarcodeReaderHistoryLocalDataSource) {

    suspend fun save(completion: String, result: String) {
        // An empty result is dropped without touching the stored history.
        if (result.isEmpty()) return
        // Earlier rows with the same result under this completion are deleted first, then one row
        // is saved, so reading "A", "B", "A" leaves two rows with A saved last.
        localDataSource.get(completion).filter { it.result == result }.forEach { localDataSource.delete(it.id) }
        localDataSource.save(completion, result)
    }

    suspend fun get(completion: String): List<YLBarcodeReaderHistory> = localDataSource.get(completion)

    suspend fun deleteAll() {
        localDataSource.deleteAll()
    }
}

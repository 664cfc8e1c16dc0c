/*
 * Runs the barcode reader history repository and use case over an in-memory DAO. Five reads are
 * saved for two readers, including a repeated value and an empty one. The history cells for one
 * reader must hold its distinct, non-empty reads, newest first, and a cell click must pass its
 * read to the callback.
 */
package li.yapp.sdk.features.barcode

import kotlinx.coroutines.runBlocking
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryLocalDataSource
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao
import li.yapp.sdk.model.database.YLBarcodeReaderHistory
import org.junit.Assert.assertEquals
import org.junit.Test

class YLBarcodeReaderHistoryTest {

    /** The table in memory, answering like the DAO's queries. */
    private class MemoryDao : BarcodeReaderHistoryDao {
        /**
         * Ids are handed out from 1 in save order, so a higher id means a newer row; save always
         * appends and never updates an existing row.
         */
        val rows = mutableListOf<YLBarcodeReaderHistory>()
        private var nextId = 1
        override suspend fun save(history: YLBarcodeReaderHistory) { rows += history.copy(id = nextId++) }
        override suspend fun deleteAll() = rows.clear()
        override suspend fun delete(id: Int) { rows.removeAll { it.id == id } }
        override suspend fun getAll() = rows.toList()
        /**
         * Matches completion exactly, including null, and sorts by descending id to return the
         * newest row first.
         */
        override suspend fun get(completion: String?) = rows.filter { it.completion == completion }.sortedByDescending { it.id }
    }

    @Test
    fun keepsEachReaderItsReadsNewestFirstOnceEach() = runBlocking {
        val dao = MemoryDao()
        val repository = YLBarcodeReaderHistoryRepository(YLBarcodeReaderHistoryLocalDataSource(dao))
        repository.save("shop", "4901234567894")
        repository.save("shop", "https://app.example/coupon/1")
        repository.save("form", "ABC-123")
        repository.save("shop", "4901234567894")
        repository.save("shop", "")

        val chosen = mutableListOf<String>()
        val cells = YLBarcodeReaderHistoryUseCase(repository).getHistoryCells("shop") { chosen += it }
        // Only the two "shop" reads remain: the repeat appears once and the empty string is
        // dropped. The barcode comes first because its repeat got id 4, newer than the URL's id 2.
        assertEquals(listOf("4901234567894", "https://app.example/coupon/1"), cells.map { it.result })

        // The second cell is the URL read, and its click passes exactly that string to the
        // callback.
        cells[1].onCellClick()
        assertEquals(listOf("https://app.example/coupon/1"), chosen)

        repository.deleteAll()
        // deleteAll clears every reader, so the "form" read saved earlier is gone as well.
        assertEquals(emptyList<YLBarcodeReaderHistory>(), repository.get("form"))
    }
}

/*
 * Checks the free-word search view model against a real repository backed by an in-memory DAO. The
 * view model is created with resources, given the list's current SearchParam through setup, and
 * then reacts to a history tap or a typed word. It publishes its result through the action
 * LiveData. Replacing the main dispatcher lets work in the view model's scope run at once, so
 * every value can be asserted straight after the call.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import li.yapp.sdk.features.valvilia.data.ValviLiaFreeWordSearchLocalDataSource
import li.yapp.sdk.features.valvilia.data.YLValviLiaFreeWordSearchRepository
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistory
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao
import li.yapp.sdk.features.valvilia.domain.entity.SearchParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class YLValviLiaFreeWordSearchViewModelTest {

    private class ListDao : ValviLiaSearchHistoryDao {
        val rows = mutableListOf<ValviLiaSearchHistory>()
        override suspend fun insertOrUpdateHistory(history: ValviLiaSearchHistory) {
            // Saving a keyword first removes any row with the same keyword, so a word is never
            // stored twice.
            rows.removeAll { it.keyword == history.keyword }
            rows.add(history.copy(id = rows.size + 1L))
        }
        override suspend fun deleteAll() = rows.clear()
        override suspend fun findHistoryWithKeyword(keyword: String?) = rows.filter { it.keyword == keyword }
        override suspend fun findLatestHistoriesOf(limit: Int) = rows.sortedByDescending { it.updatedAt }.take(limit)
    }

    private val dao = ListDao()
    private val repository = YLValviLiaFreeWordSearchRepository(ValviLiaFreeWordSearchLocalDataSource(dao))

    /**
     * With an unconfined main dispatcher, coroutines that the view model starts on Main run right
     * away inside the calling test thread.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun searchesTheChosenHistoryWordWithTheListsFiltersAndKeepsIt() {
        // The history is written before the view model exists, so setup reads both words.
        runBlocking {
            repository.saveHistory("bag", now = 1)
            repository.saveHistory("shirt", now = 2)
        }
        val viewModel = YLValviLiaFreeWordSearchViewModel(RuntimeEnvironment.getApplication().resources, repository)
        viewModel.setup(SearchParam(freeWord = "old", categoryId = "c1", sort = "new"))
        // The history is newest first: "shirt" was saved at now = 2, "bag" at now = 1.
        assertEquals(listOf("shirt", "bag"), viewModel.histories.value)

        // Index 1 of that list is "bag".
        viewModel.onHistoryClick(1)

        // The tapped word replaces the old free word, while the category and sort from setup are
        // kept.
        assertEquals(
            YLValviLiaFreeWordSearchViewModel.Action.Search(
                SearchParam(freeWord = "bag", categoryId = "c1", sort = "new"),
            ),
            viewModel.action.value,
        )
        // Searching the word again saves it with a newer time, so it moves to the front.
        assertEquals("bag", runBlocking { repository.getHistories() }.first())
    }

    @Test
    fun aBlankWordSearchesWithoutOneAndIsNotKept() {
        val viewModel = YLValviLiaFreeWordSearchViewModel(RuntimeEnvironment.getApplication().resources, repository)
        viewModel.setup(SearchParam(freeWord = "old"))

        // The blank word is treated as no word at all.
        viewModel.onSearch("   ")

        // The search is asked with an empty SearchParam, so the old free word is gone, and the DAO
        // stays empty.
        assertEquals(YLValviLiaFreeWordSearchViewModel.Action.Search(SearchParam()), viewModel.action.value)
        assertEquals(emptyList<ValviLiaSearchHistory>(), dao.rows)
    }
}

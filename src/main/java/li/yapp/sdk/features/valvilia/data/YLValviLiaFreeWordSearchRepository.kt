/*
 * Front for the search history: it trims words before storing them and caps reads at
 * HISTORY_LIMIT.
 */
package li.yapp.sdk.features.valvilia.data

/**
 * The free word search history; blank words are not kept.
 */
class YLValviLiaFreeWordSearchRepository(
    private val localDataSource: ValviLiaFreeWordSearchLocalDataSource,
) {
    companion object {
        /** How many words the history shows. */
        const val HISTORY_LIMIT = 20
    }

    suspend fun saveHistory(keyword: String, now: Long = System.currentTimeMillis()) {
        // Trimming first means '  bag ' and 'bag' are stored as the same word 'bag'.
        val word = keyword.trim()
        // A word that is empty after trimming, such as '   ', is dropped without touching the
        // store.
        if (word.isEmpty()) return
        localDataSource.saveHistory(word, now)
    }

    suspend fun getHistories(): List<String> = localDataSource.getLatestHistories(HISTORY_LIMIT)

    suspend fun deleteAll() {
        localDataSource.deleteAll()
    }
}

/*
 * Persists autocomplete fields per page URL as a single map, kept by the given serializer in the
 * file from webFormAutoCompleteFile. Each write goes through updateData, which hands the current
 * map to innerWriteFields or innerRemoveAll and stores the map they return.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull

class WebFormAutoCompleteDataStoreDataSource(
    private val dataStore: DataStore<Map<String, List<WebFormAutoCompleteField>>>,
) {
    constructor(applicationContext: Context, serializer: WebFormAutoCompleteSerializer) : this(
        dataStore = getDefaultDataStore(applicationContext, serializer),
    )

    /**
     * Takes the first map the DataStore emits, or an empty map if the flow completes without
     * emitting.
     */
    suspend fun read(): Map<String, List<WebFormAutoCompleteField>> = dataStore.data.firstOrNull() ?: emptyMap()

    suspend fun writeFields(
        url: String,
        fields: List<WebFormAutoCompleteField>,
    ) {
        dataStore.updateData { innerWriteFields(url, it, fields) }
    }

    suspend fun removeAll() {
        dataStore.updateData { innerRemoveAll() }
    }

    /**
     * Replaces the whole field list for url rather than merging it and leaves other URLs as they
     * are; a copy is edited, so the input map is unchanged.
     */
    fun innerWriteFields(
        url: String,
        data: Map<String, List<WebFormAutoCompleteField>>,
        fields: List<WebFormAutoCompleteField>,
    ): Map<String, List<WebFormAutoCompleteField>> =
        data
            .toMutableMap()
            .apply {
                this[url] = fields
            }.toMap()

    fun innerRemoveAll(): Map<String, List<WebFormAutoCompleteField>> = mutableMapOf()

    companion object {
        // Runs the DataStore on an IO scope with a SupervisorJob, so one failed child job does not
        // cancel the scope.
        private fun getDefaultDataStore(
            context: Context,
            serializer: WebFormAutoCompleteSerializer,
        ): DataStore<Map<String, List<WebFormAutoCompleteField>>> =
            DataStoreFactory.create(
                serializer = serializer,
                produceFile = { context.webFormAutoCompleteFile },
                migrations = listOf(),
                scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            )
    }
}

/*
 * Analytics records travel from record, which turns each report into a JSON row in
 * YappliAnalyticsDataDao, to Worker, which WorkManager runs once the device is connected. Both
 * steps share only the database table and the unique work name. record inserts on an IO coroutine
 * and then enqueues the upload. Worker first deletes rows older than a week, then sends batches of
 * BATCH_SIZE and deletes each batch after sending it. Any sending failure stops the run and leaves
 * the remaining rows for a WorkManager retry.
 */
package li.yapp.sdk.analytics

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.model.YLAdIDManager
import li.yapp.sdk.model.api.YLAnalyticsService
import li.yapp.sdk.model.database.YappliAnalyticsData
import li.yapp.sdk.model.database.YappliAnalyticsDataDao
import li.yapp.sdk.model.gson.YLAnalyticsRequest

/**
 * Queues the app's analytics records in the database and has [Worker] upload them to the Yappli
 * data hub when the device is online. Records older than a week that could not be sent are
 * dropped.
 */
class YappliDataHubProxy(
    private val context: Context,
    private val gson: Gson,
    private val dao: YappliAnalyticsDataDao,
) {
    /**
     * SupervisorJob keeps one failed insert from cancelling the scope, so later records can still
     * be queued.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Queues one record of the given type and asks for an upload.
     */
    fun record(type: String, params: Map<String, String>) {
        // The timestamp is taken on the caller's thread when the report is made, before the insert
        // moves to IO, and is also stored as the row's own timestamp.
        val timestamp = formatTimestamp(Date())
        // Builds a row such as
        // {"type":"screen_view","timestamp":"...","params":{"screen":...,"title":...}}.
        val json = JsonObject().apply {
            addProperty(KEY_TYPE, type)
            addProperty(KEY_TIMESTAMP, timestamp)
            add(KEY_PARAMS, gson.toJsonTree(params))
        }
        scope.launch {
            dao.insert(YappliAnalyticsData(dataJson = gson.toJson(json), timestamp = timestamp))
            // The upload is enqueued only after the insert, so the worker that runs can find this
            // row.
            enqueueUpload(context)
        }
    }

    /**
     * Uploads the queued records, oldest first, in batches; a batch is deleted once the data hub
     * has taken it. A failed upload is retried by WorkManager.
     */
    class Worker(
        context: Context,
        parameters: WorkerParameters,
        private val defaultManager: YLDefaultManager,
        private val activationManager: ActivationManager,
        private val analyticsDao: YappliAnalyticsDataDao,
        private val analyticsService: YLAnalyticsService,
        private val adIdManager: YLAdIDManager,
    ) : CoroutineWorker(context, parameters) {

        override suspend fun doWork(): Result {
            // The cutoff is now minus RETENTION_MS, formatted like the stored timestamps, so text
            // order matches time order.
            analyticsDao.deleteDataBefore(formatTimestamp(Date(System.currentTimeMillis() - RETENTION_MS)))
            while (true) {
                val batch = analyticsDao.getData(BATCH_SIZE)
                if (batch.isEmpty()) {
                    return Result.success()
                }
                // Rows whose JSON is null or does not parse to an object are left out of the
                // request but deleted with the batch, so they are never sent.
                val events = batch.mapNotNull { record ->
                    record.dataJson?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
                }
                try {
                    analyticsService.sendTrankingInfo(
                        YLAnalyticsRequest(
                            sku = activationManager.getActivationCode(),
                            uuid = defaultManager.getUUID(false),
                            events = events,
                        ),
                    )
                } catch (e: Exception) {
                    // Any failure returns retry with the whole current batch still stored; batches
                    // already sent in this run stay deleted.
                    return Result.retry()
                }
                // Rows are deleted only after the request returned without throwing.
                for (record in batch) {
                    analyticsDao.delete(record)
                }
                // A batch shorter than BATCH_SIZE means the table is drained; a full batch loops
                // to fetch the next one.
                if (batch.size < BATCH_SIZE) {
                    return Result.success()
                }
            }
        }
    }

    companion object {
        /**
         * AnalyticsManager uses this as the record type for screen views.
         */
        const val TYPE_SCREEN = "screen_view"

        private const val KEY_TYPE = "type"
        private const val KEY_TIMESTAMP = "timestamp"
        private const val KEY_PARAMS = "params"
        private const val WORK_NAME = "yappli_data_hub_upload"
        private const val BATCH_SIZE = 50
        /**
         * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, one week.
         */
        private const val RETENTION_MS = 7L * 24 * 60 * 60 * 1000
        /**
         * The delay lets records arriving soon after join the same upload.
         */
        private const val UPLOAD_DELAY_SECONDS = 30L

        /**
         * UTC with a fixed width, so timestamps sort in time order as text.
         */
        private fun formatTimestamp(date: Date): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                // Fixing UTC keeps timestamps from devices in different zones comparable.
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(date)

        /**
         * One pending upload at a time: records arriving meanwhile go with it.
         */
        private fun enqueueUpload(context: Context) {
            // The upload waits for any network connection and for the delay, whichever comes
            // later.
            val request = OneTimeWorkRequestBuilder<Worker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInitialDelay(UPLOAD_DELAY_SECONDS, TimeUnit.SECONDS)
                .build()
            // With KEEP, while an upload under this name is pending or running, the new request is
            // dropped.
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request)
        }
    }
}

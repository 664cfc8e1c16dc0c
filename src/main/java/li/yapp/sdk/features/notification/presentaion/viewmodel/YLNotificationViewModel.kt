/*
 * Keeps the rows and read marks of the notification list. cells joins the use case's history flow
 * with the set of read ids, so a change to either produces a new list. reloadData syncs and
 * rebuilds the read set, and onItemClick marks one item read in memory at once, then stores it and
 * asks the callback to open it.
 */
package li.yapp.sdk.features.notification.presentaion.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase

/**
 * The notification list: the synced notifications, newest first, each with its read mark; opening
 * one marks it read.
 */
class YLNotificationViewModel(
    private val ylnotificationUseCase: YLNotificationUseCase,
    private val getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
    application: Application,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
) : AndroidViewModel(application) {

    interface Callback {
        fun showNetworkWarning()
        fun openNotification(item: NotificationItem)
    }

    data class Cell(val item: NotificationItem, val isRead: Boolean)

    var callback: Callback? = null

    /**
     * Ids known to be read. The whole set is replaced after each successful sync and grows by one
     * on each click.
     */
    private val readIds = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Computed on defaultDispatcher and collected from creation for the view model's whole life,
     * starting from an empty list. Example: history [a, b] with readIds {b} gives a unread and b
     * read.
     */
    val cells: StateFlow<List<Cell>> = combine(ylnotificationUseCase.observeNotificationHistory(), readIds) { items, read ->
        items.map { Cell(it, it.id in read) }
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Read again on each access; null when the use case has no settings.
     */
    val designSettings: ApplicationDesignSettings?
        get() = getApplicationDesignSettingsUseCase.getOrNull()

    @Suppress("UNCHECKED_CAST")
    fun reloadData() {
        viewModelScope.launch {
            // Only the sync runs on ioDispatcher. The read checks below run back on
            // viewModelScope's dispatcher, one isReadNotification per synced item, and a failed
            // check counts as unread.
            val result = withContext(ioDispatcher) { ylnotificationUseCase.syncNotificationData() }
            result.onSuccess { data ->
                readIds.value = data.notificationHistory
                    .filter { ylnotificationUseCase.isReadNotification(it.id).getOrDefault(false) }
                    .map { it.id }
                    .toSet()
            }.onFailure {
                // On failure the work passes to NetworkWarningCoroutine on the main dispatcher,
                // and readIds keeps its last value.
                withContext(Dispatchers.Main, NetworkWarningCoroutine(this@YLNotificationViewModel, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    fun onItemClick(item: NotificationItem) {
        // The in-memory set changes first, so the row turns normal at once. The store is written
        // without waiting, and a null callback only skips the open.
        readIds.value = readIds.value + item.id
        viewModelScope.launch {
            ylnotificationUseCase.setReadNotification(item.id)
        }
        callback?.openNotification(item)
    }
}

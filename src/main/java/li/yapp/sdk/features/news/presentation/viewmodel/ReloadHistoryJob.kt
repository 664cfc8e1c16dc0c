/*
 * Runs one history reload for a query through the view model's use case and publishes the result
 * into that view model's LiveData.
 */
package li.yapp.sdk.features.news.presentation.viewmodel

import timber.log.Timber

class ReloadHistoryJob(private val model: YLPrSearchViewModel, private val query: String) {
    suspend fun reload() {
        model.useCase.reloadHistory(query, model).apply {
            onSuccess {
                Timber.tag(YLPrSearchViewModel.TAG).d("onSuccess: $it")
                // Each cell gets its callback before the list is published, so events from these
                // cells reach the view model.
                it.forEach { cell ->
                    cell.callback = model
                }
                model.cells.value = it
                model.historyData.value = YLPrSearchViewModel.Action.Done
            }.onFailure {
                Timber.tag(YLPrSearchViewModel.TAG).e("onFailure: ${it.message}")
                model.historyData.value = YLPrSearchViewModel.Action.Failed
            }
        }
    }
}

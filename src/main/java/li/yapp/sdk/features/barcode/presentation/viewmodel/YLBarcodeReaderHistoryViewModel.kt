/*
 * Loads history cells for a completion into LiveData and routes a cell tap or a back press to the
 * host through CallBack. Each cell's click forwards its result to finishActivity.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import li.yapp.sdk.features.barcode.domain.entity.YLBarcodeReaderHistoryCell
import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase

class YLBarcodeReaderHistoryViewModel(private val useCase: YLBarcodeReaderHistoryUseCase) : ViewModel() {

    interface CallBack {
        fun finishActivity(url: String)
        fun popBackStack()
    }

    var callBack: CallBack? = null

    private val _cells = MutableLiveData<List<YLBarcodeReaderHistoryCell>>()
    val cells: LiveData<List<YLBarcodeReaderHistoryCell>> = _cells

    /**
     * Each call starts a fresh load; whichever load finishes last sets cells.
     */
    fun reloadData(completion: String) {
        viewModelScope.launch {
            // The lambda reads callBack when a cell is tapped, not when it is loaded, so a
            // callback set after reloadData still receives taps.
            _cells.value = useCase.getHistoryCells(completion) { result -> callBack?.finishActivity(result) }
        }
    }

    fun onBackClick() {
        callBack?.popBackStack()
    }
}

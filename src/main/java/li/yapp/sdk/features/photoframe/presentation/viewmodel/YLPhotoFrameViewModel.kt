/*
 * Drives a photo-frame camera screen. It turns the use case's frame-data flow into selectable
 * cells, tracks the selected frame, switches between camera and preview mode, and decides whether
 * the camera-switch button is visible. UI actions are forwarded to a host-set CallBack, and any
 * call made while that callback is null is dropped. Each successful data emission selects the
 * first cell, and later taps come back through onSelectFrame. Shutter, library, save-and-share and
 * camera-switch clicks share one clickEnabled flag that a delayed Handler restores.
 */
package li.yapp.sdk.features.photoframe.presentation.viewmodel

import android.app.Application
import android.os.Handler
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameData
import li.yapp.sdk.features.photoframe.domain.usecase.YLPhotoFrameUseCase
import li.yapp.sdk.model.gson.YLAnalyticsEvent

class YLPhotoFrameViewModel(
    application: Application,
    private val useCase: YLPhotoFrameUseCase
) : AndroidViewModel(application), YLPhotoFrameCell.CallBack, DefaultLifecycleObserver {

    companion object {
        private val TAG: String = "YLPhotoFrameViewModel"
    }

    /**
     * Every call goes through ?., so events sent while this is null are lost, including the
     * changeMode call made from init.
     */
    var callBack: CallBack? = null

    /**
     * reloadData returns without doing anything while this is null.
     */
    var requestUrl: String? = null

    /**
     * Holds the last value passed to updateFrontCameraSupported, so changeMode can reapply it when
     * the mode changes.
     */
    private var frontCameraSupported: Boolean = false

    var isCameraMode = MutableLiveData<Boolean>()
    var changeCameraButtonVisibility = MutableLiveData<Int>()
    var frameVisibility = MutableLiveData<Int>()

    /**
     * Holds null when the latest result failed, and the cell list otherwise.
     */
    val cells: LiveData<MutableList<YLPhotoFrameCell>?>

    /**
     * Set to the first cell of each successful emission and to each tapped cell; the shutter and
     * save-and-share actions do nothing while it is null.
     */
    var selectFrame: YLPhotoFrameCell? = null

    var selectedFrameUrl = MutableLiveData<String>()

    /**
     * Starts from a dimension resource, in pixels, and nothing in this class changes it
     * afterwards.
     */
    var previewIconLeftMargin = MutableLiveData<Float>()

    // Disabled on a click and set back to true after a delay
    private var clickEnabled = true

    /**
     * Returns a YLPhotoFrameViewModel whatever modelClass is asked for, through an unchecked cast.
     */
    class Factory(private val application: Application,
                  private val userCase: YLPhotoFrameUseCase): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return YLPhotoFrameViewModel(application, userCase) as T
        }
    }

    init {
        previewIconLeftMargin.value = application.resources.getDimension(R.dimen.photo_frame_preview_icon_margin)

        // On success, every cell gets this as its callback and only index 0 is marked selected;
        // for example, with three cells, cell 0 is selected and cells 1 and 2 are cleared. On
        // failure, the host shows an error snackbar and null is emitted.
        cells = useCase.photoFrameData.asLiveData(Dispatchers.IO).map { data ->

            data.onSuccess {
                val list: MutableList<YLPhotoFrameCell> = it.cells.toMutableList()
                for ((index, cell) in it.cells.withIndex()) {
                    cell.callback = this

                    if (index == 0) {
                        selectedFrameUrl.postValue(cell.url)
                        selectFrame = cell
                        cell.isSelected.postValue(true)
                    } else {
                        cell.isSelected.postValue(false)
                    }
                }

                // Exits the map lambda with the list, so the trailing null is reached only after a
                // failure.
                return@map list
            }.onFailure {
                callBack?.showErrorSnackbar()
            }
            return@map null
        }

        // Starts hidden, in camera mode; since callBack is still null, only the LiveData values
        // change here.
        this.frameVisibility.value = View.INVISIBLE
        this.changeMode(true)
    }

    /**
     * On each resume, reads the current frame data once and reports its screen name and id;
     * nothing is sent after a failure or when the screen name is null.
     */
    override fun onResume(owner: LifecycleOwner) {
        viewModelScope.launch {
            useCase.photoFrameData.first().onSuccess {
                if (it.screenName != null) {
                    callBack?.sendScreen(it.screenName, it.id)
                }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    fun disableClicksFor(delay: Long) {
        clickEnabled = false
        // A Handler built without a looper uses the calling thread's looper, so this must run on a
        // looper thread.
        Handler().postDelayed({ clickEnabled = true }, delay)
    }

    fun callBackSaveAndShare() {
        if (selectFrame == null || callBack == null) return
        callBack?.saveAndShare(selectFrame!!.shareMessage, selectFrame!!.analytics)
    }

    /**
     * Tells the host first, then reapplies the stored front-camera support, so the switch button
     * follows the new mode.
     */
    fun changeMode(isCameraMode: Boolean) {
        callBack?.changeMode(isCameraMode)
        this.isCameraMode.value = isCameraMode
        this.updateFrontCameraSupported(frontCameraSupported)
    }

    fun updateFrontCameraSupported(frontCameraSupported: Boolean) {
        this.frontCameraSupported = frontCameraSupported
        // Example: camera mode with front support gives VISIBLE, and preview mode gives GONE.
        val cameraMode = isCameraMode.value ?: return
        if (cameraMode && frontCameraSupported) {
            changeCameraButtonVisibility.value = View.VISIBLE
        } else {
            changeCameraButtonVisibility.value = View.GONE
        }
    }

    /**
     * Scrolls the list to the tapped cell's bounds, clears every current cell's flag, then marks
     * only the tapped cell as selected.
     */
    override fun onSelectFrame(cell: YLPhotoFrameCell, left: Int, right: Int) {
        callBack?.scrollList(left, right)

        cells.value?.forEach {
            it.isSelected.value = false
        }

        cell.isSelected.value = true
        selectFrame = cell
        selectedFrameUrl.value = cell.url
    }

    /**
     * In preview mode this returns to camera mode; otherwise, including when the value is unset,
     * it asks the host to finish.
     */
    fun onKey(): Unit? {
        return if (isCameraMode.value == false) {
            this.changeMode(true)
        } else {
            callBack?.finishActivity()
        }
    }

    fun onChangeCameraButton() {
        if (clickEnabled) {
            disableClicksFor(500)

            callBack?.changeCamera()
        }
    }

    fun onClickBackButton() {
        this.changeMode(true)
    }

    fun onClickCloseButton() {
        callBack?.finishActivity()
    }

    /**
     * The library opens even when no frame is selected, but the analytics event needs a selected
     * frame.
     */
    fun onClickLibraryButton() {
        if (clickEnabled) {
            disableClicksFor(1500)

            if (selectFrame != null) {
                callBack?.sendEventLibrary(selectFrame!!.analytics)
            }
            callBack?.showPhotoLibrary()
        }
    }

    fun onClickRotateButton() {
        callBack?.rotatePicture()
    }

    fun onClickSaveAndShareButton() {
        if (clickEnabled) {
            disableClicksFor(1500)

            callBackSaveAndShare()
        }
    }

    /**
     * With no frame selected, the click still locks out other clicks for 1000 ms but takes no
     * picture.
     */
    fun onClickShutterButton() {
        if (clickEnabled) {
            disableClicksFor(1000)

            if (selectFrame != null) {
                callBack?.takePicture(selectFrame!!.analytics)
            }
        }
    }

    /**
     * The result of the request is not read here; only a thrown exception is handled, by calling
     * showErrorSnackbar on an IO thread.
     */
    fun reloadData() {
        val url = requestUrl ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    useCase.requestPhotoFrameData(url)
                }.exceptionOrNull()?.let {
                    callBack?.showErrorSnackbar()
                }
            }
        }
    }

    interface CallBack {
        fun changeMode(isOpen: Boolean)
        fun finishActivity()
        fun showPhotoLibrary()
        fun showErrorSnackbar()
        fun changeCamera()
        fun takePicture(analytics: YLAnalyticsEvent)
        fun rotatePicture()
        fun sendEventLibrary(analytics: YLAnalyticsEvent)
        fun sendScreen(screenName: String, id: String?)
        fun saveAndShare(message: String, analytics: YLAnalyticsEvent)
        fun scrollList(left: Int, right: Int)
    }
}

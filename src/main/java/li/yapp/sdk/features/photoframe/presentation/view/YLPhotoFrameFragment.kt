/*
 * Runs a photo frame screen: a live camera preview, a horizontal list of frame cells, a trimming
 * preview for a captured or picked picture, and saving and sharing of the composed result. The
 * fragment serves as the callback of both YLPhotoFrameViewModel and YLCamera2. The view model
 * calls takePicture, saveAndShare, scrollList and similar methods, while YLCamera2 reads surface,
 * texture, backgroundHandler and previewSize back from it. onResume starts a background
 * HandlerThread and then opens the camera once the TextureView is ready: openCamera picks an id,
 * setUpCameraOutputs builds the JPEG ImageReader and previewSize, and YLCamera2 opens the device.
 * Shots arrive in imageListener, and onPause closes the camera, the reader and then the thread.
 */
package li.yapp.sdk.features.photoframe.presentation.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.ImageReader
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.util.Size
import android.view.Display
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Arrays
import java.util.Collections
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.extension.makeRequestErrorSnackbar
import li.yapp.sdk.core.presentation.view.dialog.PermissionDialogManager
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog
import li.yapp.sdk.core.util.UriUtil
import li.yapp.sdk.core.util.YLFileUtil
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.databinding.CellPhotoFrameBinding
import li.yapp.sdk.databinding.FragmentPhotoFrameBinding
import li.yapp.sdk.features.photoframe.YLCamera2
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell
import li.yapp.sdk.features.photoframe.domain.usecase.YLPhotoFrameUseCase
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel
import li.yapp.sdk.model.gson.YLAnalyticsEvent

/**
 * Hilt injects permissionManager and useCase, and both are used only after creation: in onCreate,
 * in the lazy viewModel and when saving.
 */
@Instrumented
@AndroidEntryPoint
class YLPhotoFrameFragment : Hilt_YLPhotoFrameFragment(), YLPhotoFrameViewModel.CallBack, YLCamera2.CallBack {
    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * Null until setUpCameraOutputs creates the ImageReader, and null again after releaseCamera.
     */
    override val surface: Surface?
        get() = imageReader?.surface
    /**
     * The `!!` throws if YLCamera2 reads this after onDestroyView has cleared binding.
     */
    override val texture: SurfaceTexture?
        get() = binding!!.cameraPreview.surfaceTexture

    /**
     * Set in onCreateView and cleared in onDestroyView, so each `binding!!` in this class assumes
     * the view still exists.
     */
    @JvmField var binding: FragmentPhotoFrameBinding? = null

    /**
     * Non-null only between onResume, which starts the thread, and a successful join in onPause.
     */
    override val backgroundHandler: Handler? get() = backgroundHandlerInstance

    /**
     * Built with this fragment as its callback, so the camera reads the surfaces and the handler
     * back through the overrides above.
     */
    private val camera: YLCamera2 = YLCamera2(this)
    /**
     * The autofocus flag comes from setUpCameraOutputs for the open camera. The picture itself
     * comes back through imageListener, not as a return value.
     */
    override fun takePicture(analytics: YLAnalyticsEvent) {
        activity?.let { AnalyticsManager.sendEventForPhotoFrameTakePicture(it, analytics.category, analytics.label) }
        if (autoFocusSupported) camera.lockFocus() else camera.captureStillPicture()
    }

    override fun rotatePicture() {
        // Each call adds another 270 degrees to the trimming preview's current angle.
        binding!!.trimmingPreview.addRotateAngle(270f)
    }

    override fun saveAndShare(message: String, analytics: YLAnalyticsEvent) {
        // Below Android Q, writing the picture requires the storage permission. When it is
        // missing, the grant result decides: on grant the view model's callBackSaveAndShare runs,
        // and on denial only a message dialog is shown and nothing is saved.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !permissionManager.checkPermissionStates(storagePermissions).allGranted) {
            permissionManager.requestPermissions(storagePermissions) { result ->
                if (result.allGranted) {
                    viewModel.callBackSaveAndShare()
                } else {
                    PermissionDialogManager.showMessageDialog(
                        requireContext(),
                        childFragmentManager,
                        null,
                        getString(R.string.common_message_not_found_storage_permission)
                    )
                }
            }
        } else {
            // The share event is sent even when no URI came back. Any exception while saving or
            // sharing skips that event and shows the save error dialog instead.
            try {
                val uri = saveCapturedPicture()
                if (uri != null) {
                    activity?.let {
                        ShareCompat.IntentBuilder(it).apply {
                            setText(message)
                            setStream(uri)
                            // The MIME type is read back from the content resolver for the
                            // FileProvider URI that saveCapturedPicture returns.
                            setType(it.contentResolver.getType(uri))
                            setChooserTitle(it.getText(R.string.common_title_share_menu))
                        }.startChooser()
                    }
                }
                activity?.let { AnalyticsManager.sendEventForPhotoFrameShare(it, analytics.category, analytics.label) }
            } catch (e: Exception) {
                NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-223"))

                showErrorDialog(R.string.common_message_save_image_error)
            }
        }
    }

    /**
     * The snackbar's retry action reloads the view model's data.
     */
    override fun showErrorSnackbar() {
        view?.let { view ->
            activity?.makeRequestErrorSnackbar(view) { viewModel.reloadData() }?.show()
        }
    }

    override fun sendScreen(screenName: String, id: String?) {
        activity?.let { AnalyticsManager.sendScreenTrackingForPhotoFrame(it, screenName, id) }
    }

    /**
     * The picker result comes back to onActivityResult under FLAG_RESULT_SELECT_IMAGE.
     */
    override fun showPhotoLibrary() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        startActivityForResult(
            Intent.createChooser(intent, getString(R.string.photo_frame_title_library)),
            FLAG_RESULT_SELECT_IMAGE
        )
    }

    override fun sendEventLibrary(analytics: YLAnalyticsEvent) {
        activity?.let { AnalyticsManager.sendEventForPhotoFrameLibrary(it, analytics.category, analytics.label) }
    }

    /**
     * Scrolls so that one more cell slot (margin + image + margin) shows beyond the given edges.
     * With margin 8 and image 64 the slot is 80, so left 30 scrolls by -50. With right 700 and
     * list width 720 the list scrolls by 700 + 80 - 720 = 60, and a negative overflow scrolls
     * nothing.
     */
    override fun scrollList(left: Int, right: Int) {
        val list = binding!!.frameList
        val listWidth = list.width
        val scrollX = left - (cellMargin + cellImageSize + cellMargin)

        if (scrollX < 0) {
            activity?.runOnUiThread { list.smoothScrollBy(scrollX, 0) }
        } else {
            val overListWidth = right + cellMargin + cellImageSize + cellMargin - listWidth
            if (overListWidth > 0) {
                activity?.runOnUiThread { list.smoothScrollBy(overListWidth, 0) }
            }
        }
    }

    override fun changeMode(isOpen: Boolean) {
        // The trimming position is reset only when the mode opens, not when it closes.
        if (isOpen) binding!!.trimmingPreview.resetPosition()
    }

    override fun finishActivity() {
        activity?.finishAfterTransition()
    }

    override fun catchExceptionTakePicture(exception: Exception) {
        showErrorDialog(R.string.common_message_take_picture_error)
    }

    override fun catchExceptionInitCamera(exception: Exception) {
        showErrorDialog(R.string.common_message_camera_setting_error, true)
    }

    override fun changeCamera() {
        // An id not yet recorded is empty: openCamera then takes the next camera of the list.
        cameraId = if (cameraId == backCameraId) frontCameraId else backCameraId
        // Reopens with the current preview size; openCamera posts its work, so the switch happens
        // on a later loop pass.
        binding!!.cameraPreview.let { openCamera(it.width, it.height) }
    }

    /**
     * The transform touches views, so it runs on the UI thread. The checks skip it when the
     * fragment was detached or the activity began finishing before the post ran.
     */
    override fun createdCameraPreviewSession() {
        activity?.runOnUiThread {
            if (isAdded && (activity != null) && (!requireActivity().isFinishing)) {
                binding?.cameraPreview?.let { textureView ->
                    configureTransform(textureView.width, textureView.height) }
            }
        }
    }

    /**
     * The first access registers the view model on viewLifecycleOwner, so it must come after the
     * view exists; onActivityCreated is the first use.
     */
    private val viewModel: YLPhotoFrameViewModel by lazy {
        val application = requireActivity().application
        ViewModelProvider(this, YLPhotoFrameViewModel.Factory(application, useCase))
            .get(YLPhotoFrameViewModel::class.java).apply {
                viewLifecycleOwner.lifecycle.addObserver(this)
            }
    }

    @Inject
    lateinit var useCase: YLPhotoFrameUseCase

    /**
     * The same adapter instance is bound to the list and refilled by the cells observer.
     */
    @JvmField val adapter = lazy {
        YLPhotoFrameAdapter()
    }
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandlerInstance: Handler? = null
    /**
     * Recreated on every setUpCameraOutputs for the chosen camera's largest JPEG size, and closed
     * in releaseCamera.
     */
    private var imageReader: ImageReader? = null
    private var surfaceListener: TextureView.SurfaceTextureListener? = null
    private var imageListener: ImageReader.OnImageAvailableListener? = null
    /**
     * Read from dimension resources in onActivityCreated; scrollList uses them to size one cell
     * slot.
     */
    private var cellMargin: Int = 0
    private var cellImageSize: Int = 0
    /**
     * Holds the screen size first, then the possibly shrunk preview size that setUpCameraOutputs
     * caps against.
     */
    private val displaySize = Point()
    private var cameraId = ""
    /**
     * Each id stays empty until setUpCameraOutputs first succeeds for a camera of that facing.
     */
    private var frontCameraId = ""
    private var backCameraId = ""
    /**
     * Chooses in takePicture between locking focus first and capturing directly.
     */
    private var autoFocusSupported = false
    private val cameraPermissions = listOf(PermissionManager.Permission.CAMERA)
    private val storagePermissions = listOf(PermissionManager.Permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Wires the list, the cells observer and the back key, then sizes the preview, the overlay and
     * the trimming threshold from the screen.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding!!.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.frameList.adapter = adapter.value
            it.frameList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            cellImageSize = resources.getDimension(R.dimen.photo_frame_list_cell_image_size).toInt()
            cellMargin = resources.getDimension(R.dimen.photo_frame_list_cell_margin).toInt()
            it.frameList.addItemDecoration(SpaceItemDecoration(cellMargin))
            viewModel.callBack = this
            arguments?.let { bundle ->
                viewModel.requestUrl = bundle.getString(BUNDLE_REQUEST_URL)
            }
            // The list is replaced wholesale on each emission; a null value leaves it empty.
            viewModel.cells.observe(viewLifecycleOwner, Observer { cells ->
                adapter.value.cells.apply {
                    clear()
                    if (cells != null) addAll(cells)
                }
                adapter.value.notifyDataSetChanged()
            })
            it.viewModel = viewModel
            // The root view must be focusable in touch mode to get key events. Back is consumed
            // only on ACTION_UP, and every other key or action returns false.
            it.root.run {
                isFocusableInTouchMode = true
                setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        finishActivity()
                        true
                    } else {
                        false
                    }
                }
            }
            activity?.let { activity ->
                activity.windowManager.defaultDisplay.getSize(displaySize)
                val screenHeight = displaySize.y
                val density = YLWindowUtil.getDensity(activity)
                val screenHeightDp = displaySize.y.toFloat() / density
                val screenWidthDp = displaySize.x.toFloat() / density

                // When height minus width in dp is at most SMALL_SCREEN_THRESHOLD, the preview
                // loses INNER_MARGIN_UNIT dp per side and keeps the aspect ratio. For example,
                // 1440x2160 at density 4 is 360x540 dp, a gap of 180, giving a width of 1440 - 128
                // = 1312 and a height of 1312 / 1440 * 2160 = 1968.
                if (screenHeightDp - screenWidthDp <= SMALL_SCREEN_THRESHOLD) {
                    val previewWidth = displaySize.x - (2 * INNER_MARGIN_UNIT * density).toInt()
                    displaySize.set(
                        previewWidth,
                        (previewWidth / displaySize.x.toFloat() * displaySize.y).toInt()
                    )
                    viewModel.previewIconLeftMargin.value = resources.getDimension(R.dimen.photo_frame_preview_icon_margin_inner)
                }

                it.cameraPreview.setDisplaySize(displaySize)
                it.overlayImage.let { overlay ->
                    val layoutParams = overlay.layoutParams
                    // The overlay gets the height left under a square of side displaySize.x and
                    // the action bar. For example, 1920 - 1080 - 168 gives 672.
                    layoutParams.height = screenHeight - displaySize.x - (resources.getDimension(R.dimen.photo_frame_action_bar_height).toInt())
                    overlay.layoutParams = layoutParams
                }
                // The movement threshold is half the preview width, such as 540 for 1080.
                it.trimmingPreview.setThresholdMovement(displaySize.x / 2)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results are ignored. An OK result without a URI shows
        // the read error dialog.
        if (requestCode == FLAG_RESULT_SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
            if (data == null || data.data == null) {
                showErrorDialog(R.string.common_message_get_image_error)
                return
            }
            val selectImageUri = data.data
            selectImageUri?.let { uri ->
                context?.let { context ->
                    val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                    val inputStream = context.contentResolver.openInputStream(uri)
                    // The EXIF orientation becomes 0, 90, 180 or 270 degrees, and the bitmap is
                    // redrawn turned by that amount so it shows upright.
                    val rotate = ExifInterface(BufferedInputStream(inputStream)).rotationDegrees
                    val bitmapRotate = Matrix().apply { postRotate(rotate.toFloat()) }
                        .let { Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, it, true) }
                    binding!!.run {
                        val savedWidth = picturePreview.width
                        val savedHeight = picturePreview.height
                        trimmingPreview.run {
                            val bitmapWidth = bitmapRotate.width
                            val bitmapHeight = bitmapRotate.height
                            layoutParams = layoutParams.apply {
                                width = bitmapWidth
                                height = bitmapHeight
                            }
                            setImageBitmap(bitmapRotate)
                            // The shorter side of the picture is scaled to the picture preview's
                            // matching side, and the picture is then centered along its longer
                            // side. For example, 3000x4000 into 1080x1080 is vertical, so the
                            // scale is 1080 / 3000 = 0.36, the size becomes 1080x1440 and the
                            // picture is centered in a height of 1080. A square picture takes the
                            // horizontal path.
                            val isVertical = bitmapHeight > bitmapWidth
                            val bitmapSize = if (isVertical) bitmapWidth else bitmapHeight
                            val savedSize = if (isVertical) savedWidth else savedHeight
                            if (savedSize != bitmapSize) {
                                val scale = savedSize.toFloat() / bitmapSize.toFloat()
                                setSize((bitmapWidth * scale).toInt(), (bitmapHeight * scale).toInt())
                            }
                            if (isVertical) {
                                moveVerticalCenter(savedHeight)
                            } else {
                                moveHorizontalCenter(savedWidth)
                            }
                        }
                    }
                    // Same mode change the capture listener makes after a shot.
                    viewModel.changeMode(false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        // When the camera permission is refused, a dialog is shown and its callback finishes the
        // activity. The rest of onCreate runs either way.
        if (!permissionManager.checkPermissionStates(cameraPermissions).allGranted) {
            permissionManager.requestPermissions(cameraPermissions) { result ->
                if (!result.allGranted) {
                    PermissionDialogManager.showMessageDialog(
                        requireContext(),
                        childFragmentManager,
                        null,
                        getString(R.string.photo_frame_message_not_found_camera_permission)
                    ) { activity.finishAfterTransition() }
                }
            }
        }
        camera.createCallBack()
        // Installed only when onResume finds the texture not yet available. Returning true from
        // onSurfaceTextureDestroyed lets the TextureView release the SurfaceTexture itself.
        surfaceListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                openCamera(width, height)
            }

            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
                configureTransform(width, height)
            }

            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
        }
        // Decodes the captured JPEG and shows it rotated to match the display.
        imageListener = ImageReader.OnImageAvailableListener { reader ->
            val image = reader.acquireLatestImage() ?: return@OnImageAvailableListener
            // The bytes are copied out and the Image is closed in finally, so a slot of the
            // reader's two-image queue is freed even if copying fails.
            val bytes = try {
                val buffer = image.planes[0].buffer
                ByteArray(buffer.remaining()).also { buffer.get(it) }
            } finally {
                image.close()
            }
            // Data that fails to decode is dropped without a message.
            val picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return@OnImageAvailableListener
            val matrix = Matrix().apply { postRotate(getCameraDisplayRotation().toFloat()) }
            val rotated = Bitmap.createBitmap(picture, 0, 0, picture.width, picture.height, matrix, true)
            // Views are touched on the UI thread, and a cleared binding makes this a no-op after
            // the view is gone.
            this.activity?.runOnUiThread {
                binding?.trimmingPreview?.setImageBitmap(rotated)
                viewModel.changeMode(false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_frame, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the view model stops calling into this fragment once it is destroyed.
        viewModel.callBack = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Order matters: the camera and reader are closed while the handler still exists, then the
     * thread quits and join waits for it. If join is interrupted, the handler fields keep their
     * values and an error dialog with a camera switch is shown.
     */
    override fun onPause() {
        camera.releaseShutterSound()
        releaseCamera()
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandlerInstance = null
        } catch (e: InterruptedException) {
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-230"))

            catchExceptionInitCamera(e)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        camera.loadShutterSound()
        viewModel.reloadData()
        // The thread starts before openCamera, because the reader listener and YLCamera2 use
        // backgroundHandler.
        backgroundThread = HandlerThread(CAMERA_BACKGROUND_THREAD_NAME).apply { start() }
        backgroundHandlerInstance = Handler(backgroundThread?.looper)
        binding!!.cameraPreview.let {
            // An available texture, as after a pause, is opened at once; otherwise the listener
            // opens it when the surface arrives.
            if (it.isAvailable) {
                openCamera(it.width, it.height)
            } else {
                it.surfaceTextureListener = surfaceListener
            }
        }
    }

    private fun releaseCamera() {
        camera.closeCamera()
        imageReader?.close()
        imageReader = null
    }

    /**
     * Set only by setUpCameraOutputs; readers check isInitialized, because a failed setup leaves
     * it unset.
     */
    override lateinit var previewSize: Size
    /**
     * Maps the buffer onto the view and rotates it to the display rotation. ROTATION_90 (1) turns
     * by 90 * (1 - 2) = -90 degrees, ROTATION_270 (3) by +90, ROTATION_180 by 180, and ROTATION_0
     * leaves the identity.
     */
    private fun configureTransform(viewWidth: Int, viewHeight: Int) {
        val activity = activity ?: return
        if (!this::previewSize.isInitialized) return
        val rotation = activity.windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        // The buffer rect swaps width and height, because in these rotations the sensor's long
        // side lies across the view.
        val bufferRect = RectF(0f, 0f, previewSize.height.toFloat(), previewSize.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            // The larger ratio is taken so the preview covers the whole view, cropping rather than
            // letterboxing. A 1920x1080 view with a 1920x1080 preview gives max(1080/1080,
            // 1920/1920) = 1.
            val scale = Math.max(viewHeight.toFloat() / previewSize.height, viewWidth.toFloat() / previewSize.width)
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            matrix.postScale(scale, scale, centerX, centerY)
            matrix.postRotate((90 * (rotation - 2)).toFloat(), centerX, centerY)
        } else if (Surface.ROTATION_180 == rotation) {
            matrix.postRotate(180f, centerX, centerY)
        }
        binding!!.cameraPreview.setTransform(matrix)
    }

    private fun openCamera(width: Int, height: Int) {
        // Posted to the calling thread's looper, so the work runs after the current callback
        // returns.
        Handler().post {
            // The first id of the device's list not yet recorded for a facing: the first camera at
            // the start, the other one at the first switch.
            val manager = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val ids = manager.cameraIdList
            // The camera switch shows when the device has a front camera.
            viewModel.updateFrontCameraSupported(ids.any { manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT })
            if (cameraId.isEmpty()) cameraId = ids.first { it != frontCameraId && it != backCameraId }
            setUpCameraOutputs(width, height, cameraId)
            // Without a preview size from a successful setup, the camera is not opened.
            if (!this::previewSize.isInitialized) return@post
            camera.openCamera(cameraId, previewSize.width, previewSize.height)
        }
    }

    /**
     * Reads the chosen camera's capabilities. It sets up the JPEG reader, picks previewSize,
     * reports flash support and records the id for its facing.
     */
    private fun setUpCameraOutputs(width: Int, height: Int, cameraId: String) {
        val activity = activity ?: return
        val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val characteristics = manager.getCameraCharacteristics(cameraId)
            // True when any mode other than OFF exists: [OFF] gives false, while [OFF, AUTO] gives
            // true.
            autoFocusSupported = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)?.let {
                it.isNotEmpty() && !(it.size == 1 && it.first() == CameraCharacteristics.CONTROL_AF_MODE_OFF)
            } ?: false

            // A missing facing or stream map returns before the reader and previewSize change, but
            // the autofocus flag has already been updated.
            val facing = characteristics.get(CameraCharacteristics.LENS_FACING) ?: return
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return
            val largest = Collections.max(
                Arrays.asList(*map.getOutputSizes(ImageFormat.JPEG)),
                YLCamera2.CompareSizesByArea()
            )

            // Sized to the largest JPEG output by area, holding at most two images, with frames
            // delivered on the background handler.
            imageReader = ImageReader.newInstance(largest.width, largest.height, ImageFormat.JPEG, 2).apply {
                setOnImageAvailableListener(imageListener, backgroundHandler)
            }
            val displayRotation = activity.windowManager.defaultDisplay.rotation
            val sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
            var swappedDimensions = false
            // Dimensions are swapped when the sensor's axis crosses the display's. For example,
            // ROTATION_0 with sensor 90 swaps, so a 1080x1920 view is matched as 1920x1080.
            when (displayRotation) {
                Surface.ROTATION_0, Surface.ROTATION_180 -> {
                    if (sensorOrientation == 90 || sensorOrientation == 270) swappedDimensions = true
                }
                Surface.ROTATION_90, Surface.ROTATION_270 -> {
                    if (sensorOrientation == 0 || sensorOrientation == 180) swappedDimensions = true
                }
                else -> { }
            }
            val rotatedPreviewWidth = if (swappedDimensions) height else width
            val rotatedPreviewHeight = if (swappedDimensions) width else height
            // The limits come from displaySize, swapped in the same way, and are capped at
            // MAX_PREVIEW_WIDTH by MAX_PREVIEW_HEIGHT.
            var maxPreviewWidth = if (swappedDimensions) displaySize.y else displaySize.x
            var maxPreviewHeight = if (swappedDimensions) displaySize.x else displaySize.y
            if (maxPreviewWidth > MAX_PREVIEW_WIDTH) maxPreviewWidth = MAX_PREVIEW_WIDTH
            if (maxPreviewHeight > MAX_PREVIEW_HEIGHT) maxPreviewHeight = MAX_PREVIEW_HEIGHT
            previewSize =
                YLCamera2.chooseOptimalSize(
                    map.getOutputSizes(SurfaceTexture::class.java),
                    rotatedPreviewWidth,
                    rotatedPreviewHeight,
                    maxPreviewWidth,
                    maxPreviewHeight,
                    largest
                )

            camera.setFlashSupport(characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false)

            // Only the first id found for each facing is kept; later ids of the same facing never
            // replace it.
            if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                if (frontCameraId.isEmpty()) frontCameraId = cameraId
            } else {
                if (backCameraId.isEmpty()) backCameraId = cameraId
            }
            this.cameraId = cameraId
        } catch (e: CameraAccessException) {
            catchExceptionInitCamera(e)
        } catch (e: NullPointerException) {
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-240"))

            if (frontCameraId.isEmpty() && backCameraId.isEmpty()) {
                catchExceptionInitCamera(e)
            }
        }
    }

    /**
     * Angle in degrees that imageListener turns each shot by. Worked examples: a back camera with
     * sensor 90 at ROTATION_0 gives (90 - 0 + 360) % 360 = 90, and a front camera with sensor 270
     * at ROTATION_90 gives (270 + 90) % 360 = 0.
     */
    fun getCameraDisplayRotation(): Int {
        val manager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = manager.getCameraCharacteristics(cameraId)
        val display: Display = activity?.windowManager?.defaultDisplay ?: return 0
        val rotation = display.rotation

        if (rotation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return 0
        }

        val degrees = 90
        // Converts the Surface.ROTATION_* constant to degrees; with a rotation of 1 this gives 90.
        val disDeg = rotation * degrees

        val sensorDeg = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
        // The display turns against the device, so the mirrored front camera adds the display
        // degrees while the back camera subtracts them; adding 360 before the modulo keeps the
        // result in 0..359.
        return if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
            (sensorDeg + disDeg) % 360
        } else {
            (sensorDeg - disDeg + 360) % 360
        }
    }

    private fun showErrorDialog(@StringRes messageResId: Int, tryAgain: Boolean = false) {
        // With tryAgain, OK calls changeCamera, which toggles between the recorded ids and reopens
        // the camera.
        val positiveClickListener: (() -> Unit)? = if (tryAgain) {
            { changeCamera() }
        } else {
            null
        }
        YLMessageDialog.newInstance(
            getString(messageResId),
            getString(android.R.string.ok)
        ).run {
            setPositiveClickListener(positiveClickListener)
            show(childFragmentManager, "MessageDialog")
        }
    }

    /**
     * Renders picturePreview with its background into an ARGB bitmap and writes it as a quality
     * 100 JPEG twice under one file name: once through UriUtil.createPicturesFile and once into
     * cache/images. It returns a FileProvider URI for the cache copy, or null when the context is
     * gone. A view with zero width or height makes createBitmap throw, and saveAndShare turns that
     * into the save error dialog.
     */
    private fun saveCapturedPicture(): Uri? {
        val context = requireContext()
        val fileName = YLFileUtil.getDefaultImageFileName()
        val bitmap = binding!!.picturePreview.let { picturePreview ->
            Bitmap.createBitmap(picturePreview.width, picturePreview.height, Bitmap.Config.ARGB_8888).also {
                with(Canvas(it)) {
                    picturePreview.background?.draw(this)
                    picturePreview.draw(this)
                }
            }
        }
        val contentType = "image/jpeg"
        // The lambda receives the URI created for the picture and writes the JPEG through the
        // content resolver.
        UriUtil.createPicturesFile(context, fileName, contentType) {
            getContext()?.contentResolver?.openOutputStream(it, "w")?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
        }

        var uri: Uri? = null
        getContext()?.let {
            val dir = File(it.cacheDir, "images")
            val file = File(dir, fileName)
            if (!dir.exists()) {
                dir.mkdirs()
            }

            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }

            uri = FileProvider.getUriForFile(it, it.getString(R.string.fileProvider_authorities), file)
        }
        return uri
    }

    companion object {
        private const val CAMERA_BACKGROUND_THREAD_NAME = "CameraBackground"
        /**
         * Compared with screen height minus width, both in dp.
         */
        private const val SMALL_SCREEN_THRESHOLD = 232f
        private const val MAX_PREVIEW_WIDTH = 1920
        private const val MAX_PREVIEW_HEIGHT = 1080
        /**
         * In dp, applied once on each side of the preview.
         */
        private const val INNER_MARGIN_UNIT = 16
        const val TAG = "YLPhotoFrameViewModel"
        /**
         * Request code that matches the picker result in onActivityResult.
         */
        const val FLAG_RESULT_SELECT_IMAGE = 10000
        private const val BUNDLE_REQUEST_URL = "BUNDLE_REQUEST_URL"

        /**
         * The URL stored here is read in onActivityCreated into viewModel.requestUrl.
         */
        fun newInstance(requestUrl: String) = YLPhotoFrameFragment().apply {
            this.arguments = Bundle().apply {
                putString(BUNDLE_REQUEST_URL, requestUrl)
            }
        }
    }

    class YLPhotoFrameViewHolder(val binding: CellPhotoFrameBinding) : RecyclerView.ViewHolder(binding.root)
    class YLPhotoFrameAdapter : RecyclerView.Adapter<YLPhotoFrameViewHolder>() {
        val cells = arrayListOf<YLPhotoFrameCell>()
        override fun getItemCount(): Int = this.cells.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YLPhotoFrameViewHolder {
            val binding = CellPhotoFrameBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.cell_photo_frame,
                    parent,
                    false
                )
            )
            return YLPhotoFrameViewHolder(binding)
        }

        override fun onBindViewHolder(holder: YLPhotoFrameViewHolder, position: Int) {
            // The lifecycle owner is the context or its base context. When neither is one, the
            // holder is left unbound and keeps the cell it showed before.
            val context = holder.itemView.context ?: return

            val lifecycleOwner = when (context) {
                is LifecycleOwner -> context
                is ContextWrapper -> context.baseContext as? LifecycleOwner
                else -> null
            } ?: return

            holder.binding.lifecycleOwner = lifecycleOwner
            holder.binding.cell = cells[position]
        }
    }

    /**
     * The first item gets the margin on its left, and every item gets it on its right. For margin
     * 8 this gives 8 at both ends and 8 between cells.
     */
    class SpaceItemDecoration(val margin: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) outRect.left = margin
            outRect.right = margin
        }
    }
}

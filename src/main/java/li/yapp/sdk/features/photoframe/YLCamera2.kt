/*
 * Drives one Camera2 device for a screen reached through CallBack. createCallBack builds the
 * listeners, openCamera opens the device on the screen's background handler, and onOpened starts a
 * repeating preview on the texture. lockFocus begins a still: process moves state through the
 * focus lock and exposure precapture on each capture result, then captureStillPicture pauses the
 * preview and shoots into the screen's surface, and unlockFocus restarts the preview. All of these
 * steps share one preview request builder, and a semaphore keeps an open from overlapping a close.
 */
package li.yapp.sdk.features.photoframe

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaActionSound
import android.os.Handler
import android.util.Size
import android.view.Surface
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * The photo-frame screen's camera (Camera2): opens the chosen camera, shows its preview on the
 * screen's texture and takes a still into the screen's image surface, focusing first where the
 * camera can and firing the flash where it has one.
 */
class YLCamera2(private val callBack: CallBack) {

    /** What the camera needs from its screen. */
    interface CallBack {
        /** The surface stills are taken into. */
        val surface: Surface?

        /** The preview's texture. */
        val texture: SurfaceTexture?

        /** The handler of the camera's background thread. */
        val backgroundHandler: Handler?

        /** The preview size chosen for the texture. */
        var previewSize: Size

        /**
         * When this returns null, openCamera returns without opening anything or reporting.
         */
        fun getContext(): Context?

        fun catchExceptionTakePicture(exception: Exception)

        /**
         * Receives failures to open the device or configure the session, and device errors, each
         * as an exception.
         */
        fun catchExceptionInitCamera(exception: Exception)

        /** The preview runs; called on the camera thread. */
        fun createdCameraPreviewSession()
    }

    /**
     * One permit. It is held from the start of an open until the device reports opened or
     * disconnected, so closeCamera waits out an open in progress.
     */
    private val openCloseLock = Semaphore(1)
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    /**
     * Kept from the preview session. lockFocus, runPrecaptureSequence and unlockFocus set triggers
     * on it and send it again, and a trigger stays set on it until unlockFocus resets it.
     */
    private var previewRequestBuilder: CaptureRequest.Builder? = null
    /**
     * One of the STATE_ constants. process acts only in the WAITING states, so results are ignored
     * in preview and once the still is under way.
     */
    private var state = STATE_PREVIEW
    /**
     * Read each time a request is built, so it must be set before the session is configured for
     * the preview to use auto flash.
     */
    private var flashSupported = false
    private var shutterSound: MediaActionSound? = null

    /**
     * lateinit: calling openCamera before createCallBack fails on stateCallback, and that failure
     * is reported through catchExceptionInitCamera.
     */
    private lateinit var stateCallback: CameraDevice.StateCallback
    private lateinit var captureCallback: CameraCaptureSession.CaptureCallback

    /** Builds the camera's callbacks; called once, before the camera is opened. */
    fun createCallBack() {
        stateCallback = object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                openCloseLock.release()
                // Stored before the session is built, because createCameraPreviewSession returns
                // at once without a device. The release above hands back the permit openCamera
                // took.
                cameraDevice = camera
                createCameraPreviewSession()
            }

            override fun onDisconnected(camera: CameraDevice) {
                // A disconnected device is closed and forgotten; no preview starts and the screen
                // is not told.
                openCloseLock.release()
                camera.close()
                cameraDevice = null
            }

            override fun onError(camera: CameraDevice, error: Int) {
                // Closes the device as for a disconnect, then reports the error code in the
                // exception message.
                onDisconnected(camera)
                callBack.catchExceptionInitCamera(IllegalStateException("camera error $error"))
            }
        }
        // Partial results are processed too, so the state moves as soon as any result reports the
        // change.
        captureCallback = object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) {
                process(partialResult)
            }

            override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
                process(result)
            }
        }
    }

    /**
     * Follows a still capture through focusing and exposure metering: the still is taken once the
     * focus is locked and the exposure has converged (or the camera reports neither).
     */
    private fun process(result: CaptureResult) {
        // Example: AF FOCUSED_LOCKED with AE SEARCHING runs the precapture (WAITING_PRECAPTURE). A
        // result with AE PRECAPTURE moves to WAITING_NON_PRECAPTURE, and one with AE CONVERGED
        // sets PICTURE_TAKEN and takes the still.
        when (state) {
            STATE_WAITING_LOCK -> {
                val afState = result.get(CaptureResult.CONTROL_AF_STATE)
                // With no AF state reported, the still is taken at once. An AF state other than
                // the two locked ones leaves state unchanged until the next result.
                if (afState == null) {
                    captureStillPicture()
                } else if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED ||
                    afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED
                ) {
                    val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                    if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                        state = STATE_PICTURE_TAKEN
                        captureStillPicture()
                    } else {
                        runPrecaptureSequence()
                    }
                }
            }
            STATE_WAITING_PRECAPTURE -> {
                val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                // Waits until metering has started or is not reported; FLASH_REQUIRED also counts
                // as started.
                if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE ||
                    aeState == CaptureRequest.CONTROL_AE_STATE_FLASH_REQUIRED
                ) {
                    state = STATE_WAITING_NON_PRECAPTURE
                }
            }
            STATE_WAITING_NON_PRECAPTURE -> {
                val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                // Any exposure state other than PRECAPTURE, a missing one included, ends the wait.
                if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                    state = STATE_PICTURE_TAKEN
                    captureStillPicture()
                }
            }
        }
    }

    fun setFlashSupport(supported: Boolean) {
        flashSupported = supported
    }

    fun loadShutterSound() {
        // While this is null or released, captureStillPicture shoots without the click.
        shutterSound = MediaActionSound().apply { load(MediaActionSound.SHUTTER_CLICK) }
    }

    fun releaseShutterSound() {
        shutterSound?.release()
        shutterSound = null
    }

    /**
     * Opens the camera with the given id; the preview starts once it is open. Without the camera
     * permission or a free camera the screen is told the camera could not be set up.
     */
    @SuppressLint("MissingPermission")
    fun openCamera(cameraId: String, width: Int, height: Int) {
        // Returns before anything else, so an already open camera stays open.
        val manager = callBack.getContext()?.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return
        // Closes any camera opened before, so reopening with another id first releases the old
        // device.
        closeCamera()
        try {
            // After a successful openCamera call the permit stays taken; stateCallback releases it
            // when the device opens or disconnects.
            if (!openCloseLock.tryAcquire(LOCK_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                throw RuntimeException("Time out waiting to lock camera opening.")
            }
            // Only an initial size; createCameraPreviewSession replaces it with previewSize.
            callBack.texture?.setDefaultBufferSize(width, height)
            manager.openCamera(cameraId, stateCallback, callBack.backgroundHandler)
        } catch (e: Exception) {
            // Gives the permit back and reports the failure, including the SecurityException
            // thrown without the camera permission.
            openCloseLock.release()
            callBack.catchExceptionInitCamera(e)
        }
    }

    fun closeCamera() {
        try {
            // Waits for an open in progress; the session is closed before its device.
            openCloseLock.acquire()
            captureSession?.close()
            captureSession = null
            cameraDevice?.close()
            cameraDevice = null
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        } finally {
            openCloseLock.release()
        }
    }

    private fun createCameraPreviewSession() {
        // Returns when the device or texture is gone; the preview then never starts and nothing is
        // reported.
        val device = cameraDevice ?: return
        val texture = callBack.texture ?: return
        try {
            texture.setDefaultBufferSize(callBack.previewSize.width, callBack.previewSize.height)
            val previewSurface = Surface(texture)
            // This request targets only the texture. The still surface joins the session but never
            // this request, so preview frames never reach it.
            val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(previewSurface) }
            previewRequestBuilder = builder
            // A request may target only surfaces configured in the session, so the still surface
            // is added now; listOfNotNull leaves it out when the screen has none. With a null
            // handler, the session callbacks run on the looper of the thread that delivered
            // onOpened.
            @Suppress("DEPRECATION")
            device.createCaptureSession(
                listOfNotNull(previewSurface, callBack.surface),
                object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        // The device was closed while the session was being configured, so the
                        // session is left unused.
                        if (cameraDevice == null) return
                        captureSession = session
                        try {
                            // Continuous-picture focus for the preview; lockFocus later triggers a
                            // lock on top of it.
                            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                            setAutoFlash(builder)
                            session.setRepeatingRequest(builder.build(), captureCallback, callBack.backgroundHandler)
                            callBack.createdCameraPreviewSession()
                        } catch (e: CameraAccessException) {
                            callBack.catchExceptionInitCamera(e)
                        }
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        callBack.catchExceptionInitCamera(IllegalStateException("camera session not configured"))
                    }
                },
                null,
            )
        } catch (e: CameraAccessException) {
            callBack.catchExceptionInitCamera(e)
        }
    }

    /** Starts a still capture by locking the focus; the still follows in [process]. */
    fun lockFocus() {
        val builder = previewRequestBuilder ?: return
        try {
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
            // Set before sending, so process reads the first result of this capture in
            // WAITING_LOCK.
            state = STATE_WAITING_LOCK
            // The repeating request was built earlier and does not change, so the START trigger
            // goes out only with this single capture.
            captureSession?.capture(builder.build(), captureCallback, callBack.backgroundHandler)
        } catch (e: CameraAccessException) {
            callBack.catchExceptionTakePicture(e)
        }
    }

    private fun runPrecaptureSequence() {
        val builder = previewRequestBuilder ?: return
        try {
            // Sent once, like the focus trigger; process then waits for exposure to enter and
            // leave precapture.
            builder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START)
            state = STATE_WAITING_PRECAPTURE
            captureSession?.capture(builder.build(), captureCallback, callBack.backgroundHandler)
        } catch (e: CameraAccessException) {
            callBack.catchExceptionTakePicture(e)
        }
    }

    /** Takes the still into the screen's image surface, then returns to the preview. */
    fun captureStillPicture() {
        // Returns with nothing reported when the device or the still surface is gone.
        val device = cameraDevice ?: return
        val surface = callBack.surface ?: return
        try {
            val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                addTarget(surface)
                set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            }
            setAutoFlash(builder)
            val session = captureSession ?: return
            // Stopping the preview and dropping queued captures lets the still go next; the
            // preview stays stopped until unlockFocus.
            session.stopRepeating()
            session.abortCaptures()
            // The click plays when the capture is queued, not when it completes.
            shutterSound?.play(MediaActionSound.SHUTTER_CLICK)
            session.capture(
                builder.build(),
                object : CameraCaptureSession.CaptureCallback() {
                    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
                        unlockFocus()
                    }
                },
                callBack.backgroundHandler,
            )
        } catch (e: Exception) {
            // Every exception, not only camera access errors, is reported as a capture failure.
            callBack.catchExceptionTakePicture(e)
        }
    }

    private fun unlockFocus() {
        val builder = previewRequestBuilder ?: return
        try {
            // CANCEL goes out once to release the focus lock. Then state returns to preview, and
            // both triggers are reset to IDLE before the repeating request resumes, so that
            // request does not re-trigger on every frame.
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL)
            setAutoFlash(builder)
            captureSession?.capture(builder.build(), captureCallback, callBack.backgroundHandler)
            state = STATE_PREVIEW
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE)
            builder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE)
            captureSession?.setRepeatingRequest(builder.build(), captureCallback, callBack.backgroundHandler)
        } catch (e: CameraAccessException) {
            callBack.catchExceptionTakePicture(e)
        }
    }

    private fun setAutoFlash(builder: CaptureRequest.Builder) {
        // Without flash support, the AE mode stays as the request template sets it.
        if (flashSupported) {
            builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
        }
    }

    /** Orders sizes by their area. */
    class CompareSizesByArea : Comparator<Size> {
        /**
         * Areas are multiplied as Long and only the sign is returned; for example, 1920x1080
         * (2,073,600) against 1280x720 (921,600) gives 1.
         */
        override fun compare(lhs: Size, rhs: Size): Int =
            java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
    }

    companion object {
        private const val STATE_PREVIEW = 0
        private const val STATE_WAITING_LOCK = 1
        private const val STATE_WAITING_PRECAPTURE = 2
        private const val STATE_WAITING_NON_PRECAPTURE = 3
        private const val STATE_PICTURE_TAKEN = 4
        /**
         * How long openCamera waits for the permit before failing.
         */
        private const val LOCK_TIMEOUT_MS = 2500L

        /**
         * The smallest of the choices at least as large as the view, within the maximum and with
         * the aspect ratio's proportions; failing that the largest smaller one; failing both the
         * first choice.
         */
        fun chooseOptimalSize(
            choices: Array<Size>,
            textureViewWidth: Int,
            textureViewHeight: Int,
            maxWidth: Int,
            maxHeight: Int,
            aspectRatio: Size,
        ): Size {
            // Example: choices 1920x1080, 1440x1080 and 640x480, view 1000x700, maximum 1920x1080,
            // aspect 4:3. 1920x1080 fails the ratio (1920*3/4 = 1440, not 1080). 1440x1080 is big
            // enough and 640x480 is not, so 1440x1080 is returned.
            val bigEnough = ArrayList<Size>()
            val notBigEnough = ArrayList<Size>()
            val w = aspectRatio.width
            val h = aspectRatio.height
            for (option in choices) {
                // Integer division: a size passes only when width*h/w, rounded down, equals its
                // height exactly.
                if (option.width <= maxWidth && option.height <= maxHeight && option.height == option.width * h / w) {
                    if (option.width >= textureViewWidth && option.height >= textureViewHeight) {
                        bigEnough.add(option)
                    } else {
                        notBigEnough.add(option)
                    }
                }
            }
            return when {
                bigEnough.isNotEmpty() -> Collections.min(bigEnough, CompareSizesByArea())
                notBigEnough.isNotEmpty() -> Collections.max(notBigEnough, CompareSizesByArea())
                else -> choices[0]
            }
        }
    }
}

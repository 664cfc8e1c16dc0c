/*
 * Gives AR screens one ARCore session tied to the fragment lifecycle. onResume checks the camera
 * permission, creates the session through createSession when none exists and then resumes it.
 * onPause pauses the session and onDestroy closes it. Subclasses supply only the error message and
 * configureSession, which runs once for each created session before it is stored.
 */
package li.yapp.sdk.features.ar.presentation.view

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import arcore.ArPermissionResultHandler
import com.google.ar.core.ArCoreApk
import com.google.ar.core.Session
import com.google.ar.core.exceptions.CameraNotAvailableException
import com.google.ar.core.exceptions.UnavailableException
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.view.ViewClickHandler

/**
 * The base of the AR screens: asks for the camera, makes sure ARCore is installed and runs an
 * ARCore session while the screen is in front. A refused camera shows [permissionErrorMessageId].
 */
abstract class YLARCoreBaseFragment : Fragment() {

    /** The message shown when the camera may not be used. */
    @get:StringRes
    abstract val permissionErrorMessageId: Int

    /** Made with the fragment, as its request launcher must be registered before it is created. */
    private val permissionManager = PermissionManager(this, lifecycle) { activity }

    /** The running session; null until the camera is allowed and ARCore is there. */
    protected var session: Session? = null
        private set

    /**
     * Set once requestInstall returns INSTALL_REQUESTED, so later calls pass false and don't open
     * the install prompt again.
     */
    private var installRequested = false

    /** Sets up a new session (its configuration, its image database). */
    protected abstract fun configureSession(session: Session)

    override fun onResume() {
        super.onResume()
        val camera = listOf(PermissionManager.Permission.CAMERA)
        // Nothing is created without the permission. The permission dialog pauses the screen, and
        // this check runs again when the screen resumes.
        if (!permissionManager.checkPermissionStates(camera).allGranted) {
            permissionManager.requestPermissionsIfNeed(camera, ArPermissionResultHandler(this))
            return
        }
        // The session is kept across pause and resume. A null from createSession (no activity, an
        // install pending or no support) skips the resume.
        val session = session ?: createSession() ?: return
        try {
            session.resume()
        } catch (e: CameraNotAvailableException) {
            // Dropping the reference makes the next onResume build a new session instead of
            // resuming this one.
            this.session = null
            (activity as? YLARCoreActivity)?.showNotSupportedDialog(true)
        }
    }

    override fun onPause() {
        super.onPause()
        session?.pause()
    }

    override fun onDestroy() {
        session?.close()
        // Cleared so the field never points at a closed session.
        session = null
        super.onDestroy()
    }

    /** A close button finishes the AR screen. */
    protected fun setCloseButton(button: android.view.View) {
        button.setOnClickListener(ViewClickHandler(this, 1))
    }

    /**
     * Makes the session, first asking the user to install ARCore when it is missing (the screen
     * resumes again after the install). A device without ARCore support gets the not-supported
     * dialog.
     */
    private fun createSession(): Session? {
        val activity = activity ?: return null
        return try {
            // The first call passes true. After INSTALL_REQUESTED the screen resumes and this runs
            // again with false, and any other status builds the session.
            when (ArCoreApk.getInstance().requestInstall(activity, !installRequested)) {
                ArCoreApk.InstallStatus.INSTALL_REQUESTED -> {
                    installRequested = true
                    null
                }
                else -> Session(activity).also {
                    configureSession(it)
                    session = it
                }
            }
        } catch (e: UnavailableException) {
            (activity as? YLARCoreActivity)?.showNotSupportedDialog(true)
            null
        }
    }

    companion object
}

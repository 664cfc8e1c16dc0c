/*
 * Runs permission requests one dialog at a time through a single registered
 * RequestMultiplePermissions launcher. Each request enters queue, and launchNext takes the first
 * one when none is current. It drops permissions this API level doesn't ask for, splits off
 * background location on API 30 and up, and launches the rest. onResult maps the answers back onto
 * the request, calls its callback and starts the next request. The IfNeed variants ask only for
 * what is missing, and the suspend variants wrap the callback ones.
 */
package li.yapp.sdk.core.presentation

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Checks and requests runtime permissions for an activity or a fragment.
 *
 * The launcher is registered when the manager is made, so the manager must be made before its
 * host is created (it is, by injection). Requests run one at a time; a request made while another
 * is on screen waits for it.
 */
class PermissionManager(
    resultCaller: ActivityResultCaller,
    lifecycle: Lifecycle,
    private val activityGetter: () -> FragmentActivity?,
) {

    /**
     * A permission of the platform. [minSdk] is the first API level that asks for it at run time;
     * below it the permission counts as granted.
     */
    enum class Permission(val manifestName: String, val minSdk: Int = Build.VERSION_CODES.M) {
        /**
         * minSdk defaults to 23, below which permissions are granted at install, so isGranted
         * counts them as granted.
         */
        CAMERA(Manifest.permission.CAMERA),
        WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
        ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
        /**
         * Asked at run time from API 29; on 30 and up launchNext asks for it in a dialog of its
         * own.
         */
        ACCESS_BACKGROUND_LOCATION(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Build.VERSION_CODES.Q),
        /**
         * Asked at run time from API 33; below that it counts as granted without a dialog.
         */
        POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS, Build.VERSION_CODES.TIRAMISU),
    }

    /**
     * The permission sets a welcome page can ask for, as named by the server, with the platform
     * permissions each one needs.
     */
    enum class Permissions(val permissions: List<Permission>) {
        PUSH(listOf(Permission.POST_NOTIFICATIONS)),
        /**
         * GEO_PUSH_LOCATION and TANGERINE ask for the same three permissions; on API 30 and up
         * each becomes two dialogs, foreground first.
         */
        GEO_PUSH_LOCATION(
            listOf(
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_BACKGROUND_LOCATION,
            ),
        ),
        TANGERINE(
            listOf(
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_BACKGROUND_LOCATION,
            ),
        ),
    }

    /**
     * The state of each checked permission: granted ones, the ones still to request, and among
     * those the ones the user has already denied once (the platform would show a rationale).
     */
    data class PermissionStates(
        val grantedPermissions: List<Permission>,
        val requireRequestPermissions: List<Permission>,
        val preDeniedPermissions: List<Permission>,
    ) {
        /**
         * True when nothing is left to request, which includes an empty list.
         */
        val allGranted: Boolean
            get() = requireRequestPermissions.isEmpty()
    }

    data class PermissionRequestResult(
        val grantedPermissions: List<Permission>,
        val deniedPermissions: List<Permission>,
    ) {
        val allGranted: Boolean
            get() = deniedPermissions.isEmpty()
    }

    /**
     * Runs [onGranted] once every permission is granted, asking for the missing ones on [start].
     */
    inner class PermissionRequest(private val permissions: List<Permission>) {
        /**
         * Set by doOnGranted; a later call replaces the block, and nothing runs on denial.
         */
        private var onGranted: (() -> Unit)? = null

        fun doOnGranted(block: () -> Unit): PermissionRequest = apply { onGranted = block }

        fun start() {
            // Asks only for missing permissions, so when all are granted the block runs at once
            // without a dialog.
            requestPermissionsIfNeed(permissions) { result ->
                if (result.allGranted) onGranted?.invoke()
            }
        }
    }

    private class PendingRequest(
        val permissions: List<Permission>,
        val callback: (PermissionRequestResult) -> Any?,
    )

    /**
     * Requests waiting their turn, taken from the front; the split parts of a request go back in
     * at the front, so they run before any others.
     */
    private val queue = ArrayDeque<PendingRequest>()

    /**
     * The request whose dialog is on screen; while this is set, launchNext does nothing.
     */
    private var current: PendingRequest? = null

    /**
     * True from the result of a request until the host pauses again, so that the resume which
     * follows the permission dialog can be told from an ordinary one.
     */
    var resumeFromRequestPermission: Boolean = false
        private set

    /**
     * Registered in the constructor; its callback passes every dialog's answers to onResult.
     */
    private val launcher: ActivityResultLauncher<Array<String>> =
        resultCaller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            onResult(grants)
        }

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                // The pause caused by the dialog itself comes while the request is on screen.
                if (current == null) resumeFromRequestPermission = false
            }
        })
    }

    fun checkPermissionStates(permissions: List<Permission>): PermissionStates {
        val activity = activityGetter()
        val granted = mutableListOf<Permission>()
        val require = mutableListOf<Permission>()
        val preDenied = mutableListOf<Permission>()
        for (permission in permissions) {
            // With no activity, every permission at or above its minSdk lands in require and none
            // in preDenied.
            if (isGranted(activity, permission)) {
                granted.add(permission)
            } else {
                require.add(permission)
                if (activity != null &&
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.manifestName)
                ) {
                    preDenied.add(permission)
                }
            }
        }
        return PermissionStates(granted, require, preDenied)
    }

    /**
     * Asks for all [permissions], granted or not, and calls [callback] with the result; what the
     * callback returns is ignored.
     */
    fun requestPermissions(permissions: List<Permission>, callback: (PermissionRequestResult) -> Any?) {
        queue.addLast(PendingRequest(permissions, callback))
        // launchNext returns at once if another request is on screen, and this one waits in queue.
        launchNext()
    }

    /**
     * Cancelling the caller doesn't remove the request from queue: its dialog still runs, and the
     * isActive check drops the result.
     */
    suspend fun requestPermissions(permissions: List<Permission>): PermissionRequestResult =
        suspendCancellableCoroutine { continuation ->
            requestPermissions(permissions) { result ->
                if (continuation.isActive) continuation.resume(result)
            }
        }

    /**
     * Asks only for the permissions not granted yet; the result holds the ones granted before as
     * granted.
     */
    fun requestPermissionsIfNeed(permissions: List<Permission>, callback: (PermissionRequestResult) -> Any?) {
        val states = checkPermissionStates(permissions)
        // With everything granted, the callback runs at once without queueing, even while another
        // dialog is on screen.
        if (states.allGranted) {
            callback(PermissionRequestResult(states.grantedPermissions, emptyList()))
            return
        }
        // Example: with FINE granted and COARSE not, only COARSE is asked, and the result lists
        // FINE plus whatever the dialog granted.
        requestPermissions(states.requireRequestPermissions) { result ->
            callback(
                PermissionRequestResult(
                    states.grantedPermissions + result.grantedPermissions,
                    result.deniedPermissions,
                ),
            )
        }
    }

    suspend fun requestPermissionsIfNeed(permissions: List<Permission>): PermissionRequestResult =
        suspendCancellableCoroutine { continuation ->
            requestPermissionsIfNeed(permissions) { result ->
                if (continuation.isActive) continuation.resume(result)
            }
        }

    /**
     * Call doOnGranted before start, so the block is set when the result comes back.
     */
    fun withPermission(vararg permissions: Permission): PermissionRequest =
        PermissionRequest(permissions.toList())

    private fun launchNext() {
        if (current != null) return
        val next = queue.removeFirstOrNull() ?: return
        // Permissions the platform does not ask for at this API level are granted without a dialog.
        val asked = next.permissions.filter { Build.VERSION.SDK_INT >= it.minSdk }
        // From API 30 background location is asked on its own, after the foreground permissions.
        val background = Permission.ACCESS_BACKGROUND_LOCATION
        // The split happens only when background comes with other permissions; background alone
        // goes straight to a dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            background in asked && asked.any { it != background }
        ) {
            // The foreground part runs first. Its callback checks whether FINE or COARSE is now
            // granted: if so, it queues the background part at the front and merges both results
            // for the original callback; if not, background is reported denied without being
            // asked. Example: GEO_PUSH_LOCATION on API 31 with COARSE granted in the first dialog
            // opens a second dialog for background alone.
            queue.addFirst(PendingRequest(next.permissions - background) { first ->
                val activity = activityGetter()
                if (isGranted(activity, Permission.ACCESS_FINE_LOCATION) ||
                    isGranted(activity, Permission.ACCESS_COARSE_LOCATION)
                ) {
                    queue.addFirst(PendingRequest(listOf(background)) { second ->
                        next.callback(
                            PermissionRequestResult(
                                first.grantedPermissions + second.grantedPermissions,
                                first.deniedPermissions + second.deniedPermissions,
                            ),
                        )
                    })
                } else {
                    next.callback(
                        PermissionRequestResult(first.grantedPermissions, first.deniedPermissions + background),
                    )
                }
            })
            // Picks up the foreground part just queued.
            launchNext()
            return
        }
        // Example: POST_NOTIFICATIONS alone on API 31 leaves nothing to ask, so the callback gets
        // it as granted and the next request starts.
        if (asked.isEmpty()) {
            next.callback(PermissionRequestResult(next.permissions, emptyList()))
            launchNext()
            return
        }
        // Set before the launch, so requests that arrive meanwhile wait in queue.
        current = next
        // Raised just before the dialog, so it is already true when the host pauses for it.
        isRequestingPermission = true
        // distinct keeps a name listed twice from being sent twice.
        launcher.launch(asked.map { it.manifestName }.distinct().toTypedArray())
    }

    private fun onResult(grants: Map<String, Boolean>) {
        // A result that arrives with no current request is ignored.
        val request = current ?: return
        current = null
        // Set before the callback runs, so code in the callback already sees it.
        resumeFromRequestPermission = true
        val activity = activityGetter()
        // A permission missing from the answers, such as one below its minSdk, falls back to
        // isGranted. For example, CAMERA with POST_NOTIFICATIONS on API 31 asks only for CAMERA,
        // and the API check counts POST_NOTIFICATIONS as granted.
        val (granted, denied) = request.permissions.partition { permission ->
            grants[permission.manifestName] ?: isGranted(activity, permission)
        }
        request.callback(PermissionRequestResult(granted, denied))
        // Started after the callback, so a request the callback puts at the front of queue runs
        // next.
        launchNext()
    }

    private fun isGranted(activity: FragmentActivity?, permission: Permission): Boolean {
        if (Build.VERSION.SDK_INT < permission.minSdk) return true
        // Without an activity nothing can be checked, so any permission at or above its minSdk
        // counts as not granted.
        if (activity == null) return false
        return ContextCompat.checkSelfPermission(activity, permission.manifestName) ==
            PackageManager.PERMISSION_GRANTED
    }

    companion object {
        /**
         * Set while a permission dialog is requested; cleared two seconds after the screen resumes
         * (PermissionsLauncherCoroutine).
         */
        @JvmStatic
        var isRequestingPermission: Boolean = false

        /**
         * Either location permission is enough for an approximate location.
         */
        val minimumLocationPermissions: List<Permission> = listOf(
            Permission.ACCESS_COARSE_LOCATION,
        )
    }
}

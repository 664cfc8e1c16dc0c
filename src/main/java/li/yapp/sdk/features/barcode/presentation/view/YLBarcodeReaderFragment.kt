/*
 * Shows a Compose barcode reader screen and gates it behind two checks, run in order once the view
 * exists. The first checks Google Play services and installs the ML Kit barcode scanning module.
 * The second checks camera permission. Only when both pass is the view model told the reader is
 * ready; each failure shows a dialog and stops the chain. Barcode formats, history visibility and
 * a completion string come from arguments set by newInstance. The completion string keys saved
 * reads and is passed to the history screen.
 */
package li.yapp.sdk.features.barcode.presentation.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.mlkit.vision.barcode.BarcodeScanning
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.view.dialog.PermissionDialogManager
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreen
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel

@AndroidEntryPoint
internal class YLBarcodeReaderFragment : Hilt_YLBarcodeReaderFragment() {
    companion object {
        private const val TAG = "YLBarcodeReaderFragment"
        /**
         * Builds the fragment with its arguments bundle; the keys written here must match those
         * read by the lazy properties below.
         */
        fun newInstance(
            barcodeFormats: Int,
            showHistory: Boolean,
            completion: String
        ): YLBarcodeReaderFragment {
            return YLBarcodeReaderFragment().apply {
                arguments = bundleOf(
                    "EX_BARCODE_FORMATS" to barcodeFormats,
                    "EX_HISTORY" to showHistory,
                    "EX_BARCODE_COMPLETION" to completion,
                )
            }
        }
    }

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var repository: YLBarcodeReaderHistoryRepository

    private val viewModel: YLBarcodeReaderViewModel by viewModels()

    private val requiredPermissions = listOf(
        PermissionManager.Permission.CAMERA
    )

    /**
     * Read lazily, on first use, after the arguments are attached. Falls back to 256 only when
     * there is no arguments bundle at all, since getInt returns 0 for a key missing from a bundle
     * that exists.
     */
    private val barcodeFormats by lazy {
        arguments?.getInt("EX_BARCODE_FORMATS") ?: 256
    }
    private val showsHistory by lazy { arguments?.getBoolean("EX_HISTORY", false) ?: false }
    /**
     * Falls back to an empty string, so saving and the history screen always get a non-null key.
     */
    private val completion by lazy { arguments?.getString("EX_BARCODE_COMPLETION", "") ?: "" }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Result handling goes to a BarcodeResultHandler bound to this fragment, and the history
        // button replaces this fragment with the history screen.
        return ComposeView(requireContext()).apply {
            setContent {
                BarcodeReaderScreen(
                    barcodeFormats = barcodeFormats,
                    isShowHistoryButton = showsHistory,
                    onClickBarcodeHistory = { navigateToBarcodeReaderHistory() },
                    onFinish = { BarcodeResultHandler(this@YLBarcodeReaderFragment).invoke(it) },
                    viewModel = viewModel
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends screen tracking on every resume, not only on first display.
        AnalyticsManager.sendScreenTrackingForCodeReader(activity as Activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view lifecycle scope, so the checks are cancelled if the view is destroyed.
        // Permission is requested only after the module check succeeds, and barcodeReaderReady
        // runs only when both checks return true.
        viewLifecycleOwner.lifecycleScope.launch {
            if (!checkGooglePlayServiceModule()) return@launch
            if (!checkPermission()) return@launch
            viewModel.barcodeReaderReady()
        }
    }

    /**
     * GooglePlayServiceが有効かつダウンロード済みモジュールがあるか確認
     * GooglePlayServiceの有効性が確認できる場合は、ダウンロード済みモジュールが無いときダウンロードを実施
     */
    private suspend fun checkGooglePlayServiceModule(): Boolean {
        val context = this.context ?: return false
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        if (status != ConnectionResult.SUCCESS) {
            // Shows the Play services error dialog for any status other than success, with 9001 as
            // its request code; the reader never becomes ready in this case.
            googleApiAvailability.getErrorDialog(requireActivity(), status, 9001, null)?.show()
            return false
        }

        // Install the barcode scanning module if it is not downloaded yet
        viewModel.settingDownloadStart()
        // settingDownloadStart and settingDownloadEnd bracket this wait, which suspends until the
        // install reaches a final state or the task result arrives.
        val isInstallComplete = requireActivity().let {
            installModuleIfNeeded(it, BarcodeScanning.getClient())
        }

        viewModel.settingDownloadEnd()
        // On a failed install, a launch error dialog is shown under TAG; dismissing it leaves the
        // reader not ready.
        if (!isInstallComplete) {
            YLMessageDialog.newInstance(
                null,
                getString(R.string.barcode_reader_launch_error),
                getString(android.R.string.ok),
            ).apply {
                setPositiveClickListener {
                    this.dismiss()
                }
            }.show(childFragmentManager, TAG)
            return false
        }
        return true
    }

    /**
     * パーミッションチェック
     * @return パーミッション状態
     */
    private suspend fun checkPermission(): Boolean {
        // Suspends until the permission request returns; requiredPermissions holds only the camera
        // permission.
        val permissionResult = permissionManager.requestPermissionsIfNeed(requiredPermissions)
        if (!permissionResult.allGranted) {
            // If any permission is denied and the fragment is still attached, a dialog is shown
            // whose button finishes the hosting activity. False is returned either way.
            activity?.let { activity ->
                PermissionDialogManager.showMessageDialog(
                    activity,
                    childFragmentManager,
                    null,
                    message = getString(R.string.not_found_storage_permission_codereader),
                    onClickListener = { _, _ -> activity.finish() }
                )
            }
        }
        return permissionResult.allGranted
    }

    /**
     * A read in the barcode tab, where no reader activity answers a caller: kept in the tab's
     * history, as the reader activity keeps it, then opened.
     */
    fun openRead(url: String) {
        lifecycleScope.launch {
            // A failed save is swallowed so the redirect still happens; the save finishes before
            // the redirect because both run in the same coroutine.
            runCatching { repository.save(completion, url) }
            YLRouter.redirectToUrl(this@YLBarcodeReaderFragment, url)
        }
    }

    fun navigateToBarcodeReaderHistory() {
        // Replaces the R.id.content container in the parent manager and adds the change to the
        // back stack. Back returns to this reader, whose recreated view runs the checks again.
        parentFragmentManager.commit {
            replace(
                R.id.content,
                YLBarcodeReaderHistoryFragment.newInstance(completion)
            )
            setTransition(FragmentTransaction.TRANSIT_NONE)
            addToBackStack(null)
        }
    }

    private suspend fun installModuleIfNeeded(
        activity: Activity,
        optionalModuleApi: OptionalModuleApi,
    ): Boolean {
        // The listener and client are held outside the suspend block so the listener can be
        // unregistered after the coroutine resumes.
        var listener: InstallStatusListener? = null
        var moduleInstallClient: ModuleInstallClient? = null
        val isInstalled = suspendCoroutine<Boolean> { continuation ->
            listener = InstallStatusListener { update ->
                // Resume only once the install has reached a final state
                when (update.installState) {
                    // Resumes with true only for state 4, and with false for states 0, 3 and 5;
                    // any other state keeps the coroutine suspended until the next update.
                    0, 3, 4, 5 -> {
                        continuation.resume(update.installState == 4)
                    }
                    else -> return@InstallStatusListener
                }
            }

            val request = ModuleInstallRequest.newBuilder()
                .addApi(optionalModuleApi)
                .setListener(listener!!)
                .build()
            val client = ModuleInstall.getClient(activity)
            client.installModules(request).apply {
                // A success response resumes only when the modules were already installed;
                // otherwise the status listener above supplies the result.
                addOnSuccessListener { response ->
                    if (response.areModulesAlreadyInstalled()) {
                        continuation.resume(true)
                    }
                }
                // If the install task fails, the coroutine resumes with false.
                addOnFailureListener {
                    continuation.resume(false)
                }
            }
            moduleInstallClient = client
        }
        // Unregisters the status listener once a result has arrived, so later updates are not
        // delivered.
        listener?.let { moduleInstallClient?.unregisterListener(it) }
        return isInstalled
    }
}

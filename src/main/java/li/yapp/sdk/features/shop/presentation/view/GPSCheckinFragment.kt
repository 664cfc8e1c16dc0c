/*
 * A viewless fragment that runs a location-based check-in. On creation it checks fine location
 * permission and then either starts the search or requests the permission. The search shows a
 * search dialog and listens to both GPS and network updates. It stops at the first fix under 500 m
 * accuracy or after 30 seconds, then asks the use case for nearby shops and shows a shop list or
 * an error dialog. The listener and the timeout cancel each other through the shared
 * locationManager and locationTimeout fields, and every ending path calls closeFragment to dismiss
 * the search dialog and remove this fragment.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.location.LocationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.util.SKUUtil
import li.yapp.sdk.features.shop.domain.entity.Shop
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class GPSCheckinFragment : Hilt_GPSCheckinFragment() {

    @Inject
    lateinit var useCase: CheckinUseCase

    @Inject
    lateinit var skuUtil: SKUUtil

    @Inject
    lateinit var permissionManager: PermissionManager

    private lateinit var gpsDialogCloseListener: GPSCheckinCloseListener

    /**
     * Read once from the arguments set by startCheckin; a missing value becomes an empty string,
     * which checkin reports as a connection error.
     */
    internal val checkinId: String by lazy {
        arguments?.getString(CHECKIN_ID_ARG, "") ?: ""
    }

    /**
     * Returning null makes this a viewless fragment whose only output is the dialogs it puts on
     * the activity's fragment manager.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // LifecycleObserver
        activity?.lifecycle?.addObserver(RemoveDialogLifecycleObserver())

        // Created before any permission path runs, so startLocationSearch can hand it to the
        // search dialog.
        gpsDialogCloseListener = GPSCheckinCloseListener(this)

        permissionManager?.let { permissionManager ->
            val permissionState = permissionManager.checkPermissionStates(requiredPermissions)

            // The search starts at once only when nothing was denied before and every permission
            // is granted; otherwise a request is made with a PermissionResultAction bound to this
            // fragment.
            if (permissionState.preDeniedPermissions.isNotEmpty()) {
                permissionManager.requestPermissions(requiredPermissions, PermissionResultAction(this))
            } else {
                if (permissionState.allGranted) {
                    startLocationSearch(true)
                } else {
                    permissionManager.requestPermissions(requiredPermissions, PermissionResultAction(this))
                }
            }
        }
    }

    /**
     * The search dialog is dismissed first, then this fragment's removal is committed
     * asynchronously on the activity's fragment manager.
     */
    fun closeFragment() {
        dismissGpsDialog()
        activity?.supportFragmentManager?.run {
            beginTransaction()
                .remove(this@GPSCheckinFragment)
                .commit()
        }
    }

    fun dismissGpsDialog() {
        activity?.supportFragmentManager?.run {
            (findFragmentByTag(YLGPSDialog.TAG) as? YLGPSDialog)?.run {
                dismiss()
            }
        }
    }

    /**
     * With false, only the settings dialog is shown and the fragment is not closed.
     */
    fun startLocationSearch(isGrantedPermission: Boolean) {
        if (isGrantedPermission) {
            // Replace any shown search dialog with a fresh one
            requireActivity().run {
                // An existing dialog is removed with commitNow so that show under the same tag
                // does not leave two search dialogs.
                supportFragmentManager.let { fragmentManager ->

                    fragmentManager.findFragmentByTag(YLGPSDialog.TAG)?.let { dialog ->
                        fragmentManager.beginTransaction().remove(dialog).commitNow()
                    }

                    val dialog = YLGPSDialog.newInstance(getString(R.string.checkin_dialog_shop_search))
                    dialog.dialogCloseListener = gpsDialogCloseListener
                    dialog.show(fragmentManager, YLGPSDialog.TAG)
                }
            }

            // requestLocationUpdates throws SecurityException without this permission, so it is
            // checked again even when the caller reports it granted.
            val fineLocationPermission = ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )

            if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
                showGpsErrorDialog()
                closeFragment()
                return
            }

            locationManager = ContextCompat.getSystemService(requireActivity(), LocationManager::class.java)

            if (locationManager != null) {
                // Each flag defaults to false if the manager reference was cleared, so a null
                // manager falls through to the settings branch.
                val isGPSEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
                val isNetworkEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false

                if (isGPSEnabled || isNetworkEnabled) {
                    // Both providers feed the same listener with a 1000 ms minimum interval and a
                    // 100 m minimum distance; whichever first delivers a fix under 500 m wins.
                    locationManager?.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        1000,
                        100f,
                        locationListener
                    )
                    locationManager?.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        1000,
                        100f,
                        locationListener
                    )

                    // Ends the location search after 30 seconds
                    locationTimeout = Single.timer(30, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { _ ->
                            // Stops the location search and gives up.
                            locationManager?.removeUpdates(locationListener)
                            // When the timer fires, no usable fix arrived in 30 seconds, so
                            // updates are removed before the error is shown.
                            showGpsErrorDialog()
                            closeFragment()
                        }
                } else {
                    // Both providers are off, so ask the user to turn on location
                    showGpsSettingsDialog()
                    closeFragment()
                }
            } else {
                showGpsErrorDialog()
                closeFragment()
            }
        } else {
            // Permission was refused, so the user is sent toward settings; the fragment stays
            // added.
            showGpsSettingsDialog()
        }
    }

    /**
     * Runs on the first accurate fix; the empty id and mock-location checks end the flow before
     * any network call.
     */
    private fun checkin(location: Location) {
        if (checkinId.isEmpty()) {
            showConnectionErrorDialog()
            closeFragment()
            return
        }

        // Preview builds skip the mock check entirely, and QA apps accept mock locations too.
        if (!BaseApplication.isPreview(requireContext())) {
            if (!skuUtil.isQAApp() && LocationCompat.isMock(location)) {
                // 정상적인 기기에서 mockLocation 에러 처리
                YLCheckinErrorDialog.show(
                    fragmentManager = requireActivity().supportFragmentManager,
                    message = requireActivity().getString(R.string.checkin_dialog_mock_location),
                    positiveText = requireActivity().getString(R.string.checkin_dialog_ok)
                )
                closeFragment()
                return
            }
        }

        // Launched in the activity's scope, so the request keeps running after this fragment is
        // removed; the isAdded check then stops any dialog from being shown by a detached
        // fragment.
        requireActivity().lifecycleScope.launch {
            val shops = useCase.getShops(checkinId, location)
            if (!isAdded) return@launch
            if (shops.isEmpty()) {
                showShopEmptyDialog()
            } else {
                showShopListDialog(shops)
            }
            // Both result dialogs live on the activity's fragment manager, so removing this
            // fragment leaves them showing.
            closeFragment()
        }
    }

    internal fun showShopEmptyDialog() {
        YLCheckinErrorDialog.show(
            fragmentManager = requireActivity().supportFragmentManager,
            message = requireActivity().getString(R.string.checkin_dialog_shop_empty),
            positiveText = requireActivity().getString(R.string.checkin_dialog_cancel)
        )
    }

    /**
     * A previous list dialog under the same fixed tag is removed synchronously before the new one
     * is shown.
     */
    internal fun showShopListDialog(shops: List<Shop>) {
        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.findFragmentByTag("YLShopListDialogFragment")?.let { dialog ->
            fragmentManager.beginTransaction().remove(dialog).commitNow()
        }
        YLShopListDialog.newInstance(
            requireActivity().getString(R.string.checkin_dialog_shop_selection),
            shops
        ).show(fragmentManager, "YLShopListDialogFragment")
    }

    fun showGpsErrorDialog() {
        YLCheckinErrorDialog.show(
            fragmentManager = requireActivity().supportFragmentManager,
            message = requireActivity().getString(R.string.checkin_dialog_gps_error),
            positiveText = requireActivity().getString(R.string.checkin_dialog_ok)
        )
    }

    /**
     * Unlike the other error dialogs, this one has a positive action (GpsSettingsClickListener
     * bound to this fragment) and a cancel button.
     */
    fun showGpsSettingsDialog() {
        YLCheckinErrorDialog.show(
            fragmentManager = requireActivity().supportFragmentManager,
            message = requireActivity().getString(R.string.checkin_dialog_gps_setting_error),
            positiveText = requireActivity().getString(R.string.checkin_dialog_settings),
            positiveListener = GpsSettingsClickListener(this),
            negativeText = requireActivity().getString(R.string.checkin_dialog_cancel)
        )
    }

    fun showConnectionErrorDialog(){
        YLCheckinErrorDialog.show(
            fragmentManager = requireActivity().supportFragmentManager,
            message = requireActivity().getString(R.string.checkin_dialog_connection_error),
            positiveText = requireActivity().getString(R.string.checkin_dialog_ok)
        )
    }

    /**
     * Fires on the activity's first onStop and unregisters itself, so it closes the fragment at
     * most once.
     */
    inner class RemoveDialogLifecycleObserver : DefaultLifecycleObserver {

        override fun onStop(owner: LifecycleOwner) {
            closeFragment()
            owner.lifecycle.removeObserver(this)
        }
    }

    /**
     * Property initializers run at construction, before onCreate reads this list.
     */
    private val requiredPermissions = listOf(
        PermissionManager.Permission.ACCESS_FINE_LOCATION
    )

    /**
     * Fixes that are not accurate enough are ignored, and the listener stays registered until a
     * good fix arrives or the timeout removes it.
     */
    val locationListener: LocationListener = object : LocationListener {

        override fun onLocationChanged(location: Location) {
            // Only fixes accurate to within 500 m are used
            if (location.accuracy < 500) {
                // Updates from both providers are removed and the timer is disposed before
                // checking in, so the timeout cannot show an error for a fix already in use.
                locationManager?.removeUpdates(this)
                locationTimeout?.dispose()

                checkin(location)
            }
        }
    }

    /**
     * Set in startLocationSearch and read by the listener and the timeout to unregister updates;
     * null until a search starts.
     */
    var locationManager: LocationManager? = null

    /**
     * Holds the 30-second timer so that the first accurate fix can cancel it.
     */
    var locationTimeout: Disposable? = null

    companion object {
        const val TAG = "GPSCheckinFragment"
        const val CHECKIN_ID_ARG = "check_in_id"

        /**
         * The removal of any existing instance and the add of the new one are both asynchronous
         * commits, queued in that order on the same manager.
         */
        fun startCheckin(fragmentManager: FragmentManager, id: String) {
            fragmentManager.findFragmentByTag(TAG)?.also {
                fragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commit()
            }

            GPSCheckinFragment().apply {
                arguments = Bundle().apply {
                    putString(CHECKIN_ID_ARG, id)
                }
            }.also {
                fragmentManager.beginTransaction().add(it, TAG).commit()
            }
        }
    }
}

/*
 * Runs the app's main screen: a content area in R.id.content with a navigation bar above it, a
 * Compose tab bar below it, a music player container and a progress bar. onCreate inflates the
 * binding and sets the layout constraints, then creates the tab bar and launches four collectors,
 * each given this activity. It also installs the fragment and back-press handlers, runs the
 * permission and notification setup, and handles the launch intent. The field tabBarVisibility
 * holds the tab bar visibility the screen intends, while the soft keyboard listener and onPause
 * only change the view for a while and restore it from that field. The music player is put in
 * place by fragment transactions and slid in and out with ValueAnimators, and
 * inMusicFragmentAnimation stops two slide-ins from overlapping. The notification receiver and the
 * sign-in check run in onResume, and the receiver is unregistered in onPause.
 */
package li.yapp.sdk.core.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.config.YLRouterRedirectResult
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.makeNetworkWarningSnackbar
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.extension.addSoftKeyboardStateChangeListener
import li.yapp.sdk.core.presentation.extension.removeSoftKeyboardStateChangeListener
import li.yapp.sdk.core.presentation.extension.OnSoftKeyBoardStateChangeListener
import li.yapp.sdk.core.presentation.extension.updateProgressWithAnimation
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.core.presentation.view.interfaces.FragmentContainerFragment
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel
import li.yapp.sdk.databinding.ActivityMainBinding
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.auth.data.YLAuthRepository
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment
import li.yapp.sdk.features.notification.YLNotifier
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.support.YLMarketingCloud
import li.yapp.sdk.support.YLTangerine
import androidx.activity.viewModels
import li.yapp.sdk.core.presentation.view.checkBilling as checkPurchases

@AndroidEntryPoint
class YLMainActivity : Hilt_YLMainActivity() {
    companion object {
        private val TAG = "YLMainActivity"
        /**
         * Intent extra key that parseIntent reads as the referer for executeDeepLink; when the
         * extra is missing, an empty referer is passed.
         */
        const val INTENT_REFERER = "INTENT_REFERER"
        const val RC_SHOWMORE = 1001
    }

    @Inject
    lateinit var authRepository: YLAuthRepository

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var activationCodeManager: ActivationManager

    @Inject
    lateinit var notifier: YLNotifier

    @Inject
    lateinit var tangerineModule: YLTangerine

    @Inject
    lateinit var authenticationManager: AuthenticationManager


    /**
     * Assigned in onCreate, so tabbar, navigationBarLayout and the other getters built on it throw
     * UninitializedPropertyAccessException if read before then.
     */
    lateinit var binding: ActivityMainBinding

    val tabbar: ComposeView
        get() = binding.tabbar

    val navigationBarContentContainer: ViewGroup
        get() = binding.navigationBarContentContainer

    val navigationBarLayout: View
        get() = binding.navigationBarLayout

    /**
     * Created on first access and bound to this activity.
     */
    val navigationBar: YLNavigationBar by lazy {
        YLNavigationBar(this)
    }

    /**
     * If a layout pass is pending, the view is measured again at its current measured width and
     * with an unspecified height, so the result is the height the content wants. Otherwise the
     * last measured height is returned unchanged.
     */
    val appBarHeight: Int
        get() {
            val appBarView = navigationBarLayout

            if (appBarView.isLayoutRequested) {
                val widthSpec = MeasureSpec.makeMeasureSpec(appBarView.measuredWidth, MeasureSpec.EXACTLY)
                val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                appBarView.measure(widthSpec, heightSpec)
            }

            return appBarView.measuredHeight
        }

    /**
     * Stays null until onCreate creates it; while null, tabBarHeight reads 0.
     */
    internal var tabBar: YLTabBar? = null

    /**
     * For example, if the tab bar reports 150, setContentPaddingBottom(1f) pads by 150; with no
     * tab bar every padding and translation based on it becomes 0.
     */
    val tabBarHeight: Int
        get() = tabBar?.getTabBarHeight() ?: 0

    /**
     * The visibility the screen wants for the tab bar. The keyboard listener may hide the view
     * without changing this field, and showTabbar and onPause restore the view from it.
     */
    internal var tabBarVisibility: Int = View.VISIBLE

    /**
     * Holds one snackbar at a time, used for both the tab bar failure and the music error; each
     * new one dismisses the one before it.
     */
    var tabBarSnackbar: Snackbar? = null

    /**
     * Read from the launch intent in onCreate and used once by updateNotifications, which then
     * clears it.
     */
    private var pendingNotificationId: String? = null

    val viewModel: YLMainViewModel by viewModels()

    // Hides the tab bar while the soft keyboard is open.
    private val softKeyboardListener = object : OnSoftKeyBoardStateChangeListener(this) {
        // Restores the intended visibility rather than forcing the tab bar visible, so a tab bar
        // that is meant to be hidden stays hidden.
        override fun onClosed() {
            this@YLMainActivity.showTabbar()
        }

        override fun onOpened() {
            this@YLMainActivity.hideTabbar()
        }
    }

    // A notification's entry that YLNotifier broadcasts (a push tapped at the start, a geofence)
    // shows in the notification dialog, whose image opens the entry's link; heard while resumed.
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without an "Entry" extra are ignored.
            val json = intent.getStringExtra("Entry") ?: return
            val entry = YLGsonUtil.gson().fromJson(json, YLNotificationJSON.Entry::class.java)
            YLNotificationDialogFragment.newInstance(entry).show(supportFragmentManager, "NotificationDialog")
        }
    }

    /**
     * Only the request and result codes go to the tangerine module; the result data is not passed
     * on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        tangerineModule.onActivityResult(requestCode, resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setContentView and before anything that reads
        // binding-backed views below.
        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setNavigationBarBinding(binding.mainNavigationBarLayout)

        binding.navigationBarLayout.setOnTouchListener(ConsumeTouchListener())
        binding.tabbar.setOnTouchListener(ConsumeTouchListener())

        // The content starts below the navigation bar and above the tab bar.
        updateContentConstraints(isContentAtTop = false)

        tangerineModule.addCustomButton(binding.tangerineIconLayout)

        // Created before the collectors start, so tabBarHeight reads this tab bar rather than
        // falling back to 0.
        tabBar = YLTabBar(this)

        // Also called again by the retry action of the tab bar failure snackbar.
        viewModel.onActivityCreate()

        // Each collector runs in its own coroutine in lifecycleScope, which is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            DesignSettingsCollector(this@YLMainActivity)()
        }

        lifecycleScope.launch {
            TabBarFlowCollector(this@YLMainActivity)()
        }

        lifecycleScope.launch {
            NavigationBarFlowCollector(this@YLMainActivity)()
        }

        lifecycleScope.launch {
            SnackBarFlowCollector(this@YLMainActivity)()
        }

        supportFragmentManager.addFragmentOnAttachListener(MainFragmentAttachListener())
        supportFragmentManager.addOnBackStackChangedListener(MainBackStackListener())

        // Registered with this activity as owner, so the callback is active only while the
        // activity is at least started.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val contentFragment = supportFragmentManager.findFragmentById(R.id.content)
                val hasBackStackRemained =
                    (contentFragment as? FragmentContainerFragment)?.popFirstBackStack()

                // A content fragment that is not a FragmentContainerFragment gives null, and an
                // empty stack gives false; both fall through to the default back handling.
                if (hasBackStackRemained != true) {
                    // Only Content Fragment could have back stack.

                    // finish current activity
                    isEnabled = false
                    // The callback turns itself off so the dispatcher passes this press on to the
                    // next handler or to the default handling that finishes the activity. It then
                    // turns itself on again so later presses come back here.
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })

        // Waits for the tangerine check and for the list of permissions already shown. Setup UI is
        // offered only for permissions not yet in that list. For example, if PUSH is already
        // listed, displayUiForPushPermission is false. The location UI is offered only when
        // GEO_PUSH_LOCATION is not listed and tangerine is off.
        lifecycleScope.launch {
            val tangerineEnabled = tangerineModule.isTangerineEnabled(this@YLMainActivity)

            val displayedPermissions: List<PermissionManager.Permissions> =
                viewModel.fetchDisplayedPermissions()

            // A child of the outer coroutine, so it is also cancelled with lifecycleScope.
            launch(Dispatchers.Main) {
                setupNotification(
                    displayUiForPushPermission = PermissionManager.Permissions.PUSH !in displayedPermissions,
                    displayUiForLocationPermission = PermissionManager.Permissions.GEO_PUSH_LOCATION !in displayedPermissions && tangerineEnabled.not()
                )
                tangerineModule.setup(
                    this@YLMainActivity,
                    permissionManager,
                    PermissionManager.Permissions.TANGERINE !in displayedPermissions
                )
            }
        }

        // Paired with the removal in onDestroy.
        addSoftKeyboardStateChangeListener(softKeyboardListener)

        // Deep links in the intent are handled only for the launch intent; onNewIntent passes new
        // intents to the marketing cloud but does not call parseIntent.
        parseIntent()
        YLMarketingCloud.fetchDeepLink(this@YLMainActivity, intent)

        pendingNotificationId = intent.getStringExtra("notificationIdentifier")

        // The account is sent only when authentication is enabled.
        if (authenticationManager.isAuthEnabled()) {
            lifecycleScope.launch {
                sendAuthAccount()
            }
        }
    }

    /**
     * Does nothing when the intent has no data URI. An Error result shows its message in a long
     * snackbar on the root view; every other result is left to executeDeepLink.
     */
    private fun parseIntent() {
        intent.data?.let {
            val referer = intent.extras?.getString(INTENT_REFERER) ?: ""

            viewModel.executeDeepLink(this, it, referer).let { result ->
                when (result) {
                    is YLRouterRedirectResult.Error -> {
                        makeSnackbar(
                            binding.root,
                            result.errorMessage.get(this@YLMainActivity),
                            Snackbar.LENGTH_LONG
                        ).also {
                            it.show()
                        }
                    }
                    else -> {
                        // no op
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The music service is stopped before its fragment is removed.
        musicFragment?.stopMusicService()
        supportFragmentManager.findFragmentById(R.id.music_player_container)?.let {
            // By destroy time the state may already be saved, and commit() would then throw;
            // commitAllowingStateLoss does not.
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        musicFragment = null
        tangerineModule.release(application)
        removeSoftKeyboardStateChangeListener(softKeyboardListener)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        YLMarketingCloud.fetchDeepLink(this@YLMainActivity, intent)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so notification dialogs appear only while the
        // activity is resumed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)

        // restore tab bar visibility cuz tab bar could be hidden by ime.
        if (tabbar.visibility != tabBarVisibility) {
            tabbar.visibility = tabBarVisibility
        }
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, IntentFilter("INTENT_FILTER_NOTIFICATION"))
        // In a member-only app a signed-out user triggers a restart instead of the activation,
        // Play services and billing checks.
        authenticationManager.isSignedIn { isSignedIn ->
            if (isSignedIn || !authenticationManager.isAuthEnabled()) {
                lifecycleScope.launch {
                    onResumeActivation()
                }

                checkPlayService()
                checkBilling()
            } else {
                YLRouter.restartApp(this@YLMainActivity)
            }
        }
    }

    /**
     * The last fragment attached to the activity's manager decides the content's bottom padding. A
     * FragmentContainerFragment gets the full tab bar height, and any other fragment sets the
     * padding to 0.
     */
    inner class MainFragmentAttachListener : FragmentOnAttachListener {
        override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
            if (fragment is FragmentContainerFragment) {
                setContentPaddingBottom(1f)
            } else {
                setContentPaddingBottom(0f)
            }
        }
    }

    inner class MainBackStackListener : FragmentManager.OnBackStackChangedListener {

        override fun onBackStackChanged() {
            val fragmentManager = supportFragmentManager
            // Runs only when the activity back stack becomes empty. It shows the app bar again,
            // brings the tab bar back if it is not shown, and removes any replacement navigation
            // bar.
            if (fragmentManager.backStackEntryCount == 0) {
                val appBarView = navigationBarLayout
                appBarView.visibility = View.VISIBLE

                if (!binding.tabbar.isShown) {
                    // The translation is reset as well, because a tab bar moved off screen by
                    // setTabBarTransitionY would stay unseen even when visible.
                    setTabBarTransitionY(0f)
                    setTabBarVisibility(View.VISIBLE)
                }

                resetNavigationBar()
            }
        }
    }

    /**
     * The image view is shown and loaded only when the background URI is not Uri.EMPTY, and hidden
     * otherwise. The progress bar is tinted with the back button color.
     */
    fun applyDesignSettings(settings: ApplicationDesignSettings) {
        findViewById<View>(R.id.custom_background_view)?.setBackgroundColor(settings.background.backgroundColor)

        findViewById<ImageView>(R.id.custom_background_image_view)?.let { imageView ->
            if (settings.background.backgroundImageUri != Uri.EMPTY) {
                imageView.visibility = View.VISIBLE
                YLGlideSupport.with(this).load(settings.background.backgroundImageUri.toString(), imageView)
            } else {
                imageView.visibility = View.GONE
            }
        }

        binding.progressBar.progressDrawable?.setColorFilter(
            settings.navigationBar.backButtonColor,
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun checkBilling() {
        lifecycleScope.launch {
            // checkPurchases is the package-level checkBilling imported under another name so it
            // does not clash with this member; it runs in lifecycleScope.
            checkPurchases()
        }
    }

    // Shows a notification to resolve Google Play services problems the user can fix.
    private fun checkPlayService() {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(this)
        // Nothing happens on SUCCESS or on an error the user cannot resolve.
        if (resultCode != ConnectionResult.SUCCESS && apiAvailability.isUserResolvableError(resultCode)) {
            apiAvailability.showErrorNotification(this, resultCode)
        }
    }

    /**
     * Sets up the content view's constraints for the Activity Layout. The constraint is
     * configured to position the content view either directly at the top of the layout or
     * below the navigation bar, based on the given parameter.
     */
    fun updateContentConstraints(isContentAtTop: Boolean) {
        // Applying the constraints to the activity's main layout
        val mainLayout: ConstraintLayout = binding.main
        val constraintSet = ConstraintSet().apply {
            // Cloning copies the layout's current constraints, so only the top and bottom of the
            // content change when the set is applied.
            clone(binding.main)
            // Connect the top of the content view either to the parent or the bottom of the navigation bar
            if (isContentAtTop) {
                connect(
                    R.id.content,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
            } else {
                connect(
                    R.id.content,
                    ConstraintSet.TOP,
                    R.id.navigation_bar_layout,
                    ConstraintSet.BOTTOM
                )
            }
            // Always connect the bottom of the content view to the top of the tabbar
            connect(
                R.id.content,
                ConstraintSet.BOTTOM,
                R.id.tabbar,
                ConstraintSet.TOP
            )
        }
        // Applying the constraint settings
        constraintSet.applyTo(mainLayout)
    }

    /**
     * Sets the visibility of the navigation bar layout.
     */
    fun setNavigationBarVisibility(visibility: Int) {
        navigationBarLayout.visibility = visibility
    }

    /**
     * Configure the bottom padding for the main content layout.
     * The padding value is determined by multiplying the tab bar height with the given ratio.
     */
    fun setContentPaddingBottom(ratio: Float) {
        // For example, a tab bar height of 150 with ratio 0.5 gives padding 75; toInt truncates
        // any fraction.
        binding.content.updatePadding(bottom = (tabBarHeight * ratio).toInt())
    }

    /**
     * Change the tab bar y-axis position according to transition ratio.
     * @param ratio Tab bar transition y-axis multiplier.
     */
    fun setTabBarTransitionY(ratio: Float) {
        // Ratio 1 moves the tab bar down by its full height, and ratio 0 puts it back in place.
        binding.tabbar.translationY = tabBarHeight * ratio
    }

    /**
     * Preserves the tab bar visibility even when virtual keyboard opens.
     */
    fun setTabBarVisibility(visibility: Int) {
        // Writing the field as well as the view lets showTabbar and onPause restore this value
        // after the keyboard hides the tab bar.
        tabBarVisibility = visibility
        binding.tabbar.visibility = visibility
    }

    private fun hideTabbar() {
        // Only hide when the tab bar is meant to be visible.
        if (tabBarVisibility == View.VISIBLE) {
            // Only the view changes; tabBarVisibility keeps VISIBLE so showTabbar can restore it.
            tabbar.visibility = View.GONE
        }
    }

    private fun showTabbar() {
        if (tabbar.visibility != tabBarVisibility) {
            tabbar.visibility = tabBarVisibility
        }
    }

    /**
     * isShown is also false when an ancestor is not visible or the view is not attached to a
     * window.
     */
    fun isTabBarShown() = binding.tabbar.isShown

    /**
     * Every other child of the container is removed before the new view is added. The main bar is
     * made INVISIBLE, so it still takes up layout space.
     */
    fun replaceNavigationBar(view: View) {
        val viewGroup = binding.navigationBarContainer

        viewGroup.children.forEach {
            // the main navigation bar layout is kept, but hidden
            if (it.id == binding.mainNavigationBarLayout.root.id) {
                it.visibility = View.INVISIBLE
            } else {
                viewGroup.removeView(it)
            }
        }

        viewGroup.addView(view)
    }

    fun resetNavigationBar() {

        // Can be reached from the back stack listener, so nothing is touched once the activity is
        // destroyed.
        if (isDestroyed) {
            return
        }
        val viewGroup = binding.navigationBarContainer

        viewGroup.children.forEach {
            // navigation bar layout is always visible
            if (it.id == binding.mainNavigationBarLayout.root.id) {
                it.visibility = View.VISIBLE
            } else {
                binding.navigationBarContainer.removeView(it)
            }
        }
    }

    /**
     * The notification channel is created before permissions are checked.
     */
    private suspend fun setupNotification(
        displayUiForPushPermission: Boolean,
        displayUiForLocationPermission: Boolean
    ) {
        notifier.createNotificationChannel()
        notifier.checkPermissions(
            permissionManager,
            displayUiForPushPermission,
            displayUiForLocationPermission
        )
    }


    fun showTabBarInfoFailureSnackBar() {
        // Does nothing unless the application is a BaseApplication.
        val baseApp = (application as? BaseApplication) ?: return

        tabBarSnackbar?.dismiss()

        // The snackbar goes on the first child of the content if that child is a
        // CoordinatorLayout, and on the root view otherwise.
        val container = (binding.content.getChildAt(0) as? CoordinatorLayout) ?: binding.root

        tabBarSnackbar = makeNetworkWarningSnackbar(
            baseApp,
            container,
            SnackbarWarningTarget.TAB_BAR
        ) {
            // The retry action runs the same start-up step as onCreate.
            viewModel.onActivityCreate()
        }?.also {
            it.show()
        }
    }

    fun updateNotifications() {
        val identifier = pendingNotificationId
        // The pending identifier, possibly null, is passed once and then cleared, so a later call
        // does not deliver the same notification again.
        notifier.notifyMessageOnStartup(identifier, this@YLMainActivity)
        pendingNotificationId = null
    }

    private var job: Job? = null

    fun changeProgress(progress: Int) {
        binding.progressBar.updateProgressWithAnimation(progress)
    }

    fun changeVisibleProgressBar(isVisible: Boolean) {
        binding.progressBar.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Set by showMusicPlayer and cleared by deleteMusicPlayer and onDestroy.
     */
    var musicFragment: YLMusicFragment? = null

    /**
     * The current player fades out first, then its fragment is removed with a normal commit.
     */
    fun deleteMusicPlayer() {
        fadeoutStop()
        supportFragmentManager.findFragmentById(R.id.music_player_container)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        musicFragment = null
    }

    /**
     * True while a slide-in runs; showMusicPlayer drops any request made while it is set.
     */
    var inMusicFragmentAnimation = false

    fun fadeoutStop(){
        musicFragment?.fadeoutStop()
    }

    /**
     * The work is put off until ON_RESUME. An observer added while the activity is already resumed
     * gets onResume at once, and it removes itself so it runs only once. Each call adds its own
     * observer.
     */
    fun showMusicPlayer(requestUrl: String) {
        lifecycle.addObserver(object: DefaultLifecycleObserver{
            override fun onResume(owner: LifecycleOwner) {
                lifecycle.removeObserver(this)

                if(inMusicFragmentAnimation) return
                inMusicFragmentAnimation = true

                // Any current player is stopped and removed before the new fragment replaces the
                // container's contents.
                deleteMusicPlayer()
                val musicPlayer = YLMusicFragment.newInstance(requestUrl)
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.music_player_container, musicPlayer, null)
                    commit()
                }

                val player = binding.musicPlayerContainer
                val h = binding.root.height

                musicFragment = musicPlayer
                player.visibility = View.GONE
                // The player starts one root height below its place. For example, with a root
                // height of 2000, an animated value of 0.5 gives a translationY of 1000.
                player.translationY = h.toFloat()

                ValueAnimator.ofFloat(1f, 0f).apply {
                    duration = 300L
                    addUpdateListener { valueAnimator ->
                        val value = valueAnimator.animatedValue as Float
                        player.translationY = h * value
                    }
                    addListener(object : AnimatorListenerAdapter(){
                        override fun onAnimationStart(animation: Animator) {
                            player.visibility = View.VISIBLE
                        }

                        // After the slide-in the content is padded by the tab bar height, the
                        // player reloads its data, and a new slide-in is allowed.
                        override fun onAnimationEnd(animation: Animator) {
                            setContentPaddingBottom(1f)
                            musicFragment?.reloadData()
                            inMusicFragmentAnimation = false
                        }
                    })
                    start()
                }
            }
        }
        )
    }

    /**
     * Slides the player down by the root height, from 0 to 1, then clears the content padding. It
     * then shows a snackbar in place of any earlier one.
     */
    fun showMusicReloadDataErrorSnackbar() {
        val player = binding.musicPlayerContainer
        val h = binding.root.height

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300L
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                player.translationY = h * value
            }
            addListener(object : AnimatorListenerAdapter(){

                override fun onAnimationEnd(animation: Animator) {
                    setContentPaddingBottom(0f)

                    tabBarSnackbar?.dismiss()
                    tabBarSnackbar = makeSnackbar(binding.root).apply {
                        this.addCallback(object : Snackbar.Callback() {
                            // The field is cleared when this snackbar is dismissed.
                            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                super.onDismissed(transientBottomBar, event)
                                tabBarSnackbar = null
                            }
                        })
                        show()
                    }
                }
            })
            start()
        }
    }
}

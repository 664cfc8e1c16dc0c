/*
 * Serves as the abstract application base class: it wires injected services, third-party SDK
 * setup, process foreground and background hooks, and per-activity behaviour into one place.
 * onCreate stores the singleton, registers itself for activity callbacks, publishes the licence
 * shortcut, runs each SDK setup hook, and finally observes the process lifecycle. Activity
 * callbacks keep soft references to the resumed activity and the started YLMainActivity. Work
 * handed to runOnMainActivity runs at once, or waits in a queue that onActivityStarted drains when
 * a YLMainActivity starts. onTerminate releases the SDKs and clears the singleton.
 */
package li.yapp.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.Icon
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.facebook.stetho.Stetho
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.lang.ref.SoftReference
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.ReviewDialogManager
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.isDebuggable
import li.yapp.sdk.core.presentation.extension.setStatusBarColor
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.notification.YLNotifier
import li.yapp.sdk.misc.YLBoomerangAppSettings
import li.yapp.sdk.misc.YLPolaSale
import li.yapp.sdk.support.NewRelicSupport
import li.yapp.sdk.support.YLAppsFlyer
import li.yapp.sdk.support.YLKarteTracker
import li.yapp.sdk.support.YLMarketingCloud
import li.yapp.sdk.support.YLOmni7
import li.yapp.sdk.support.YLRakutenPointCard
import li.yapp.sdk.support.YLRepro

/**
 * Implements Coil's ImageLoaderFactory and WorkManager's Configuration.Provider, so both libraries
 * take their loader and worker factory from the injected fields below.
 */
abstract class BaseApplication : Application(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver, ImageLoaderFactory, Configuration.Provider {
    companion object {
        val TAG: String = BaseApplication::class.simpleName ?: ""

        /**
         * Null before onCreate runs and again after onTerminate, so callers must handle a missing
         * application.
         */
        val application: BaseApplication?
            get() = instance

        private var instance: BaseApplication? = null

        fun getIconPath(iconPath: String): String {
            if (iconPath.startsWith("http:", false) || iconPath.startsWith("https:", false)) {
                return iconPath
            }
            return "https://assets.example/static/2x/icon/$iconPath"
        }

        fun isPreview(context: Context): Boolean {
            return context.getString(R.string.activation_code).isEmpty()
        }
    }

    /**
     * A callback that needs a live YLMainActivity; see runOnMainActivity for when it runs.
     */
    interface MainActivityRunnable {
        fun run(mainActivity: YLMainActivity)
    }

    @Inject
    lateinit var anywhereActivityResultLauncher: AnywhereActivityResultLauncher

    @Inject
    @ApplicationCoroutineScope
    lateinit var applicationCoroutineScope: CoroutineScope

    @Inject
    lateinit var applicationDesignSettingsRepository: ApplicationDesignSettingsRepository
    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    @Inject
    lateinit var boomerangAppSettings: YLBoomerangAppSettings

    @Inject
    lateinit var firebaseCloudMessagingUseCase: FirebaseCloudMessagingUseCase

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var newRelicSupport: NewRelicSupport

    @Inject
    lateinit var notifier: YLNotifier

    @Inject
    lateinit var reviewDialogManager: ReviewDialogManager

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * Soft references can be cleared by the garbage collector under memory pressure, so get() may
     * return null even while the activity still exists.
     */
    private var currentActivityRef = SoftReference<Activity>(null)

    private var mainActivityRef = SoftReference<YLMainActivity>(null)

    /**
     * FIFO queue of work waiting for a YLMainActivity; it is emptied in onActivityStarted.
     */
    private val pendingMainActivityRunnables = LinkedList<MainActivityRunnable>()

    /**
     * One-shot flag: it suppresses only the next background handling in onStop and then resets
     * itself.
     */
    private var skipBackgroundCheck = false

    var warningTarget = SnackbarWarningTarget.NONE

    /**
     * Reads the repository on every access rather than caching the map.
     */
    val config: Map<String, String>
        get() = applicationDesignSettingsRepository.applicationDesignConfigForCompatibility

    fun getConfig(keyString: String): String? = config[keyString]

    override fun onCreate() {
        super<Application>.onCreate()
        // Set immediately so the companion accessor works for the setup calls that follow.
        instance = this

        registerActivityLifecycleCallbacks(this)
        setupSettingsForBoomerangApp()
        initJodaTime()

        // Licences
        val shortcutManager = getSystemService(ShortcutManager::class.java)
        // Assigning dynamicShortcuts replaces every existing dynamic shortcut with this single
        // licence entry.
        if (shortcutManager != null) {
            val intent = Intent(this, OssLicensesMenuActivity::class.java).apply {
                action = Intent.ACTION_VIEW
            }
            val shortcut = ShortcutInfo.Builder(this, "shortcut_licence")
                .setShortLabel(resources.getString(R.string.shortcut_short_label_licence))
                .setLongLabel(resources.getString(R.string.shortcut_long_label_licence))
                .setIcon(Icon.createWithResource(this, R.drawable.icon_license))
                .setIntent(intent)
                .build()
            shortcutManager.dynamicShortcuts = listOf(shortcut)
        }

        setupAppsFlyer()
        setupMarketingCloud()
        setupKarte()
        setupRakutenPointCard()
        setupStetho()
        setupRxJava2()
        setupRepro()
        setupOmni7()
        newRelicSupport.setup(this)
        anywhereActivityResultLauncher.setup(this)

        // ProcessLifecycleOwner reports the app as a whole, so onResume and onStop below fire on
        // app foreground and background, not per activity.
        var lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(this)
    }

    override fun onTerminate() {
        // プロセスが消える直前に呼ばれる
        applicationCoroutineScope.cancel()
        YLAppsFlyer.dispose(this)
        YLRepro.dispose(this)

        AnalyticsManager.dispose()

        YLOmni7.dispose()
        YLKarteTracker.dispose()

        newRelicSupport.dispose()

        // Cleared only after the superclass finishes, so the singleton remains usable until then.
        super.onTerminate()
        instance = null
    }

    open fun initJodaTime() {

    }

    val isPreview: Boolean
        get() = isPreview(this)

    open val isTest: Boolean
        get() = false

    /**
     * Returns the last resumed activity, or null once it is destroyed or its soft reference is
     * cleared.
     */
    fun currentActivity() = currentActivityRef.get()

    open fun setupAppsFlyer() {
        YLAppsFlyer.setup(this)
    }

    open fun setupKarte() {
        YLKarteTracker.setup(this)
    }

    open fun setupMarketingCloud() {
        YLMarketingCloud.initialize(this)
    }

    open fun setupRakutenPointCard() {
        YLRakutenPointCard.initialize(this)
    }

    open fun setupRepro() {
        YLRepro.setup(this)
    }

    fun setupOmni7() {
        YLOmni7.setup(this)
    }

    fun setupRxJava2() {
        // With a handler installed, errors that RxJava cannot deliver reach this lambda instead of
        // the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler { throwable ->
            var error: Throwable? = throwable
            // Undeliverable errors carry the original error as their cause
            if (error is UndeliverableException) {
                error = error.cause
            }
            error?.message
        }
    }

    fun setupStetho() {
        // Stetho starts only in debuggable builds and never when a subclass reports a test run.
        if (isDebuggable() && !isTest) {
            Stetho.initializeWithDefaults(this)
        }
    }

    fun setupSettingsForBoomerangApp() {
        // Runs asynchronously on the application scope, so onCreate does not wait and the removal
        // may finish after the later setup steps.
        applicationCoroutineScope.launch {
            boomerangAppSettings.removeSettings(this@BaseApplication)
        }
    }

    //region LifecycleObserver

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {
        // A pending skip consumes this stop event, so the background hook below does not run for
        // it; the next stop runs normally.
        if (skipBackgroundCheck) {
            skipBackgroundCheck = false
            return
        }

        // The hook runs only when a current activity is still referenced and it qualifies as a
        // Pola sale.
        currentActivityRef.get()?.also {
            if (YLPolaSale.isPolaSale(it)) {
                YLPolaSale.onAppBackground(it)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Called on every return to the foreground; the token refresh runs in the process
        // lifecycle's scope.
        reviewDialogManager.onApplicationEnterForeground(this)
        owner.lifecycleScope.launch {
            firebaseCloudMessagingUseCase.updateToken()
        }
    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    //endregion

    //region Coil

    override fun newImageLoader(): ImageLoader {
        // Hands Coil the injected singleton, so every image request shares one loader.
        return imageLoader
    }

    //endregion

    // region WorkMaganer

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    // endregion

    //region ActivityLifecycleCallbacks

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // スクリーンショットにおけるセキュリティ対応
        val isPreview = isPreview
        // The user preference counts only in preview mode; the resource flag below applies in
        // every build.
        val isBanScreenShot = if (isPreview) {
            val preference = PreferenceManager.getDefaultSharedPreferences(this)
            val key = getString(R.string.preference_key_ban_screenshot)
            preference.getBoolean(key, false)
        } else {
            false
        }
        if (isBanScreenShot || activity.resources.getBoolean(R.bool.ban_screenshot)) {
            // FLAG_SECURE blocks screenshots and screen recording for this activity's window.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        if (activity is ComponentActivity) {
            // Launchers must be registered before the activity reaches STARTED, which is why this
            // happens in onActivityCreated.
            YLRouter.registerActivityResultLaunchers(activity)
        }

        if (activity is ComponentActivity) {
            activity.lifecycleScope.launch {
                // Collection runs only while the activity is started; it is cancelled on stop and
                // restarted on the next start, so the status bar follows design changes.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    applicationDesignSettingsUseCase.observe().collect {
                        activity.window.setStatusBarColor(
                            it.statusBar.backgroundColor,
                            it.statusBar.style
                        )
                    }
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is YLMainActivity) {
            // Each started YLMainActivity replaces the reference, so queued work targets the most
            // recently started instance.
            mainActivityRef = SoftReference(activity)

            // Drains in insertion order: if two runnables are queued, both run here against this
            // activity before the method returns.
            while (pendingMainActivityRunnables.isNotEmpty()) {
                val runnable = pendingMainActivityRunnables.poll()
                runnable?.run(activity)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // The reference is updated on resume, not on start, so it tracks the activity the user is
        // interacting with.
        currentActivityRef = SoftReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is YLMainActivity) {
            // Once the main activity stops, runOnMainActivity queues work instead of running it on
            // a stopped activity.
            mainActivityRef = SoftReference(null)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check stops a destroyed background activity from clearing a newer current
        // activity.
        if (currentActivityRef.get() === activity) {
            currentActivityRef = SoftReference(null)
        }
    }

    //endregion

    fun skipEnteringBackground() {
        // Call this before an action that briefly stops the app, so the next onStop skips its
        // background handling.
        skipBackgroundCheck = true
    }

    fun runOnMainActivity(runnable: MainActivityRunnable) {
        // Runs the callback at once while a YLMainActivity is started; otherwise it is queued
        // until the next onActivityStarted for one.
        val mainActivity = mainActivityRef.get()
        if (mainActivity != null) {
            runnable.run(mainActivity)
        } else {
            pendingMainActivityRunnables.add(runnable)
        }
    }

    fun getColor(colorKey: String): Int {
        // A value of "#FF0000" gives 0xFFFF0000, and a missing key gives 0; any value that
        // Color.parseColor cannot read makes it throw IllegalArgumentException.
        return getConfig(colorKey)?.let { Color.parseColor(it) } ?: 0
    }
}

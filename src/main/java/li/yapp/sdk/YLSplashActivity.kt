/*
 * Runs the app's startup chain and then gets out of the way. onCreate checks the locale and
 * launches SplashStartCoroutine with the activation code. activationCenterDidFinishActivating may
 * first run a bootstrap request through YLBigBangRepository, then always reaches checkSignIn,
 * which either launches YLAuthActivity or goes on to showWelcomeOrMain, which starts the next
 * screen and finishes the splash. The signInStarted flag is saved with the instance state, so a
 * recreated splash skips the chain and only waits for the sign-in result. The bootstrap
 * subscription lives in disposables until onDestroy clears it.
 */
package li.yapp.sdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.YLBigBangRepository
import li.yapp.sdk.core.data.datastore.YLBigBangLocalDataSource
import li.yapp.sdk.core.data.datastore.YLBigBangRemoteDataSource
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.rx.request.RequestCacheObservable
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import li.yapp.sdk.model.api.YLRetrofitModule
import okhttp3.OkHttpClient
import app.splash.BootstrapRequestMapper
import app.splash.SplashStartCoroutine

/**
 * The launcher: activates the app (which loads the tab bar), asks the partner ids where the app
 * uses them, lets a member-only app sign in, shows the welcome pages not yet seen, then opens the
 * main screen with the link the app was started with.
 */
class YLSplashActivity : Hilt_YLSplashActivity() {

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var authenticationManager: AuthenticationManager

    @Inject
    lateinit var requestCacheObservable: RequestCacheObservable

    @Inject
    lateinit var welcomeUseCase: WelcomeUseCase

    @Inject
    lateinit var activationCodeManager: ActivationManager

    /**
     * Holds the bootstrap request's subscription so that onDestroy can cancel it if the activity
     * goes away mid-request.
     */
    private val disposables = CompositeDisposable()

    private var signInStarted = false

    /**
     * YLAuthActivity answers RESULT_OK once the user has signed in; any other answer closes the
     * app.
     */
    private val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A successful sign-in continues on the same path as a user who was already signed
                // in.
                showWelcomeOrMain()
            } else {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored splash that has started the sign-in screen waits for its result.
        if (savedInstanceState?.getBoolean(KEY_SIGN_IN_STARTED) == true) {
            signInStarted = true
            // Returning here skips the locale check and activation, so the startup chain does not
            // run a second time while the sign-in result is pending.
            return
        }
        activationCodeManager.checkChangeLocale()
        // Activation runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before it completes.
        lifecycleScope.launch {
            SplashStartCoroutine(this@YLSplashActivity, activationCodeManager.getActivationCode())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persisting the flag lets onCreate of a recreated splash tell that sign-in is already
        // under way.
        outState.putBoolean(KEY_SIGN_IN_STARTED, signInStarted)
    }

    override fun onDestroy() {
        // Clearing disposes a pending bootstrap request, so its callbacks never run on a destroyed
        // activity.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Called once the app is activated and its tab bar is loaded.
     */
    fun activationCenterDidFinishActivating() {
        val defaultManager = YLDefaultManager.getInstance(this)
        // When no bootstrap request is needed for this activation code, the flow goes straight to
        // the sign-in check.
        if (!YLBigBangRepository.needBigBang(this, defaultManager.activationCode)) {
            checkSignIn()
            return
        }
        // The repository is built by hand here, from the Retrofit service and the shared default
        // manager, rather than injected.
        val service = YLRetrofitModule.provideYLService(application)
        val repository = YLBigBangRepository(
            application,
            YLBigBangLocalDataSource(defaultManager),
            YLBigBangRemoteDataSource(service, defaultManager),
        )
        // The device-id response is turned into a Completable by BootstrapRequestMapper. The
        // network work runs on the io scheduler, and results arrive on the main executor, where
        // checkSignIn may start activities.
        disposables.add(
            repository.requestApplicationDeviceId(emptyMap())
                .flatMapCompletable { bigBangJson -> BootstrapRequestMapper(repository).invoke(bigBangJson) as Completable }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(this)))
                .subscribe(
                    { checkSignIn() },
                    { error ->
                        BootConnectionErrorHandler(this).invoke(error)
                        // A failed bootstrap goes to BootConnectionErrorHandler but does not stop
                        // startup: the sign-in check still follows.
                        checkSignIn()
                    },
                ),
        )
    }

    private fun checkSignIn() {
        // Apps without authentication skip sign-in entirely.
        if (!authenticationManager.isAuthEnabled()) {
            showWelcomeOrMain()
            return
        }
        // isSignedIn answers through a callback, so the branch runs only when the callback is
        // invoked.
        authenticationManager.isSignedIn { isSignedIn ->
            if (isSignedIn) {
                showWelcomeOrMain()
            } else {
                // The flag is set before launching, so a recreation while the sign-in screen is
                // open is saved as pending.
                signInStarted = true
                signInLauncher.launch(Intent(this, YLAuthActivity::class.java))
            }
        }
    }

    private fun showWelcomeOrMain() {
        lifecycleScope.launch {
            // Only the welcome links not yet shown are kept. An empty list means the main screen
            // opens, carrying the splash's launch intent.
            val links = welcomeUseCase.filterUnloadedLinks(welcomeUseCase.getLinks(), true)
            if (links.isEmpty()) {
                // clearTask is false because the splash removes itself with finish() below instead
                // of clearing the task.
                startActivity(createMainActivityIntent(this@YLSplashActivity, intent, false))
            } else {
                startActivity(YLWelcomeActivity.createStartIntent(this@YLSplashActivity, links, true))
            }
            // Finishing after either start keeps the splash out of the back stack.
            finish()
        }
    }

    companion object {
        val TAG: String = YLSplashActivity::class.java.simpleName

        /**
         * Exposes the same value as TAG to Java as a plain static field.
         */
        @JvmField
        val simpleName: String = TAG

        /**
         * The main screen's intent, carrying the link (data), referer and notification id the
         * app was started with. With clearTask the main screen replaces every activity of the
         * task.
         */
        @JvmStatic
        fun createMainActivityIntent(context: Context, sourceIntent: Intent?, clearTask: Boolean): Intent =
            Intent(context, YLMainActivity::class.java).apply {
                // Each value is copied only when present; a null sourceIntent yields a bare
                // main-screen intent.
                sourceIntent?.data?.let { data = it }
                sourceIntent?.getStringExtra(YLMainActivity.INTENT_REFERER)?.let {
                    putExtra(YLMainActivity.INTENT_REFERER, it)
                }
                sourceIntent?.getStringExtra(EXTRA_NOTIFICATION_IDENTIFIER)?.let {
                    putExtra(EXTRA_NOTIFICATION_IDENTIFIER, it)
                }
                if (clearTask) {
                    // Android applies FLAG_ACTIVITY_CLEAR_TASK only together with
                    // FLAG_ACTIVITY_NEW_TASK, so both flags are added.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }

        private const val EXTRA_NOTIFICATION_IDENTIFIER = "notificationIdentifier"

        /**
         * Instance-state key for signInStarted, written in onSaveInstanceState and read in
         * onCreate.
         */
        private const val KEY_SIGN_IN_STARTED = "signInStarted"
    }
}

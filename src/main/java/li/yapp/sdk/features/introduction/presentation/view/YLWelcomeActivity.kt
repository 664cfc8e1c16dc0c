/*
 * Runs a welcome sequence of pages, then hands control to the main activity. Links and two flags
 * arrive as intent extras, are read lazily and are passed to the view model in onCreate. Each
 * screen value the view model emits either swaps a page fragment into the content container or, at
 * the end, leaves through returnToMainActivity. Because finish() is overridden to advance to the
 * next page, any caller of finish() moves the sequence forward instead of closing it. A flag flow
 * from the view model shows a tab-bar warning snackbar while the activity is started.
 */
package li.yapp.sdk.features.introduction.presentation.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.makeNetworkWarningSnackbar
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.ActivityWelcomeBinding
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel.Screen
import li.yapp.sdk.model.gson.YLLink

@AndroidEntryPoint
class YLWelcomeActivity : Hilt_YLWelcomeActivity() {
    private val viewModel: WelcomeActivityViewModel by viewModels()
    /**
     * Decoded from the JSON that createStartIntent stores. A missing extra yields an empty list.
     * The TypeToken carries the generic List type, which Gson cannot get from a plain class at
     * runtime.
     */
    private val availableLinks: List<YLLink> by lazy {
        if (intent.hasExtra(BUNDLE_KEY_AVAILABLE_LINKS)) {
            val json = intent.getStringExtra(BUNDLE_KEY_AVAILABLE_LINKS)
            YLGsonUtil.gson().fromJson(json, object : TypeToken<List<YLLink>>() {}.type)
        } else {
            emptyList()
        }
    }
    /**
     * When true, returnToMainActivity only closes this activity and does not start the main screen
     * again.
     */
    val alreadyMainActivityLaunched: Boolean
        by lazy { intent.getBooleanExtra(BUNDLE_KEY_SHOW_INTRO_AFTER_APP_LAUNCHED, false) }
    private val skipLoadedLink: Boolean
        by lazy { intent.getBooleanExtra(BUNDLE_KEY_SKIP_LOADED_LINK, false) }

    lateinit var binding: ActivityWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the screen is observed, so the first screen that is delivered already
        // reflects these links and the skip flag.
        viewModel.setup(availableLinks, skipLoadedLink)

        binding = ActivityWelcomeBinding
            .inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.getScreen().observe(this) {
            // Native pages come from the router as a class and an arguments pair. If the lookup
            // returns null or the class is null, no fragment is made and the current page stays on
            // screen.
            val fragment = when (it) {
                is Screen.Native -> YLRouter.getFragmentClassWithArgument(this, it.linkUrl)
                    ?.let { keyValue ->
                        keyValue.first?.let { clazz ->
                            supportFragmentManager.fragmentFactory
                                .instantiate(classLoader, clazz.name)
                                .apply {
                                    // Arguments are set right after instantiation, before the
                                    // fragment is committed.
                                    arguments = keyValue.second
                                }
                        }
                    }
                is Screen.Web -> {
                    YLWelcomeWebFragment.createInstance(
                        links = it.pageLinks,
                        permissions = it.permissions,
                    )
                }
                // The activity is left here, and null is returned so no fragment transaction
                // follows.
                Screen.EndOfScreen -> {
                    returnToMainActivity()
                    null
                }
                else -> {
                    null
                }
            }

            // Replacing, rather than adding, keeps one page in the container at a time.
            fragment?.let { fe ->
                supportFragmentManager.beginTransaction()
                    .replace(R.id.content_fragment, fe, null)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commit()
            }
        }

        lifecycleScope.launch {
            // Collection stops when the activity stops and starts again on the next start, so the
            // snackbar never appears while the activity is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getShouldShowTabBarInfoFailureSnackBar().collect {
                    if (it) {
                        showTabBarInfoFailureSnackBar()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // For blocking press back button
    }

    fun moveNextScreen() {
        viewModel.moveNextScreen()
    }

    /**
     * The uri and referer are written into this activity's own intent, which is then passed on
     * whole to build the main activity intent.
     */
    fun returnToMainActivity(uri: Uri? = null, referer: String? = null) {
        if (!alreadyMainActivityLaunched) {
            intent?.apply {
                uri?.let { data = it }
                referer?.let { putExtra("INTENT_REFERER", it) }
            }
            startActivity(
                YLSplashActivity.createMainActivityIntent(
                    this,
                    this@YLWelcomeActivity.intent,
                    true,
                ),
            )
        }
        // finish() is overridden to advance the screen, so close through the base implementation
        super.finish()
    }

    /**
     * Fragments or other callers that close the activity in the usual way advance the sequence
     * instead.
     */
    override fun finish() {
        moveNextScreen()
    }

    private fun showTabBarInfoFailureSnackBar() {
        (application as? BaseApplication)?.also { baseApplication ->
            var snackBar: Snackbar? = null
            // snackBar is declared before it is assigned so the action lambda can refer to it and
            // dismiss its own snackbar.
            snackBar = makeNetworkWarningSnackbar(
                baseApplication,
                binding.root,
                SnackbarWarningTarget.TAB_BAR,
            ) {
                snackBar?.dismiss()
            }
            snackBar?.show()
        }
    }

    companion object {
        /**
         * The links are serialized to JSON here and decoded by availableLinks. With the defaults,
         * the result is an empty link list and both flags set to false.
         */
        fun createStartIntent(
            packageContext: Context,
            links: List<YLLink> = emptyList(),
            skipLoadedLink: Boolean = false,
            showIntroAfterAppLaunched: Boolean = false,
        ): Intent {
            val intent =
                Intent(packageContext, YLWelcomeActivity::class.java).apply {
                    putExtra(
                        BUNDLE_KEY_AVAILABLE_LINKS,
                        YLGsonUtil.gson().toJson(links),
                    )
                    putExtra(BUNDLE_KEY_SKIP_LOADED_LINK, skipLoadedLink)
                    putExtra(BUNDLE_KEY_SHOW_INTRO_AFTER_APP_LAUNCHED, showIntroAfterAppLaunched)
                }
            return intent
        }
    }
}

/**
 * These keys are shared by createStartIntent and the lazy reads in the activity, so changing one
 * changes both sides.
 */
private const val BUNDLE_KEY_AVAILABLE_LINKS = "BUNDLE_KEY_AVAILABLE_LINKS"
private const val BUNDLE_KEY_SKIP_LOADED_LINK = "BUNDLE_KEY_SKIP_LOADED_LINK"
private const val BUNDLE_KEY_SHOW_INTRO_AFTER_APP_LAUNCHED = "BUNDLE_KEY_SHOW_INTRO_AFTER_APP_LAUNCHED"

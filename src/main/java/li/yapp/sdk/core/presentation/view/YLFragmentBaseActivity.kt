/*
 * Hosts a YLRootFragment in R.id.content as a standalone screen opened by intent, with an optional
 * top bar that holds a close button. onCreate reads the intent extras in a fixed order: it sets up
 * or hides the bar, resolves the title, applies custom view styling, then builds the root fragment
 * from those same extras. Back presses first let the hosted container fragment pop its own stack
 * and only then fall through to the default handling. onNewIntent resolves the title again and
 * pushes a fresh root fragment onto the back stack.
 */
package li.yapp.sdk.core.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.core.presentation.view.interfaces.FragmentContainerFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.ActivityFragmentBinding
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import java.util.regex.Pattern

@AndroidEntryPoint
open class YLFragmentBaseActivity : Hilt_YLFragmentBaseActivity() {

    companion object {

        const val BUNDLE_NO_NAVIGATION_BAR = "NO_NAVIGATION_BAR"
        const val BUNDLE_NAVIGATION_TITLE = "NAVIGATION_TITLE"
    }

    private lateinit var binding: ActivityFragmentBinding

    /**
     * Tapping this button finishes the activity, so it closes the whole standalone screen rather
     * than popping a fragment.
     */
    fun createCloseButtonData(): YLNavigationBar.NavigationBarButtonData = YLNavigationBar.NavigationBarButtonData(
        View.OnClickListener {
            finish()
        },
        "close", null, R.drawable.ic_close, false,
    )

    fun resolveNavigationTitle(extras: Bundle?) {
        extras?.let {
            // The entry arrives as a JSON string under "entry". If that key is missing, getString
            // gives null and Gson returns null, so no title is resolved at all.
            val entry = YLGsonUtil.gson().fromJson(extras.getString("entry"), YLTabbarJSON.Entry::class.java)
            entry?.let {
                // an explicitly passed navigation title takes precedence over the entry's
                var title = extras.getString(BUNDLE_NAVIGATION_TITLE)

                // Precedence: an explicit title, then the entry title, then the entry id, then an
                // empty title with the title view hidden.
                if (title == null) {
                    if (entry.title != null && entry.title!!.isNotEmpty()) {
                        // Only "\r\n" pairs are replaced, so "Shop\r\nNews" becomes "Shop News",
                        // while a lone "\n" stays as it is.
                        title = entry.title?.let { Pattern.compile("\r\n").matcher(it).replaceAll(" ") }
                    } else if (entry.id.isNotEmpty()) {
                        title = entry.id
                    } else {
                        // navigation title is not set
                        title = ""
                        setNavigationTitleInvisible()
                    }
                }
                navigationTitle = title
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportPostponeEnterTransition()

        binding = ActivityFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navigationBarBinding = binding.navigationBarLayout

        // show navigation bar layout
        val extras = intent.extras
        // Any non-empty string under NO_NAVIGATION_BAR hides the bar. A missing key falls back to
        // "" and null extras fall back to false, so in both cases the bar is shown.
        val hideNavigationBar = extras?.let {
            (it.getString(BUNDLE_NO_NAVIGATION_BAR, "").length > 0)
        } ?: run {
            false
        }
        if (hideNavigationBar) {
            binding.navigationBar.visibility = View.GONE
            binding.navigationBarPadding.visibility = View.GONE
        } else {
            val navigationBar = YLNavigationBar(this)
            val closeButton = navigationBar.createRightNavigationButtonsView(
                listOf(
                    createCloseButtonData(),
                ),
            )

            // The bar is drawn only when the binding assigned above is non-null.
            navigationBarBinding?.let { navigationBar.draw(it, null, closeButton, false) }
        }

        // This must run before the root fragment is built, because the next lines copy
        // navigationTitle into it.
        resolveNavigationTitle(extras)
        YLCustomView.customActivityView(this)

        val rootFragment = YLRootFragment()
        rootFragment.navigationTitle = navigationTitle
        if (extras != null) {
            // The fragment's arguments are this same bundle, so the fragment sees the flag as
            // false.
            extras.putBoolean("BUNDLE_IS_IN_TAB_BAR", false)
        }
        rootFragment.arguments = extras
        // Back pops the root's own back stack first (a detail opened from its list), as in YLMainActivity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // If the container fragment had nothing to pop, the callback disables itself
                // briefly so the dispatcher can reach the default handling. It then re-enables
                // itself so the next press checks the container again.
                if ((supportFragmentManager.findFragmentById(R.id.content) as? FragmentContainerFragment)?.popFirstBackStack() != true) {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
        // No addToBackStack here, so the first root fragment cannot be popped and Back ends the
        // activity instead.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.content, rootFragment)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val extras = intent.extras
        resolveNavigationTitle(extras)
        if (extras != null) {
            extras.putBoolean("BUNDLE_IS_IN_TAB_BAR", false)
        }
        val fragment: Fragment = YLRootFragment()
        fragment.arguments = extras
        val fragmentManager = supportFragmentManager
        // Unlike the first commit, this one is added to the back stack, so Back returns to the
        // previous root fragment.
        fragmentManager.beginTransaction()
            .replace(R.id.content, fragment, null)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(null)
            .commit()
    }

    fun showMessageSnackbar(stringId: Int) {
        // The first child of the window's content view is used as the snackbar anchor.
        val rootView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)

        val snackbar = makeSnackbar(rootView, stringId)
        snackbar.show()
    }
}

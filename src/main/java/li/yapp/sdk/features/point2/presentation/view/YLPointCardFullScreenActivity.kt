/*
 * Full-screen host for a YLRootFragment built from the launching intent's extras; when that
 * fragment redirects, the link is returned to the caller as JSON and the activity closes.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.commit

import com.newrelic.agent.android.instrumentation.Instrumented

import dagger.hilt.android.AndroidEntryPoint

import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.YLLink

@AndroidEntryPoint
@Instrumented
class YLPointCardFullScreenActivity : Hilt_YLPointCardFullScreenActivity(), YLRootFragment.OnRedirectListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment but not its listener, so the
        // listener is reattached and no second fragment is added.
        if (savedInstanceState != null) {
            (supportFragmentManager.findFragmentById(R.id.fragment_container) as? YLRootFragment)
                ?.setOnRedirectListener(this)
            return
        }
        supportFragmentManager.commit {
            val fragment = YLRootFragment()
            // With no extras the arguments stay null and the flag is not set.
            fragment.arguments = intent.extras?.apply {
                putBoolean(
                    "BUNDLE_IS_IN_TAB_BAR", false
                )
            }
            fragment.setOnRedirectListener(this@YLPointCardFullScreenActivity)
            add(R.id.fragment_container, fragment)
        }
    }

    override fun onRedirect(link: YLLink): Boolean {

        val intent = Intent().apply {
            putExtra("link", YLGsonUtil.gson().toJson(link))
        }

        setResult(RESULT_OK, intent)
        finish()

        return true
    }
}

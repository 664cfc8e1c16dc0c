package li.yapp.sdk.core.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.annotation.AnimRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import li.yapp.sdk.R

/**
 * Shows one fragment over the whole screen, entering and leaving with the given animation.
 */
@AndroidEntryPoint
class FullScreenFragmentActivity : Hilt_FullScreenFragmentActivity() {

    /**
     * The animations the screen opens and closes with.
     */
    sealed class TransitionAnimation(
        @AnimRes val openEnter: Int,
        @AnimRes val openExit: Int,
        @AnimRes val closeEnter: Int,
        @AnimRes val closeExit: Int,
    ) : Serializable {
        class Slide : TransitionAnimation(
            android.R.anim.slide_in_left,
            android.R.anim.fade_out,
            android.R.anim.fade_in,
            android.R.anim.slide_out_right,
        )
    }

    private val transitionAnimation: TransitionAnimation? by lazy {
        @Suppress("DEPRECATION")
        intent.getSerializableExtra(EXTRA_TRANSITION_ANIMATION) as? TransitionAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            val className = intent.getStringExtra(EXTRA_FRAGMENT_CLASS) ?: run {
                finish()
                return
            }
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
            fragment.arguments = intent.getBundleExtra(EXTRA_FRAGMENT_ARGUMENTS)
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(R.id.fragment_container, fragment)
            }
        }
    }

    override fun finish() {
        super.finish()
        transitionAnimation?.let {
            @Suppress("DEPRECATION")
            overridePendingTransition(it.closeEnter, it.closeExit)
        }
    }

    companion object {
        private const val EXTRA_FRAGMENT_CLASS = "FRAGMENT_CLASS"
        private const val EXTRA_FRAGMENT_ARGUMENTS = "FRAGMENT_ARGUMENTS"
        private const val EXTRA_TRANSITION_ANIMATION = "TRANSITION_ANIMATION"

        /**
         * Opens [fragment] full screen. Only its class and arguments travel to the new activity,
         * which makes a fresh instance.
         */
        @JvmStatic
        fun start(activity: Activity, fragment: Fragment, transitionAnimation: TransitionAnimation) {
            val intent = Intent(activity, FullScreenFragmentActivity::class.java).apply {
                putExtra(EXTRA_FRAGMENT_CLASS, fragment.javaClass.name)
                putExtra(EXTRA_FRAGMENT_ARGUMENTS, fragment.arguments)
                putExtra(EXTRA_TRANSITION_ANIMATION, transitionAnimation)
            }
            activity.startActivity(intent)
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(transitionAnimation.openEnter, transitionAnimation.openExit)
        }
    }
}

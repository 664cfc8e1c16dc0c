/*
 * Hosts either an OCR screen or an AR screen in the single content container, choosing by the
 * request URL and the controller extra. The choice is made only on a fresh start: a URL with a
 * query string loads the OCR fragment, otherwise "arsnap" loads the AR snap fragment and any other
 * controller uses the augmented image fragment. The OCR and snap fragments are created from class
 * names, and when that fails the error is reported to NewRelic and a dialog is shown whose OK
 * button closes the activity. Fragments return to the caller through finishActivity.
 */
package li.yapp.sdk.features.ar.presentation.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.AndroidEntryPoint
import java.security.InvalidParameterException
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.hideStatusBar
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog

@AndroidEntryPoint
class YLARCoreActivity : Hilt_YLARCoreActivity() {

    // Fragment を作成・表示
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_arcore)

        window.hideStatusBar()
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment, so adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            val requestUrl = intent.getStringExtra(EX_REQUEST_URL)
            if(requestUrl == null) {
                // A missing URL crashes the activity instead of showing the not-supported dialog.
                throw InvalidParameterException()
            }
            if (Uri.parse(requestUrl).query != null) {
                // OCR開始
                val ocrFragment: Fragment? = try {
                    // The class is resolved by name at run time. If it is not on the classpath,
                    // instantiate throws, the catch below yields null, and the OCR dialog is
                    // shown.
                    FragmentFactory().let {
                        it.instantiate(classLoader, CLASS_NAME_OCR).apply {
                            arguments = Bundle().apply {
                                putString("BUNDLE_REQUEST_URL", requestUrl)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The request URL is attached to the report.
                    NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-115", "data" to requestUrl))
                    null
                }

                if (ocrFragment == null) {
                    showNotSupportedDialog(false)
                } else {
                    // replace clears whatever is already in R.id.content, whereas the AR branch
                    // below uses add.
                    supportFragmentManager.beginTransaction().replace(R.id.content, ocrFragment, null)
                        .commit()
                }
            } else {
                val controller = intent.getStringExtra(EX_CONTROLLER)
                if(controller == null) {
                    throw InvalidParameterException()
                }
                // AR開始
                val arFragment = if (controller == "arsnap") {
                    try {
                        FragmentFactory().let {
                            it.instantiate(classLoader, CLASS_NAME_AR_SNAP_FRAGMENT).apply {
                                arguments = Bundle().apply {
                                    putString("BUNDLE_REQUEST_URL", requestUrl)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-116", "data" to requestUrl))
                        null
                    }
                } else {
                    // This call has no try, so a failure here propagates instead of showing the
                    // dialog.
                    YLARCoreAugmentedImageFragment.newInstance(requestUrl)
                }

                if (arFragment == null) {
                    showNotSupportedDialog(true)
                } else {
                    supportFragmentManager.beginTransaction().add(R.id.content, arFragment, null)
                        .commit()
                }
            }
        }
    }

    /**
     * isAr picks the AR or OCR message. OK calls finish without setResult, so the caller gets the
     * default canceled result.
     */
    fun showNotSupportedDialog(isAr: Boolean) {
        YLMessageDialog.newInstance(
            if (isAr) getString(R.string.arcore_message_not_support_ar) else getString(
                R.string.arcore_message_not_support_ocr
            ), getString(android.R.string.ok), ""
        ).apply {
            setPositiveClickListener {
                this@YLARCoreActivity.finish()
            }
            show(supportFragmentManager, "MessageDialog")
        }
    }

    /**
     * The caller reads the URL from the result extras under EX_TRANSITION_URL, together with
     * RESULT_OK.
     */
    fun finishActivity(transitionUrl: String) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putString(EX_TRANSITION_URL, transitionUrl)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // The flags are applied each time focus returns, so immersive mode and keep-screen-on are
        // restored after a dialog or another window has held focus.
        if (hasFocus) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    companion object {
        const val EX_CONTROLLER = "EX_CONTROLLER"
        const val CLASS_NAME_AR_SNAP_FRAGMENT =
            "li.yapp.ar.presentation.view.YLARSnapFragment"
        const val CLASS_NAME_OCR = "li.yapp.ocr.view.fragment.YLOCRFragment"
        const val EX_REQUEST_URL = "EX_REQUEST_URL"
        const val EX_TRANSITION_URL = "EX_TRANSITION_URL"
    }
}

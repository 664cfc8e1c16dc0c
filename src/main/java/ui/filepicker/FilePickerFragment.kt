/*
 * Opens the system content picker for images once, passes the chosen URI to a caller-supplied
 * callback, and then removes itself from its fragment manager. The first onResume launches the
 * picker and sets pickerLaunched. onActivityResult turns the result into a one-element array or
 * null, invokes and clears resultCallback, and removes the fragment. A later resume takes the else
 * branch and also removes the fragment.
 */
package ui.filepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import app.inappmessaging.InAppMessagingDisplay

@Instrumented
class FilePickerFragment : Fragment(), TraceFieldInterface {

    /**
     * Must be set before the result arrives, or the result is dropped.
     */
    var resultCallback: ((Array<Uri>?) -> Unit)? = null
    var pickerLaunched = false

    override fun onResume() {
        super.onResume()

        if (!pickerLaunched) {
            pickerLaunched = true

            if (InAppMessagingDisplay.presenter != null) {
                /* this prevents the presenter to receive our activity events if it's attached */
                activity?.intent?.putExtra("krt_prevent_relay_to_presenter", true)
            }

            startActivityForResult(
                Intent(Intent.ACTION_GET_CONTENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "image/*"
                },
                REQUEST_CODE
            )
        } else {
            // The picker was already shown once; remove this fragment.
            fragmentManager?.commit {
                remove(this@FilePickerFragment)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        resultCallback = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for REQUEST_CODE that carries a URI yields an array; a cancelled pick
        // calls back with null.
        val result = if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let { arrayOf(it) }
        } else null

        resultCallback?.invoke(result)
        // Cleared after one call, so the callback fires at most once.
        resultCallback = null

        fragmentManager?.commit {
            remove(this@FilePickerFragment)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val REQUEST_CODE = 1
    }
}

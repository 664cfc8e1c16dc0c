/*
 * Reads a url from its arguments and, on first creation only, commits either a web view screen or
 * a YLRootFragment built from a placeholder entry into a frame made in code. Results sent under
 * REQUEST_KEY through the child manager go to a callback registered anew with each view.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.camera.ShopEventCallback
import app.dialog.listeners.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * Shows the screen of a link in a bottom sheet that opens at full height: a web page in a web
 * view, any other link as a routed screen. The web view closes the sheet through the fragment
 * result "bottom_sheet_request_key".
 */
class YLFragmentBaseBottomSheetDialog : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Set on the created dialog, so it runs on every show of the sheet.
            setOnShowListener(BottomSheetShowListener(this@YLFragmentBaseBottomSheetDialog))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle: results arrive only while the view is at least started, and
        // the listener is removed when the view is destroyed.
        childFragmentManager.setFragmentResultListener(REQUEST_KEY, viewLifecycleOwner, ShopEventCallback(this, 6))
        if (savedInstanceState == null) {
            val url = requireArguments().getString(ARGS_URL).orEmpty()
            childFragmentManager.commit {
                replace(R.id.fragment_container, createContent(url))
            }
        }
    }

    private fun createContent(url: String): Fragment =
        if (YLAPIUtil.isWebViewLink(requireContext(), url)) {
            // Passes the same request key the listener above is registered for.
            TabWebViewFragment.newInstance(url, finishActivityOnDismiss = false, requestKey = REQUEST_KEY)
        } else {
            YLRootFragment().apply {
                arguments = Bundle().apply {
                    // YLRootFragment reads this key and routes by the entry's first link.
                    putString("entry", YLGsonUtil.gson().toJson(YLCommonEntry.makeFakeEntry(url)))
                    // YLRootFragment forwards all its arguments, so this flag reaches the routed
                    // screen too.
                    putBoolean("BUNDLE_IS_IN_TAB_BAR", false)
                }
            }
        }

    companion object {
        private const val ARGS_URL = "url"
        private const val REQUEST_KEY = "bottom_sheet_request_key"

        @JvmStatic
        fun newInstance(url: String): YLFragmentBaseBottomSheetDialog = YLFragmentBaseBottomSheetDialog().apply {
            arguments = Bundle().apply { putString(ARGS_URL, url) }
        }
    }
}

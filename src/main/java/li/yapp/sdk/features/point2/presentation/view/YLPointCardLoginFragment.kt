/*
 * WebView login page for the point card that closes itself with RESULT_OK once the external member
 * id is updated in YLDefaultManager, and installs a web client with its own rule for paths
 * containing "pointcard2".
 */
package li.yapp.sdk.features.point2.presentation.view

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.features.webview.data.api.YLCustomDetailJSON
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment

internal class YLPointCardLoginFragment : YLCustomDetailFragment() {

    override fun setWebViewClient(webFormAutoCompleteRepository: WebFormAutoCompleteRepository?) {
        // No client is installed while feed is null.
        feed?.let { feed ->
            webView?.webViewClient =
                MyWebViewClient(this, webFormAutoCompleteRepository, feed)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with removal in onDestroyView so the shared manager never keeps a listener for a
        // destroyed view.
        YLDefaultManager.getInstance(requireContext()).valueUpdateListeners.add(onMemberIdListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        YLDefaultManager.getInstance(requireContext()).valueUpdateListeners.remove(onMemberIdListener)
    }

    private val onMemberIdListener = object : YLDefaultManager.ValueUpdateListener {
        override fun onValueUpdate(item: YLDefaultManager.Item, value: String?) {
            // Any update to this item finishes the activity, whatever the value, even null.
            if (item == YLDefaultManager.Item.ExternalMemberId) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    internal class MyWebViewClient(fragment: YLPointCardLoginFragment,
                                   webFormAutoCompleteRepository: WebFormAutoCompleteRepository?,
                                   feed: YLCustomDetailJSON.Feed): YLCustomDetailFragment.MyWebViewClient(
        fragment, webFormAutoCompleteRepository, feed) {

        /**
         * Returns true for any path containing "pointcard2"; other URIs, including a null uri or
         * path, get the parent client's answer.
         */
        override fun _shouldOverrideUrlLoading(view: WebView, uri: Uri?): Boolean {
            val path = uri?.path
            return path?.contains("pointcard2") == true || super._shouldOverrideUrlLoading(view, uri)
        }
    }
}

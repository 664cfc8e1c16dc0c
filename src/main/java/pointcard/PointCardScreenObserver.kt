/*
 * Turns each screen value emitted by the point card view model into an action on the fragment: an
 * authentication prompt, a full-screen web or card page, a bottom sheet, an app redirect, or
 * closing. The full-screen, bottom sheet and redirect branches call onTransitionFinished after
 * starting their action, while the login and exit branches do not. PointCard and null values do
 * nothing.
 */
package pointcard

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.Screen
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLCommonEntry

internal class PointCardScreenObserver(private val fragment: YLPointCardFragment) : Observer<Screen?> {

    override fun onChanged(value: Screen?) {
        when (value) {
            // 何もしない
            is Screen.PointCard -> Unit
            // 認証ダイアログ表示
            is Screen.NotLoggedIn -> {
                // A non-empty error message is shown first in a dialog whose OK button goes to a
                // ClickActionListener. Otherwise the authentication screen opens directly with the
                // auth info.
                if (value.errorMessage.isNotEmpty()) {
                    val message = value.errorMessage
                    val okText = fragment.getString(android.R.string.ok)
                    YLMessageDialog.newInstance(message, okText).apply {
                        setPositiveClickListener(ClickActionListener(0, fragment, value))
                        show(fragment.childFragmentManager, "")
                    }
                } else {
                    fragment.openAuthenticationScreen(value.authInfo)
                }
            }
            // フルスクリーン遷移
            is Screen.FullScreen -> {
                val url = value.link.url
                // Web view links open a tab web view fragment inside a full-screen activity with a
                // slide animation, and other URLs go to the point card full-screen activity.
                if (YLAPIUtil.isWebViewLink(fragment.requireContext(), url)) {
                    TabWebViewFragment.newInstance(url).also {
                        FullScreenFragmentActivity.start(
                            fragment.requireActivity(),
                            it,
                            FullScreenFragmentActivity.TransitionAnimation.Slide(),
                        )
                    }
                } else {
                    val intent = Intent(fragment.context, YLPointCardFullScreenActivity::class.java)
                    // The URL is wrapped in a fake entry and passed as JSON under the "entry"
                    // extra. If redirectLauncher is null nothing is launched, but the transition
                    // is still reported finished.
                    val entry = YLCommonEntry.makeFakeEntry(value.link.url)
                    val intentEntry = YLGsonUtil.gson().toJson(entry)
                    val bundle = bundleOf("entry" to intentEntry)
                    intent.putExtras(bundle)
                    fragment.redirectLauncher?.launch(intent)
                }
                fragment.viewModel.onTransitionFinished()
            }
            // モーダル表示
            is Screen.BottomSheet -> {
                // Brightness is reset before the sheet opens, and the sheet is shown from the
                // parent fragment manager, unlike the login dialog, which uses the child manager.
                fragment.viewModel.resetBrightness()
                YLFragmentBaseBottomSheetDialog.newInstance(value.link.url).apply {
                    show(fragment.parentFragmentManager, tag)
                }
                fragment.viewModel.onTransitionFinished()
            }
            // 画面遷移
            is Screen.AppLaunch -> {
                YLRedirectConfig.from(fragment).fakeEntry(value.link.url).redirect()
                fragment.viewModel.onTransitionFinished()
            }
            // 終了
            is Screen.Exit -> {
                // Immediate exit finishes the host activity. Otherwise the root motion layout
                // plays its end_open to end_close transition.
                if (value.immediately) {
                    fragment.activity?.finish()
                } else {
                    fragment.binding?.root?.setTransition(R.id.end_open, R.id.end_close)
                    fragment.binding?.root?.transitionToEnd()
                }
            }
            null -> Unit
        }
    }
}

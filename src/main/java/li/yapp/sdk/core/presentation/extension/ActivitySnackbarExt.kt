/*
 * Builds snackbars for an activity and lifts them above the tab bar when one is shown. It also
 * builds variants with a reload action for request errors and network warnings. The application's
 * warningTarget records which target is showing a network warning, and it is reset to NONE when
 * that snackbar is dismissed or its reload action is tapped.
 */
package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

import com.google.android.material.snackbar.Snackbar

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity

fun Activity.makeSnackbar(
    view: View,
    messageId: Int = R.string.no_data_found,
    duration: Int = Snackbar.LENGTH_LONG
): Snackbar {
    return makeSnackbar(view, getString(messageId), duration)
}

fun Activity.makeSnackbar(
    view: View,
    message: String,
    duration: Int = Snackbar.LENGTH_LONG
): Snackbar {
    return Snackbar.make(view, message, duration).apply {
        // The offset is applied only in a YLMainActivity whose isTabBarShown returns true; any
        // other activity gets a plain snackbar.
        if ((this@makeSnackbar as? YLMainActivity)?.isTabBarShown() == true) {
            val rootView = findViewById<View>(android.R.id.content)
            // The offset is applied only when the anchor view's bottom lines up with the content
            // root's bottom.
            if (view.bottom == rootView.bottom) {
                val tabBarHeight = resources.getDimension(R.dimen.tabbar_height).toInt()
                // Before Android Q, or when no root insets are available, the bottom system bar
                // inset is taken as zero.
                val safeAreaBottom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    rootView.rootWindowInsets?.let {
                        WindowInsetsCompat.toWindowInsetsCompat(it).getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                    } ?: 0
                } else {
                    0
                }
                // 스낵바를 탭 바 높이만큼 올리되, 하단 inset 만큼은 빼서 탭 바 위에 표시한다.
                this.view.doOnPreDraw { snackbarView ->
                    if (snackbarView.layoutParams is ViewGroup.MarginLayoutParams) {
                        snackbarView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            // With a 168 px tab bar and a 63 px bottom inset, the margin grows by
                            // 105 px; doOnPreDraw applies this once, before the first draw.
                            bottomMargin += tabBarHeight - safeAreaBottom
                        }
                    } else {
                        // When the layout params have no margins, the same offset is added as
                        // bottom padding instead.
                        snackbarView.updatePadding(
                            bottom = snackbarView.paddingBottom + tabBarHeight - safeAreaBottom
                        )
                    }
                }
            }
        }
    }
}

fun Activity.makeActionSnackbar(
    view: View,
    messageId: Int,
    actionTextId: Int,
    listener: View.OnClickListener
): Snackbar {
    return makeSnackbar(view, messageId, Snackbar.LENGTH_INDEFINITE)
        .setAction(actionTextId, listener)
}

/**
 * 네트워크 경고 스낵바를 만듭니다.
 * 이미 같은 경고가 [BaseApplication.warningTarget]에 표시 중이면 null을 반환합니다.
 */
fun Activity.makeNetworkWarningSnackbar(
    application: BaseApplication,
    view: View,
    target: SnackbarWarningTarget,
    listener: View.OnClickListener
): Snackbar? {
    fun makeSnackbar(): Snackbar = this@makeNetworkWarningSnackbar.makeSnackbar(
        view,
        R.string.network_warning_message,
        Snackbar.LENGTH_INDEFINITE
    ).apply {
        setAction(R.string.common_text_reload) {
            // warningTarget is cleared before the listener runs, so a warning requested from
            // inside the listener is not blocked.
            application.warningTarget = SnackbarWarningTarget.NONE
            listener.onClick(it)
        }
        addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // Dismissal for any reason clears warningTarget, so a later warning can appear
                // again.
                application.warningTarget = SnackbarWarningTarget.NONE
                super.onDismissed(transientBottomBar, event)
            }
        })
    }

    // A showing TAB_BAR warning blocks all other warnings. A TAB_BAR request takes over from any
    // other target. PARENT_FRAGMENT is shown unless one is already showing. CHILD_FRAGMENT is
    // blocked only by a parent warning, so a second child request still makes a snackbar. Any
    // other target returns null.
    return when {
        application.warningTarget == SnackbarWarningTarget.TAB_BAR -> null
        target == SnackbarWarningTarget.TAB_BAR -> {
            application.warningTarget = target
            makeSnackbar()
        }
        target == SnackbarWarningTarget.PARENT_FRAGMENT -> {
            if (application.warningTarget != SnackbarWarningTarget.PARENT_FRAGMENT) {
                application.warningTarget = target
                makeSnackbar()
            } else {
                null
            }
        }
        target == SnackbarWarningTarget.CHILD_FRAGMENT -> {
            if (application.warningTarget != SnackbarWarningTarget.PARENT_FRAGMENT) {
                application.warningTarget = target
                makeSnackbar()
            } else {
                null
            }
        }
        else -> null
    }
}

fun Activity.makeRequestErrorSnackbar(
    view: View,
    listener: View.OnClickListener
): Snackbar {
    return makeActionSnackbar(
        view,
        R.string.no_data_found,
        R.string.common_text_reload,
        listener
    )
}

/*
 * Window extensions that hide or show the status bar, set its color and icon appearance, and
 * switch the layout into or out of edge-to-edge mode. On Android R and later, hiding and showing
 * are done inside a decor view insets listener, so whichever of the two ran last replaces the
 * other's listener. Older versions toggle the deprecated fullscreen flag instead. setUpEdgeToEdge
 * and removeEdgeToEdge undo each other. The first stops the decor fitting system windows, makes
 * the status bar transparent and adds a bottom margin. The second restores fitting, zeroes the
 * margins and reapplies the colors from the design settings.
 */
package li.yapp.sdk.core.presentation.extension

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.StatusBarStyleType
import li.yapp.sdk.core.presentation.view.util.binding.setMargin

fun Window.hideStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowInsetsController =
            WindowCompat.getInsetsController(this, decorView)

        // The controller call runs on every insets dispatch, and the insets are returned unchanged
        // so the views below still receive them.
        decorView.setOnApplyWindowInsetsListener { _, windowInsets ->
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())

            windowInsets
        }
    } else {
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}

fun Window.setStatusBarBackgroundColor(@ColorInt backgroundColor: Int) {
    // Compositing over white makes any translucent color opaque, e.g. black at alpha 0x80 becomes
    // a gray of about 0x7F7F7F.
    statusBarColor = ColorUtils.compositeColors(backgroundColor, Color.WHITE) // alpha 1 이상의 색상만 사용하도록
}

fun Window.setStatusBarStyle(style: StatusBarStyleType) {
    val windowInsetsController =
        WindowCompat.getInsetsController(this, decorView)

    // Only LIGHT sets the light appearance, which means dark icons; any other style gets light
    // icons.
    windowInsetsController.isAppearanceLightStatusBars =
        style == StatusBarStyleType.LIGHT
}

fun Window.setStatusBarColor(
    @ColorInt backgroundColor: Int,
    style: StatusBarStyleType,
) {
    setStatusBarBackgroundColor(backgroundColor)
    setStatusBarStyle(style)
}

fun Window.showStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowInsetsController =
            WindowCompat.getInsetsController(this, decorView)

        decorView.setOnApplyWindowInsetsListener { _, windowInsets ->
            windowInsetsController.show(WindowInsetsCompat.Type.statusBars())

            windowInsets
        }
    } else {
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility =
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
    }
}

fun Window.setUpEdgeToEdge(
    existNavigationBar: Boolean = true,
    style: StatusBarStyleType,
) {
    val contentView = findViewById<View>(android.R.id.content)

    WindowCompat.setDecorFitsSystemWindows(this, false)

    val resources = contentView.resources

    // make transparent
    statusBarColor = Color.TRANSPARENT
    setStatusBarStyle(style)

    // set proper margin
    if (existNavigationBar) {
        val navBarHeightId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // The platform dimen is looked up by name; if it is missing the id is 0 and the bottom
        // margin is 0.
        val navHeight =
            if (navBarHeightId > 0) {
                resources.getDimensionPixelSize(navBarHeightId)
            } else {
                0
            }

        contentView.setMargin(
            start = 0,
            top = 0,
            end = 0,
            bottom = navHeight,
        )
    }
}

fun Window.removeEdgeToEdge(designSettings: ApplicationDesignSettings) {
    val contentView = findViewById<View>(android.R.id.content)

    WindowCompat.setDecorFitsSystemWindows(this, true)

    // set default margin
    contentView.setMargin(
        start = 0,
        top = 0,
        end = 0,
        bottom = 0,
    )

    // set appearance
    setStatusBarColor(
        backgroundColor = designSettings.statusBar.backgroundColor,
        style = designSettings.statusBar.style,
    )
}

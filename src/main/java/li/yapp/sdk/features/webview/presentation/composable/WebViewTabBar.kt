/*
 * Draws a browser-style toolbar for an in-app web view as a stateless composable: the caller
 * passes four callbacks and four enabled flags, and the bar only forwards taps and shows each flag
 * visually. Buttons sit in two white groups, navigation (back, forward) and actions (reload,
 * close), spread evenly across one fixed-height row. Each flag both blocks its click and greys its
 * icon, so the caller must pass new flags whenever the web view's history or loading state
 * changes.
 */
package li.yapp.sdk.features.webview.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R

/**
 * Each onX callback pairs with the xEnabled flag that follows it; the modifier applies only to the
 * outer row, before the fixed width and height.
 */
@Composable
fun WebViewTabBar(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    backEnabled: Boolean,
    onFront: () -> Unit,
    frontEnabled: Boolean,
    onClose: () -> Unit,
    closeEnabled: Boolean,
    onReload: () -> Unit,
    reloadEnabled: Boolean
) {
    // SpaceEvenly places equal gaps before, between and after the two groups, so on a 360dp-wide
    // screen with two 96dp groups each of the three gaps is 56dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Navigation group: back and forward
        Row(modifier = Modifier.background(Color.White, RectangleShape)) {
            // The 48dp box is the tap target; clickable with enabled false ignores taps and shows
            // no ripple, so onBack runs only while backEnabled is true.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(Color.White)
                    .clickable(enabled = backEnabled) { onBack() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_left),
                    contentDescription = stringResource(id = R.string.webview_navigation_back),
                    tint = if (backEnabled) {
                        // Enabled icons are dark grey and disabled ones light grey, and every
                        // button uses the same pair, so a change here should be repeated for all
                        // four.
                        Color(0xFF333333)
                    } else {
                        Color(0xFFCCCCCC)
                    }
                )
            }
            // Forward button, using the same size, click gating and tint rule as the back button.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(Color.White)
                    .clickable(enabled = frontEnabled) { onFront() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = stringResource(id = R.string.webview_navigation_forward),
                    tint = if (frontEnabled) {
                        Color(0xFF333333)
                    } else {
                        Color(0xFFCCCCCC)
                    }
                )
            }
        }
        // Action group: reload and close
        Row(modifier = Modifier.background(Color.White, RectangleShape)) {
            // The modifier order differs from the other buttons, but both backgrounds are white,
            // so the button looks the same.
            Box(
                modifier = Modifier
                    .background(Color.White, RectangleShape)
                    .size(48.dp)
                    .clickable(enabled = reloadEnabled) { onReload() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_reload),
                    contentDescription = stringResource(id = R.string.webview_navigation_reload),
                    tint = if (reloadEnabled) {
                        Color(0xFF333333)
                    } else {
                        Color(0xFFCCCCCC)
                    }
                )
            }
            // Close button; closeEnabled gates both the tap and the tint, like the other buttons.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(Color.White)
                    .clickable(enabled = closeEnabled) { onClose() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = stringResource(id = R.string.webview_navigation_close),
                    tint = if (closeEnabled) {
                        Color(0xFF333333)
                    } else {
                        Color(0xFFCCCCCC)
                    }
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewTabbar() {
    // The preview mixes true and false flags so both tint colours appear in one render.
    WebViewTabBar(
        onBack = {},
        backEnabled = true,
        onFront = {},
        frontEnabled = false,
        onClose = {},
        closeEnabled = true,
        onReload = {},
        reloadEnabled = false,
    )
}

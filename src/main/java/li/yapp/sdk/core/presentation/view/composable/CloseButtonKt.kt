/*
 * Draws a 44dp circular close icon whose background and tint colors come from the app's design
 * settings, read inside YappliTheme. The two public variants differ only in which color group they
 * read, fullscreen or popup, and both hand their colors to the private CloseButton. Only the
 * fullscreen variant can pass a close callback. The popup variant never does, so any click
 * handling for it has to come from the modifier the caller supplies.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

@Composable
fun FullscreenCloseButton(
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null,
) {
    YappliTheme {
        // The settings are read inside YappliTheme's content lambda, so the lookup sees whatever
        // that theme places in composition scope.
        val settings = LocalApplicationDesignSettings.current

        CloseButton(
            modifier = modifier,
            backgroundColor = Color(settings.fullScreenWindow.closeButton.backgroundColor),
            iconColor = Color(settings.fullScreenWindow.closeButton.iconColor),
            onClose = onClose,
        )
    }
}

@Composable
fun PopupCloseButton(
    modifier: Modifier = Modifier,
) {
    YappliTheme {
        val settings = LocalApplicationDesignSettings.current

        CloseButton(
            modifier = modifier,
            backgroundColor = Color(settings.popupWindow.closeButton.backgroundColor),
            iconColor = Color(settings.popupWindow.closeButton.iconColor),
        )
    }
}

/**
 * Modifier order matters here: clip comes before clickable and background, so the ripple and the
 * fill are both bounded to the circle, and padding comes last, so it shrinks only the icon.
 */
@Composable
private fun CloseButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    iconColor: Color,
    onClose: (() -> Unit)? = null,
) {
    // Only clickable when a close callback is given
    val buttonModifier = modifier
        .size(44.dp)
        .clip(CircleShape)
        .then(
            if (onClose != null) Modifier.clickable { onClose() } else Modifier
        )
        .background(color = backgroundColor)
        .padding(all = 10.dp)

    // A 44dp size minus 10dp padding on each side leaves a 24dp icon. Because contentDescription
    // is null, accessibility services get no label for this button.
    Image(
        painter = painterResource(
            id = R.drawable.ic_close
        ),
        contentDescription = null,
        modifier = buttonModifier,
        colorFilter = ColorFilter.tint(iconColor),
    )
}

/**
 * Both previews use default arguments, so the buttons render with the theme's colors and are not
 * clickable.
 */
@Preview
@Composable
fun PreviewDefaultFullscreenCloseButton() {
    FullscreenCloseButton()
}

@Preview
@Composable
fun PreviewDefaultPopupCloseButton() {
    PopupCloseButton()
}

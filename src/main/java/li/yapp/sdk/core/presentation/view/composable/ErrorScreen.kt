/*
 * Renders a centered error view: a bold title, a bold message and a text button that shows an icon
 * and a label. ErrorScreen reads the design settings from the composition local and turns the
 * error type's title and message resource ids and the button text id into strings. It then hands
 * only plain values to InnerErrorScreen, which just lays them out. The title, the message, the
 * icon tint and the button label all use one color, the list body text color. Because lookups stay
 * in the outer function, the preview can call the inner layout with literal values.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.FragmentErrorViewErrorType
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings

@Composable
internal fun ErrorScreen(
    modifier: Modifier,
    errorType: FragmentErrorViewErrorType,
    @DrawableRes iconResId: Int,
    @StringRes buttonTextResId: Int,
    onActionButtonClick: () -> Unit,
) {
    // Reading the composition local here picks up the settings provided by the nearest ancestor in
    // the composition.
    val applicationDesignSettings = LocalApplicationDesignSettings.current
    // The color is converted once and reused for every text and the icon tint, so the whole screen
    // changes together with this one setting.
    val titleColor = Color(applicationDesignSettings.list.bodyTextColor)

    InnerErrorScreen(
        modifier = modifier,
        titleColor = titleColor,
        title = stringResource(id = errorType.titleResId),
        message = stringResource(id = errorType.messageResId),
        iconResId = iconResId,
        buttonText = stringResource(id = buttonTextResId),
        onActionButtonClick = onActionButtonClick,
    )
}

@Composable
private fun InnerErrorScreen(
    modifier: Modifier,
    titleColor: Color,
    title: String,
    message: String,
    @DrawableRes iconResId: Int,
    buttonText: String,
    onActionButtonClick: () -> Unit,
) {
    // The caller's modifier is kept and 40dp of padding is added on each side, so the text wraps
    // inside that inset. Vertical centering only shows if the modifier gives the column spare
    // height, as fillMaxSize does in the preview.
    Column(
        modifier = modifier.padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = titleColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // The gaps grow down the column: 20dp between the title and the message, then 40dp before
        // the button.
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = message,
            modifier = Modifier.fillMaxWidth(),
            color = titleColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(40.dp))
        TextButton(onClick = onActionButtonClick) {
            // Tinting with the text color makes the drawable match the label whatever colors the
            // drawable itself uses.
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = "",
                tint = titleColor,
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = buttonText,
                color = titleColor,
                fontSize = 15.sp,
            )
        }
    }
}

@Preview
@Composable
private fun PreviewErrorScreen() {
    // The preview fixes a white color and sample strings, so it needs no design settings or string
    // resources.
    InnerErrorScreen(
        modifier = Modifier.fillMaxSize(),
        titleColor = Color.White,
        title = "\u73fe\u5728\u30aa\u30d5\u30e9\u30a4\u30f3\u3067\u3059",
        message = "\u901a\u4fe1\u74b0\u5883\u307e\u305f\u306f\u30a4\u30f3\u30bf\u30fc\u30cd\u30c3\u30c8\u63a5\u7d9a\u3092\n\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044",
        iconResId = R.drawable.ic_reload,
        buttonText = "\u518d\u8aad\u307f\u8fbc\u307f",
        onActionButtonClick = {},
    )
}

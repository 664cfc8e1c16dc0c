/*
 * Three sizes of a pill-shaped text button, each fixing the height and default font size and
 * weight before drawing through BasicTextButton: 48, 40 and 32 dp; 16, 14 and 12 sp; only the
 * smallest is not bold. That function clips a shape rounded by half the height, fills it,
 * optionally borders it, then centres optional icons around a single-line label.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A tall button with a text label, for the main action of a screen.
 */
@Composable
fun LargeTextButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color? = null,
    enabled: Boolean = true,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    backgroundColor: Color? = null,
    borderColor: Color? = null,
    borderWidth: Dp = 0.dp,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight? = FontWeight.Bold,
    onClick: () -> Unit,
) = BasicTextButton(
    modifier, 48.dp, text, textColor, enabled, leadingIcon, trailingIcon,
    backgroundColor, borderColor, borderWidth, fontSize, fontWeight, onClick,
)

/**
 * The middle size: 40 dp high, with 14 sp bold text by default.
 */
@Composable
fun MediumTextButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color? = null,
    enabled: Boolean = true,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    backgroundColor: Color? = null,
    borderColor: Color? = null,
    borderWidth: Dp = 0.dp,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight? = FontWeight.Bold,
    onClick: () -> Unit,
) = BasicTextButton(
    modifier, 40.dp, text, textColor, enabled, leadingIcon, trailingIcon,
    backgroundColor, borderColor, borderWidth, fontSize, fontWeight, onClick,
)

/**
 * A low button with a text label, for secondary actions such as links under a form.
 */
@Composable
fun SmallTextButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color? = null,
    enabled: Boolean = true,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    backgroundColor: Color? = null,
    borderColor: Color? = null,
    borderWidth: Dp = 0.dp,
    fontSize: TextUnit = 12.sp,
    fontWeight: FontWeight? = null,
    onClick: () -> Unit,
) = BasicTextButton(
    modifier, 32.dp, text, textColor, enabled, leadingIcon, trailingIcon,
    backgroundColor, borderColor, borderWidth, fontSize, fontWeight, onClick,
)

/**
 * A disabled button is dimmed and ignores taps; a missing colour falls back to black text on no
 * background.
 */
@Composable
private fun BasicTextButton(
    modifier: Modifier,
    height: Dp,
    text: String,
    textColor: Color?,
    enabled: Boolean,
    leadingIcon: Painter?,
    trailingIcon: Painter?,
    backgroundColor: Color?,
    borderColor: Color?,
    borderWidth: Dp,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    onClick: () -> Unit,
) {
    // Half-height corners give fully round ends, so 48 dp yields 24 dp corners. The icons below
    // also take half the height, 24 dp in that case.
    val shape = RoundedCornerShape(height / 2)
    var buttonModifier = modifier
        .height(height)
        .clip(shape)
        .background(backgroundColor ?: Color.Transparent)
    // The default width is 0 dp, so a border colour alone draws nothing; both a colour and a
    // positive width are needed.
    if (borderColor != null && borderWidth > 0.dp) {
        buttonModifier = buttonModifier.border(BorderStroke(borderWidth, borderColor), shape)
    }
    // Modifier order matters. Alpha comes after background and border, so disabling fades the
    // label and icons but not the fill or border. Clickable precedes padding, so the padding is
    // tappable, and follows clip, so the ripple keeps the pill shape.
    Row(
        modifier = buttonModifier
            .alpha(if (enabled) 1f else DISABLED_ALPHA)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icons carry no content description, so accessibility services read only the label.
        leadingIcon?.let { Image(painter = it, contentDescription = null, modifier = Modifier.size(height / 2)) }
        // The label never wraps: long text is cut with an ellipsis instead of growing the button,
        // which is as wide as its content unless the modifier sets otherwise.
        Text(
            text = text,
            color = textColor ?: Color.Black,
            fontSize = fontSize,
            fontWeight = fontWeight,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        trailingIcon?.let { Image(painter = it, contentDescription = null, modifier = Modifier.size(height / 2)) }
    }
}

/**
 * Opacity of a disabled button's content, against 1 when enabled.
 */
private const val DISABLED_ALPHA = 0.4f

/*
 * Maps a domain text appearance onto a Compose Text. The colour, size, style and weight come from
 * its font, the alignment from its align value, and a line limit from maxLines.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontStyle
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontWeight
import li.yapp.sdk.features.atom.domain.entity.appearance.Text as TextAppearance

/**
 * Draws [text] in the appearance's font and alignment; a text longer than the appearance's line
 * limit (0 for none) ends with an ellipsis.
 */
@Composable
fun AtomText(
    modifier: Modifier = Modifier,
    appearance: TextAppearance,
    text: String,
) {
    // maxLines counts as a limit only when it is above zero. A value of 3 keeps three lines and
    // ends the last one with an ellipsis. A value of 0 or below becomes Int.MAX_VALUE, so no
    // ellipsis appears.
    Text(
        text = text,
        modifier = modifier,
        color = Color(appearance.font.color),
        fontSize = appearance.font.size.composeSp,
        fontStyle = FontStyle(appearance.font.fontStyle),
        fontWeight = appearance.font.fontWeight,
        textAlign = when (appearance.align) {
            // This when has no else branch, so it must name every Align value; a new value needs
            // its own branch here.
            TextAppearance.Align.START -> TextAlign.Start
            TextAppearance.Align.CENTER -> TextAlign.Center
            TextAppearance.Align.END -> TextAlign.End
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = if (appearance.maxLines > 0) appearance.maxLines else Int.MAX_VALUE,
    )
}

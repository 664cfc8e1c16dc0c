/*
 * Renders a message as black 14sp text inside a white pill, centred in a box with 20dp side
 * padding and 40dp vertical padding; a preview shows it with placeholder text.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun EmptyItem(modifier: Modifier, message: String) {
    Box(
        modifier = modifier
            .padding(horizontal = 20.dp, vertical = 40.dp),
        contentAlignment = Alignment.Center
    ) {
        // The background is applied before the inner padding, so the white rounded shape reaches
        // 32dp left and right and 8dp above and below the text.
        Text(
            modifier = Modifier
                .background(color = Color.White, shape = RoundedCornerShape(40.dp))
                .padding(horizontal = 32.dp, vertical = 8.dp),
            text = message,
            color = Color.Black,
            fontSize = 14.sp
        )
    }
}

/**
 * Draws the item in the IDE preview with a plain Modifier.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    EmptyItem(
        modifier = Modifier,
        message = "Preview"
    )
}

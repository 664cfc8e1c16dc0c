/*
 * Draws the placeholder for an image atom with no picture: a full-width box filled with the given
 * colour at the given ratio, with a fixed icon in the centre. AtomImage's error path passes it a
 * clip modifier when the image is Inscribed.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.Ratio

/**
 * 画像なしAtom（プレースホルダ）
 *
 */
// 関数名のunderbarはdetekt対象外や
@Suppress("FunctionNaming")
@Composable
internal fun AtomNoImage(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    aspectRatio: Ratio,
) {
    // アイコンのサイズは固定
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .aspectRatio(ratio = aspectRatio.widthRatio),
        contentAlignment = Alignment.Center
    ) {
        // ContentScale.None draws the icon at its own size, so it stays the same however large the
        // box is.
        Image(
            painter = painterResource(
                id = R.drawable.ic_atom_no_image,
            ),
            contentScale = ContentScale.None,
            contentDescription = null,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Only widthRatio goes to aspectRatio, so Ratio(4f, 3f) gives aspectRatio(4f), a box four
    // times as wide as it is tall.
    AtomNoImage(
        backgroundColor = Color.Unspecified,
        aspectRatio = Ratio(4f, 3f),
    )
}

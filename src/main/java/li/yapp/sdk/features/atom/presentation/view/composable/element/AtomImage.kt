/*
 * Shows an image loaded with Coil for an image atom, with padding, one of two trimming modes and a
 * placeholder or error display. AtomImage first works out a base ratio and a padded modifier, then
 * either draws the error content at once for an empty Uri or builds an ImageRequest and hands it
 * to SubcomposeAsyncImage. The painter state then picks what is drawn: nothing, a loading view,
 * the loaded image, or the error path. Both the empty-Uri case and the failed load go through
 * AtomImage_renderError, which relies on a BoxScope receiver.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.RoundedCornersTransformation
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.view.util.ResizeForInscribedTransformation

// 関数名のunderbarはdetekt対象外や
@Suppress("FunctionNaming")
/**
 * 画像Atom
 * @param modifier Modifier
 * @param uri Uri
 * @param appearance 画像アセット
 * @param dp パディング
 * @param content エラー時に表示するコンテンツ
 */
@Composable
fun AtomImage(
    modifier: Modifier,
    uri: Uri,
    appearance: Image,
    dp: RectDp = RectDp.EMPTY,
    content: (@Composable BoxScope.() -> Unit)? = null,
) {
    val margin = dp

    // Ratio.AUTO has no fixed shape, so placeholders and spinners fall back to 1:1; since only
    // widthRatio is passed to aspectRatio, this gives aspectRatio(1f), a square.
    val baseAspectRatio = if (appearance.aspectRatio == Ratio.AUTO) {
        Ratio(widthRatio = 1f, heightRatio = 1f)
    } else {
        appearance.aspectRatio
    }
    // Circumscribedの場合は角丸でクリッピングするので更新可能なModifierを用意する
    var sizeModifier = modifier.padding(margin)
    // Only Circumscribed clips the whole composable to rounded corners; Inscribed instead rounds
    // the bitmap itself through RoundedCornersTransformation further down.
    if (appearance.trimType == Image.TrimType.Circumscribed) {
        sizeModifier =
            sizeModifier.clip(RoundedCornerShape(appearance.cornerRadius.composeDp))
    }

    // An empty Uri never builds a request; the Box supplies the BoxScope that
    // AtomImage_renderError and the caller's content need.
    if (uri == Uri.EMPTY) {
        // 画像URLが存在しない場合、エラー画像を表示する
        Box(
            modifier = sizeModifier,
        ) {
            AtomImage_renderError(
                appearance = appearance,
                baseAspectRatio = baseAspectRatio,
                content = content,
            )
        }
        return
    }

    // 画像サイズ
    val measuredSize = remember { mutableStateOf<IntSize?>(null) }
    // Every layout pass writes the measured size into measuredSize, so the Inscribed
    // transformation is built from it on a later recomposition; on the first composition it is
    // still null.
    sizeModifier = sizeModifier.onSizeChanged {
        measuredSize.value = it
    }
    // 画像ソース
    val context = LocalContext.current
    // The disk cache key is the Uri string, and Size.ORIGINAL loads the image at full resolution,
    // so the transformations and the content scale work on the original pixels.
    val request = ImageRequest.Builder(context)
        .data(uri)
        .diskCacheKey(uri.toString())
        .size(Size.ORIGINAL)
        .apply {
            if (appearance.trimType == Image.TrimType.Inscribed) {
                // Until a layout pass has filled measuredSize this is null, and listOfNotNull
                // drops it, so the first request applies only the corner rounding.
                val inscribedTransformation = measuredSize.value?.let { size ->
                    ResizeForInscribedTransformation(
                        appearance.aspectRatio,
                        size.width,
                        size.height
                    )
                }
                // The corner radius is converted from dp to pixels with the current density, for
                // example 8dp at density 2.0 gives 16px per corner.
                val radius = LocalDensity.current.run { appearance.cornerRadius.composeDp.toPx() }
                val roundTransformation =
                    RoundedCornersTransformation(
                        topLeft = radius,
                        topRight = radius,
                        bottomLeft = radius,
                        bottomRight = radius
                    )
                transformations(
                    listOfNotNull(
                        inscribedTransformation,
                        roundTransformation
                    )
                )
            } else {
                // Circumscribed needs no bitmap transformation because its rounding comes from the
                // clip on the modifier.
                transformations(emptyList())
            }
        }.build()

    // AUTO always uses Fit, whatever the trim type; otherwise Inside never scales the image up and
    // Crop fills the box. The when has to cover every TrimType, so a new type needs a branch here.
    val contentScale = if (appearance.aspectRatio == Ratio.AUTO) {
        ContentScale.Fit
    } else {
        when (appearance.trimType) {
            Image.TrimType.Inscribed -> ContentScale.Inside
            Image.TrimType.Circumscribed -> ContentScale.Crop
        }
    }

    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        modifier = sizeModifier,
        contentScale = contentScale,
    ) {
        // Empty draws nothing.
        when (val state = painter.state) {
            AsyncImagePainter.State.Empty -> Unit
            is AsyncImagePainter.State.Loading -> {
                // In a Compose preview no image loads, so a coloured block with a text label is
                // shown in its place.
                if (LocalInspectionMode.current) {
                    // プレビュー時は読み込み中の代わりに仮表示する
                    Box(
                        modifier = modifier
                            .fillMaxWidth()
                            .aspectRatio(ratio = baseAspectRatio.widthRatio)
                            .background(Color(appearance.noImageBackgroundColor)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "画像",
                            color = Color.White,
                            fontSize = 30.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                } else if (appearance.aspectRatio != Ratio.AUTO) {
                    // With an AUTO ratio nothing is drawn while loading; a fixed ratio shows a
                    // spinner that takes the final image's box.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(ratio = appearance.aspectRatio.widthRatio)
                    )
                }
            }
            is AsyncImagePainter.State.Success -> {
                SubcomposeAsyncImageContent(
                    modifier = if (appearance.aspectRatio == Ratio.AUTO) {
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    } else {
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(ratio = appearance.aspectRatio.widthRatio)
                    },
                    alignment = appearance.verticalAlignment.composeAlignment,
                )
            }
            is AsyncImagePainter.State.Error -> {
                // A failed load shows the same result as an empty Uri.
                AtomImage_renderError(
                    appearance = appearance,
                    baseAspectRatio = baseAspectRatio,
                    content = content,
                )
            }
        }
    }
}

/**
 * 画像Atomのエラー時描画
 */
@Composable
private fun BoxScope.AtomImage_renderError(
    appearance: Image,
    baseAspectRatio: Ratio,
    content: (@Composable BoxScope.() -> Unit)? = null,
) {
    // None draws nothing. Asset and NoImage prefer the caller's content and fall back to the
    // placeholder when none is given.
    when (appearance.errorContent) {
        Image.ErrorContent.None -> Unit
        Image.ErrorContent.Asset, Image.ErrorContent.NoImage -> {
            when {
                content != null -> content()
                else -> {
                    // アセット指定なしの場合、画像なしAtomを表示する
                    val noImageModifier = if (appearance.trimType == Image.TrimType.Inscribed) {
                        Modifier
                            .clip(RoundedCornerShape((appearance.cornerRadius.composeDp)))
                    } else {
                        Modifier
                    }
                    AtomNoImage(
                        modifier = noImageModifier,
                        backgroundColor = Color(appearance.noImageBackgroundColor),
                        aspectRatio = baseAspectRatio,
                    )
                }
            }
        }
        // Progress keeps a spinner on screen after the failure, sized by the base ratio.
        Image.ErrorContent.Progress -> {
            // プログレスモード
            CircularProgressIndicator(
                modifier = Modifier.aspectRatio(ratio = baseAspectRatio.widthRatio),
            )
        }
    }
}

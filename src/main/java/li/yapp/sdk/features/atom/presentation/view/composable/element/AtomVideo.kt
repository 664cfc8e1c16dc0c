/*
 * Shows an ExoPlayer video in Compose, with a placeholder image until the first frame renders, a
 * delayed loading spinner, and an error overlay with a retry button. AtomVideo keeps three state
 * flags that a Player.Listener updates and passes them to StatelessAtomVideo, which stacks the
 * player, placeholder, spinner and error box. The private PlayerView wrapper builds one media3
 * view per composition, forwards resume and pause from the lifecycle, and detaches the player when
 * it leaves composition. The caller owns the player: nothing here prepares it at first, or
 * releases it. The previews drive the stateless layer with fixed flags.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

/**
 * Player events drive the UI. The listener sets the three remembered flags, and each change
 * recomposes StatelessAtomVideo with the new values. The caller must prepare and play the player;
 * this composable only reacts to it and retries after an error.
 */
@Composable
internal fun AtomVideo(
    modifier: Modifier,
    player: ExoPlayer,
    placeHolderAppearance: Image,
    placeHolderUri: Uri,
) {
    // All three flags start false, so on first composition the placeholder shows with no spinner
    // and no error, whatever state the player is already in.
    var isLoading by remember { mutableStateOf(false) }
    var hasError by remember { mutableStateOf(false) }
    var firstFrameShown by remember { mutableStateOf(false) }

    StatelessAtomVideo(
        modifier = modifier,
        placeHolderAppearance = placeHolderAppearance,
        placeHolderUri = placeHolderUri,
        isLoading = isLoading,
        hasError = hasError,
        firstFrameShown = firstFrameShown,
        content = {
            PlayerView(
                modifier = Modifier.matchParentSize(),
                player = player,
            )
        },
        onRetry = {
            if (player.playbackState == Player.STATE_IDLE) {
                // After a playback error the player falls back to STATE_IDLE and must be prepared
                // again before it can play. Calling prepare in any other state is skipped, so a
                // retry during buffering does not restart loading.
                player.prepare()
            }
            player.playWhenReady = true
        },
    )

    // Keyed on the player, so a new player instance gets its own listener, and the old listener is
    // removed from the old player. Without onDispose, a discarded composition would keep receiving
    // events and writing to stale state.
    DisposableEffect(player) {
        // Only loading, playback state, error and first-frame events update state. The other
        // callbacks keep the listener's empty defaults.
        val playerListener = object : Player.Listener {
            override fun onIsLoadingChanged(loading: Boolean) {
                isLoading = loading
            }
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Reaching the end of the media sets firstFrameShown to false, so the placeholder
                // fades back in over the last frame. Playing again shows the video once the next
                // first frame is rendered.
                if (playbackState == Player.STATE_ENDED) firstFrameShown = false
            }
            override fun onPlayerErrorChanged(error: PlaybackException?) {
                // A null error means the player has cleared its error, for example when prepare is
                // called on retry, so the overlay hides without a separate reset.
                hasError = error != null
            }
            override fun onRenderedFirstFrame() {
                firstFrameShown = true
            }
        }
        player.addListener(playerListener)

        onDispose { player.removeListener(playerListener) }
    }
}

@Composable
private fun StatelessAtomVideo(
    modifier: Modifier,
    placeHolderAppearance: Image,
    placeHolderUri: Uri,
    firstFrameShown: Boolean,
    isLoading: Boolean,
    hasError: Boolean,
    content: @Composable BoxScope.() -> Unit,
    onRetry: () -> Unit
) {
    // Children draw in order, so the layers stack bottom to top: the video, then the placeholder,
    // then the spinner, then the error overlay.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The player stays composed but invisible until the first frame is rendered
        Box(
            modifier = Modifier
                .matchParentSize()
                .alpha(if (firstFrameShown) 1F else 0F)
        ) {
            content()
        }
        AnimatedVisibility(
            visible = !firstFrameShown,
            modifier = Modifier.matchParentSize(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            AtomVideoPlaceHolder(
                Modifier.matchParentSize(),
                placeHolderAppearance,
                placeHolderUri,
                hasError
            )
        }
        // The 500 ms fade-in delay keeps the spinner from flashing on short loads. For example, a
        // buffer that finishes in 300 ms never shows it, while fadeOut starts at once.
        AnimatedVisibility(
            visible = isLoading,
            enter = fadeIn(animationSpec = tween(delayMillis = 500)),
            exit = fadeOut()
        ) {
            CircularProgressIndicator(color = Color.White)
        }

        // The overlay needs both flags. During a retry the player reports loading, so the spinner
        // replaces the error box. If the error is still set when loading stops, the overlay
        // returns.
        AnimatedVisibility(
            visible = hasError && !isLoading,
            modifier = Modifier.matchParentSize(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(color = Color.Black.copy(alpha = 0.32f)),
                contentAlignment = Alignment.Center
            ) {
                // The bottom padding of 40 dp lifts the message above the retry button, which is
                // also centered in the same Box.
                Text(
                    text = stringResource(R.string.atom_message_video_loading_error),
                    modifier = Modifier
                        .padding(bottom = 40.dp),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W800,
                )
                IconButton(
                    onClick = onRetry,
                ) {
                    Text(text = stringResource(id = R.string.atom_image_retry))
                }
            }
        }
    }
}

@Composable
private fun PlayerView(
    modifier: Modifier,
    player: ExoPlayer
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Built once with no key. The player given at creation is set here, and the AndroidView update
    // block re-applies the current player on each recomposition.
    val playerView = remember {
        PlayerView(context).also {
            it.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            it.useController = false
            it.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            it.player = player
        }
    }
    // Clearing the player when the view leaves composition removes the view's link to a player
    // that the caller keeps and may reuse elsewhere.
    DisposableEffect(playerView) {
        onDispose {
            playerView.player = null
        }
    }

    // Keyed on the lifecycle owner, so a new owner gets a fresh observer and the old one is
    // removed in onDispose.
    DisposableEffect(lifecycleOwner) {
        val playerLifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                // PlayerView expects the host to forward resume and pause. Other lifecycle events
                // are ignored.
                Lifecycle.Event.ON_RESUME -> playerView.onResume()
                Lifecycle.Event.ON_PAUSE -> playerView.onPause()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(playerLifecycleObserver)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(playerLifecycleObserver)
        }
    }
    // The factory returns the remembered view rather than building a new one, so the view and its
    // settings survive recomposition.
    AndroidView(
        factory = { playerView },
        modifier = modifier,
        update = { it.player = player },
    )
}

/**
 * Each preview fixes one combination of firstFrameShown, isLoading and hasError, so every layer of
 * StatelessAtomVideo can be checked without a player.
 */
@Preview
@Composable
private fun PreviewAtomVideoUnloaded() {
    StatelessAtomVideo(
        modifier = Modifier
            .size(width = 400.dp, height = 300.dp),
        placeHolderAppearance = Image(1.0F, Ratio(4.0F, 3.0F), Image.TrimType.Circumscribed, Dp(0.0F), VerticalAlignment.Center, Image.ErrorContent.NoImage, android.graphics.Color.GRAY, null),
        placeHolderUri = Uri.parse("http://media.example/image.jpg"),
        firstFrameShown = false,
        isLoading = false,
        hasError = false,
        content = {
            VideoContentForPreview()
        },
        onRetry = {},
    )
}

/**
 * With firstFrameShown true the placeholder is hidden, so only the red preview content shows.
 */
@Preview
@Composable
private fun PreviewAtomVideoLoaded() {
    StatelessAtomVideo(
        modifier = Modifier
            .size(width = 400.dp, height = 300.dp),
        placeHolderAppearance = Image(1.0F, Ratio(4.0F, 3.0F), Image.TrimType.Circumscribed, Dp(0.0F), VerticalAlignment.Center, Image.ErrorContent.NoImage, android.graphics.Color.GRAY, null),
        placeHolderUri = Uri.parse("http://media.example/image.jpg"),
        firstFrameShown = true,
        isLoading = false,
        hasError = false,
        content = {
            VideoContentForPreview()
        },
        onRetry = {},
    )
}

@Preview
@Composable
private fun PreviewAtomVideoUnloadedError() {
    StatelessAtomVideo(
        modifier = Modifier
            .size(width = 400.dp, height = 300.dp),
        placeHolderAppearance = Image(1.0F, Ratio(4.0F, 3.0F), Image.TrimType.Circumscribed, Dp(0.0F), VerticalAlignment.Center, Image.ErrorContent.NoImage, android.graphics.Color.GRAY, null),
        placeHolderUri = Uri.parse("http://media.example/image.jpg"),
        firstFrameShown = false,
        isLoading = false,
        hasError = true,
        content = {
            VideoContentForPreview()
        },
        onRetry = {},
    )
}

/**
 * Shows the error overlay on top of visible video content, a state that occurs when an error
 * follows a rendered frame.
 */
@Preview
@Composable
private fun PreviewAtomVideoLoadedError() {
    StatelessAtomVideo(
        modifier = Modifier
            .size(width = 400.dp, height = 300.dp),
        placeHolderAppearance = Image(0.3F, Ratio(4.0F, 3.0F), Image.TrimType.Circumscribed, Dp(0.0F), VerticalAlignment.Center, Image.ErrorContent.NoImage, android.graphics.Color.GRAY, null),
        placeHolderUri = Uri.parse("http://media.example/image.jpg"),
        firstFrameShown = true,
        isLoading = false,
        hasError = true,
        content = {
            VideoContentForPreview()
        },
        onRetry = {},
    )
}

/**
 * The spinner appears over the placeholder after its 500 ms fade-in delay.
 */
@Preview
@Composable
private fun PreviewAtomVideoUnloadedLodingProgress() {
    StatelessAtomVideo(
        modifier = Modifier
            .size(width = 400.dp, height = 300.dp),
        placeHolderAppearance = Image(1.0F, Ratio(4.0F, 3.0F), Image.TrimType.Circumscribed, Dp(0.0F), VerticalAlignment.Center, Image.ErrorContent.NoImage, android.graphics.Color.GRAY, null),
        placeHolderUri = Uri.parse("http://media.example/image.jpg"),
        firstFrameShown = false,
        isLoading = true,
        hasError = false,
        content = {
            VideoContentForPreview()
        },
        onRetry = {},
    )
}

/**
 * Shows the spinner over already visible video, as during rebuffering after the first frame.
 */
@Preview
@Composable
private fun PreviewAtomVideoLoadedLoadingProgress() {
    StatelessAtomVideo(
        modifier = Modifier
            .size(width = 400.dp, height = 300.dp),
        placeHolderAppearance = Image(1.0F, Ratio(4.0F, 3.0F), Image.TrimType.Circumscribed, Dp(0.0F), VerticalAlignment.Center, Image.ErrorContent.NoImage, android.graphics.Color.GRAY, null),
        placeHolderUri = Uri.parse("http://media.example/image.jpg"),
        firstFrameShown = true,
        isLoading = true,
        hasError = false,
        content = {
            VideoContentForPreview()
        },
        onRetry = {},
    )
}

/**
 * Fills the parent Box through BoxScope.matchParentSize, in the same way as the real player
 * content.
 */
@Composable
private fun BoxScope.VideoContentForPreview() {
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(color = Color.Red),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "動画",
            color = Color.White,
            fontSize = 30.sp,
            textAlign = TextAlign.Center,
        )
    }
}

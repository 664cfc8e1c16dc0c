/*
 * Renders a video block in Compose by pairing a pooled ExoPlayer with visibility tracking.
 * rememberExoPlayer builds an HLS media source for the blueprint, retains a player from the pool
 * for it and releases it on dispose, with both effects keyed on the blueprint and sharing one
 * State. VideoPlayer waits for that State to hold a player, draws it through AtomVideo, and turns
 * playback on or off from two signals: onActiveChanged, which tells whether the video has
 * non-empty bounds in the window, and whether the enclosing scrollable container is scrolling.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance.VideoPlayType
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideo
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalAtomScrollableContainerState
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.support.YLExoPlayer

/**
 * A video block: one muted video at the block's aspect ratio, playing while it is on screen and
 * its page is not scrolling. The player is taken from [exoPlayerInstancePool] and given back when
 * the block leaves.
 */
@Composable
fun VideoPlayer(
    modifier: Modifier,
    blueprint: VideoPlayerBlockViewBlueprint,
    exoPlayerInstancePool: ExoPlayerInstancePool,
    atomInterface: AtomInterface,
) {
    val appearance = blueprint.appearance
    // PLAY_ONE_REPEAT and PLAY_ALL_REPEAT both give repeat true, which sets REPEAT_MODE_ONE on
    // this single player; every other play type gives REPEAT_MODE_OFF.
    val player by rememberExoPlayer(
        exoPlayerInstancePool,
        blueprint,
        repeat = appearance.videoPlayType == VideoPlayType.PLAY_ONE_REPEAT ||
            appearance.videoPlayType == VideoPlayType.PLAY_ALL_REPEAT,
    )

    // Frame styling all comes from the appearance; content is pinned to the top.
    AtomContainer(
        modifier = modifier,
        background = appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        border = appearance.border,
        margin = appearance.margin,
        padding = appearance.padding,
        cornerRadius = appearance.cornerRadius,
        elevation = appearance.elevation,
    ) {
        // Width fills the container and aspectRatio takes width over height, so a ratio of 1.5 on
        // 300 dp of width gives 200 dp of height.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(appearance.videoAspectRatio.widthRatio)) {
            // Copied into a local so it can be smart cast to non-null; a property read through a
            // delegate cannot be.
            val currentPlayer = player
            // Nothing is drawn until the pool has handed out a player.
            if (currentPlayer != null) {
                // Starts false, so nothing plays until onActiveChanged first reports the video on
                // screen; remembered inside the if, it is dropped when the player goes null and
                // starts false again with the next one.
                var isActive by remember { mutableStateOf(false) }
                // onActiveChanged sits on the video itself, so visibility is judged from the
                // video's own bounds.
                AtomVideo(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(appearance.videoAspectRatio.widthRatio)
                        .onActiveChanged { isActive = it },
                    player = currentPlayer,
                    placeHolderAppearance = appearance.placeholder,
                    placeHolderUri = blueprint.placeholderImageUri,
                )
                // Used as an effect key, so each change in it seen on recomposition restarts the
                // effect below.
                val isScrollInProgress = LocalAtomScrollableContainerState.current.isScrollInProgress
                // Plays only while on screen and not scrolling; an idle player is prepared first.
                LaunchedEffect(isActive, isScrollInProgress) {
                    // Example: a visible video on a page being flung gives true and true, so it
                    // pauses; when scrolling stops the effect runs again with false and playback
                    // resumes.
                    if (isActive && !isScrollInProgress) {
                        // STATE_IDLE is the state of a player not yet prepared or stopped; a
                        // buffering, ready or ended player is not prepared again.
                        if (currentPlayer.playbackState == Player.STATE_IDLE) {
                            currentPlayer.prepare()
                        }
                        // Starts playback once the player is ready, or resumes it from where it
                        // paused.
                        currentPlayer.playWhenReady = true
                    } else {
                        // Pauses while keeping the player prepared and at its position, so the
                        // next activation resumes there.
                        currentPlayer.playWhenReady = false
                    }
                }
            }
        }
    }
}

/**
 * Returns the State rather than its value, so VideoPlayer recomposes when a retained player
 * arrives or the released one is cleared.
 */
@Composable
private fun rememberExoPlayer(
    pool: ExoPlayerInstancePool,
    blueprint: VideoPlayerBlockViewBlueprint,
    repeat: Boolean,
): androidx.compose.runtime.State<ExoPlayer?> {
    // Read during composition because the LaunchedEffect block below is not composable.
    val context = LocalContext.current
    // Not keyed on the blueprint; the DisposableEffect sets it back to null, so a new blueprint
    // starts with no player.
    val playerState = remember { mutableStateOf<ExoPlayer?>(null) }
    // Keyed on the blueprint, so a blueprint that differs in any field builds a new source and
    // retains again.
    LaunchedEffect(blueprint) {
        // Builds a source for the video URI with the HLS MIME type application/vnd.apple.mpegurl,
        // as an embedded video.
        val source = YLExoPlayer.createMediaSource(
            context,
            blueprint.videoUri,
            "application/vnd.apple.mpegurl",
            YLExoPlayer.Companion.VideoType.EmbedVideo,
        )
        // Embedded videos always play muted.
        playerState.value = pool.retain(source)?.apply {
            // Applied only to a non-null player; when retain returns null the State holds null and
            // VideoPlayer draws nothing; repeat comes from the same blueprint the effect is keyed
            // on.
            repeatMode = if (repeat) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            volume = 0f
        }
    }
    // The player held when the blueprint changes or the block leaves goes back to the pool.
    DisposableEffect(blueprint) {
        onDispose {
            // Null here means retain gave no player or had not yet run, so there is nothing to
            // give back.
            playerState.value?.let(pool::release)
            // Cleared so VideoPlayer stops drawing it and this effect cannot release the same
            // player a second time.
            playerState.value = null
        }
    }
    return playerState
}

/**
 * Reports whether the view is on screen each time that changes; the first report is true once it
 * is laid out with non-empty bounds.
 */
private fun Modifier.onActiveChanged(onChanged: (Boolean) -> Unit): Modifier = composed {
    // Last reported value; starting false, a video never laid out on screen never reports.
    var active by remember { mutableStateOf(false) }
    // Runs after each layout that moves or resizes the video, so scrolling calls it often; the
    // check below reduces that to changes.
    onGloballyPositioned { coordinates ->
        val isActive = coordinates.isAttached && !coordinates.boundsInWindow().isEmpty
        // boundsInWindow is clipped to the window, so a video scrolled fully out gets empty bounds
        // and reports false, while one partly on screen still counts as active.
        if (isActive != active) {
            active = isActive
            // Reached only on a change, so the same value is never reported twice in a row.
            onChanged(isActive)
        }
    }
}

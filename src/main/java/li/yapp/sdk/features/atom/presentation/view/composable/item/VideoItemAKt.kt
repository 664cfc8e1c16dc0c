/*
 * Shows one video item of a block: a muted player borrowed from a shared pool, or a placeholder
 * when there is no video URI or no player. When the blueprint changes, a player is retained from
 * the pool for an HLS media source and kept in Compose state. On disposal the player goes back to
 * the pool and leaves the block's mediator. The mediator holds the players currently on screen,
 * ordered by item index, and is told to hold playback while the surrounding scrollable container
 * scrolls.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import android.net.Uri

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext

import androidx.media3.exoplayer.ExoPlayer

import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideo
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoPlaceHolder
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalAtomScrollableContainerState
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.support.YLExoPlayer

@Composable
fun VideoItemA(
    modifier: Modifier,
    blueprint: VideoItemAViewBlueprint,
    exoPlayerInstancePool: ExoPlayerInstancePool,
    atomInterface: AtomInterface,
) {
    // The mediator is looked up per block, so items of the same block share it; videoPlayType is
    // written on it at every recomposition.
    val mediator = VideoPlayerMediator.instanceForBlock(blueprint.block).apply {
        videoPlayType = blueprint.appearance.videoPlayType
    }

    // Stays null until the effect below resolves a player, and stays null for an empty URI or when
    // the pool returns none, which selects the placeholder branch.
    val exoPlayer = remember { mutableStateOf<ExoPlayer?>(null) }
    val context = LocalContext.current

    LaunchedEffect(blueprint) {
        // An empty URI means there is no video, so nothing is taken from the pool.
        exoPlayer.value = if (blueprint.videoUri == Uri.EMPTY) {
            null
        } else {
            val mediaSource = YLExoPlayer.createMediaSource(
                context = context,
                sourceUrl = blueprint.videoUri,
                mimeType = "application/vnd.apple.mpegurl",
                videoType = YLExoPlayer.Companion.VideoType.EmbedVideo,
            )
            // retain may give null, in which case the placeholder is shown; a player that is
            // returned is set to volume 0 so the video plays muted.
            exoPlayerInstancePool
                .retain(mediaSource)
                ?.apply {
                    volume = 0f
                }
        }
    }

    // Keyed on the same blueprint as the effect above, so when the blueprint changes or the item
    // leaves composition, the player held at that moment is released and dropped from the
    // mediator.
    DisposableEffect(blueprint) {
        onDispose {
            exoPlayer.value?.also {
                exoPlayerInstancePool.release(it)
                mediator.removePlayer(it)
            }
        }
    }

    // onClick is null when the action equals Action.EMPTY, so a tap only sends a LinkAction event
    // when there is a real action.
    AtomContainer(
        modifier = modifier,
        background = blueprint.appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.appearance.border,
        margin = RectDp.EMPTY,
        padding = blueprint.appearance.padding,
        cornerRadius = blueprint.appearance.cornerRadius,
        elevation = blueprint.appearance.elevation,
        onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let { action ->
            {
                atomInterface.event(
                    AtomInterface.Event.LinkAction(
                        action = action,
                        eventTracking = blueprint.eventTracking,
                    ),
                )
            }
        },
    ) {
        // Rebuild the content whenever the player instance changes
        key(exoPlayer.value) {
            // A local copy lets the lambdas below use the player as non-null.
            val currentExoPlayer = exoPlayer.value
            if (currentExoPlayer != null) {
                AtomVideo(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(blueprint.appearance.videoAspectRatio.widthRatio)
                        .onActiveChanged { active ->
                            // A visible video joins its block's players in its order; a hidden one leaves.
                            if (active) mediator.addPlayer(blueprint.index, currentExoPlayer) else mediator.removePlayer(currentExoPlayer)
                        },
                    player = currentExoPlayer,
                    placeHolderAppearance = blueprint.appearance.placeholder,
                    placeHolderUri = blueprint.placeholderImageUri,
                )

                val scrollableState = LocalAtomScrollableContainerState.current
                val isScrollInProgress = scrollableState.isScrollInProgress

                // Restarts each time scrolling starts or stops: videos pause while the page scrolls.
                LaunchedEffect(isScrollInProgress) {
                    // For example, when a scroll begins, isScrollInProgress becomes true and
                    // playWhenReady is set to false; it is set back to true when the scroll ends.
                    mediator.playWhenReady = !isScrollInProgress
                }
            } else {
                AtomVideoPlaceHolder(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(blueprint.appearance.videoAspectRatio.widthRatio),
                    placeholderAppearance = blueprint.appearance.placeholder,
                    placeholderImageUri = blueprint.placeholderImageUri,
                )
            }
        }
    }
}

/**
 * composed gives each use its own remembered flag. The flag starts false, so the first layout that
 * is attached with visible bounds reports true once.
 */
private fun Modifier.onActiveChanged(onChangedFn: (Boolean) -> Unit): Modifier = composed {
    var active by remember { mutableStateOf(false) }
    onGloballyPositioned { coordinates ->
        val isActive = coordinates.isAttached && !coordinates.boundsInWindow().isEmpty
        // The callback runs only on a change, so addPlayer or removePlayer runs once per
        // transition instead of on every layout pass.
        if (isActive != active) {
            active = isActive
            onChangedFn(isActive)
        }
    }
}

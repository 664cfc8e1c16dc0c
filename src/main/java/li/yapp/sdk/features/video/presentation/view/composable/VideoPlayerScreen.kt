/*
 * Plays one video URI through a Media3 ExoPlayer in Compose and shows a fading spinner while the
 * player loads but is not playing. VideoPlayerScreen builds the player, attaches its listener and
 * restores the play state and position through saveable state. VideoPlayer hosts a remembered
 * PlayerView in an AndroidView. LifecycleEffect turns the host lifecycle's resume and pause events
 * into callbacks, which both composables use to pause playback and the controller in the
 * background and restore them afterward.
 */
package li.yapp.sdk.features.video.presentation.view.composable

import android.net.Uri
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView

@Composable
internal fun VideoPlayerScreen(
    modifier: Modifier,
    videoUri: Uri,
    isLoading: Boolean,
    onIsPlayingChanged: (Boolean) -> Unit,
) {
  val context = LocalContext.current
  var isBuffering by remember {
    mutableStateOf(false)
  }
  // Written only in onPause, so this holds whether playback was running when the screen left the
  // foreground; rememberSaveable lets it survive recreation and feed playWhenReady.
  var isPlaying by rememberSaveable { mutableStateOf(false) }
  // Null means no seek is waiting; otherwise this is the position saved on dispose, applied once
  // the new player first reaches STATE_READY.
  var pendingSeekPosition by rememberSaveable { mutableStateOf(null as Long?) }

  val exoPlayer = remember {
    ExoPlayer.Builder(context)
        .setTrackSelector(DefaultTrackSelector(context))
        .setLoadControl(DefaultLoadControl())
        .build()
  }

  LifecycleEffect(
      onResume = {
        if (isPlaying) { // 백그라운드 전 재생 중이었다면 재생 다시 시작
          exoPlayer.play()
        }
      },
      onPause = {
        isPlaying = exoPlayer.isPlaying // 백그라운드 전 재생 여부 저장
        exoPlayer.pause()
      }
  )

  DisposableEffect(exoPlayer) {
    val mediaItem = MediaItem.Builder().setUri(videoUri).build()
    exoPlayer.setMediaItem(mediaItem)
    exoPlayer.addListener(object : Player.Listener {
      override fun onIsLoadingChanged(isLoading: Boolean) {
        // 로딩 중이고 재생 중이 아닐 때 로딩 표시
        isBuffering = isLoading && !exoPlayer.isPlaying
      }

      override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Recomputed here because a loading change alone does not hide the spinner once playback
        // actually starts.
        isBuffering = exoPlayer.isLoading && !exoPlayer.isPlaying
        onIsPlayingChanged.invoke(isPlaying)
      }

      override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
          pendingSeekPosition?.let { position ->
            exoPlayer.seekTo(position)
          }
          // Cleared on every READY transition, so a later READY, such as after a rebuffer, does
          // not jump back to the old position.
          pendingSeekPosition = null
        }
      }
    })

    // Playback starts on its own if it was running before or the caller passes isLoading as true;
    // otherwise the player prepares paused.
    exoPlayer.playWhenReady = isPlaying || isLoading
    exoPlayer.prepare()

    // The position must be read before release, and it outlives this player only through
    // rememberSaveable.
    onDispose {
      // 현재 재생 위치 저장
      pendingSeekPosition = exoPlayer.currentPosition
      exoPlayer.release()
    }
  }

  Box(modifier = modifier) {
    // ExoPlayer를 화면에 표시
    VideoPlayer(
        modifier = Modifier.matchParentSize(),
        player = exoPlayer,
    )

    AnimatedVisibility(
        visible = isBuffering,
        modifier = Modifier.align(Alignment.Center),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
      CircularProgressIndicator()
    }
  }
}

@Composable
internal fun VideoPlayer(
    modifier: Modifier,
    player: Player,
) {
  val context = LocalContext.current
  // Plain remember, so controller visibility is kept across pause and resume but not across
  // recreation.
  var wasControllerVisible by remember { mutableStateOf(false) }

  val playerView = remember {
    PlayerView(context).apply {
      layoutParams = FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.MATCH_PARENT
      )
      this.player = player
    }
  }

  LifecycleEffect(
      onResume = {
        // 백그라운드 전 컨트롤러가 보이지 않았다면 다시 숨김
        if (!wasControllerVisible) {
          playerView.hideController()
        }
        playerView.onResume()
      },
      onPause = {
        wasControllerVisible = playerView.isControllerFullyVisible
        playerView.onPause()
      }
  )

  // The factory returns the remembered view, so the lifecycle callbacks act on the same PlayerView
  // that is shown.
  AndroidView(
      factory = { playerView },
      modifier = modifier,
  )
}

@Composable
fun LifecycleEffect(
    onResume: () -> Unit,
    onPause: () -> Unit,
) {
  // LifecycleOwner 가져오기
  val lifecycleOwner = LocalLifecycleOwner.current

  // Keyed on the owner, so a new owner gets a fresh observer and the old one is removed in
  // onDispose.
  DisposableEffect(lifecycleOwner) {
    // 라이프사이클 옵저버 등록
    val observer = object : DefaultLifecycleObserver {
      override fun onResume(owner: LifecycleOwner) {
        onResume()
      }

      override fun onPause(owner: LifecycleOwner) {
        onPause()
      }
    }
    lifecycleOwner.lifecycle.addObserver(observer)

    onDispose {
      // Composable이 Dispose될 때 옵저버 해제
      lifecycleOwner.lifecycle.removeObserver(observer)
    }
  }
}

package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.text.Cue
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup

import li.yapp.sdk.core.presentation.extension.DoOnPlaybackStateReadyDisposable
import li.yapp.sdk.core.presentation.extension.doOnPlaybackStateReady
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance.VideoPlayType
import li.yapp.sdk.features.atom.domain.entity.block.Block

import java.lang.ref.SoftReference
import java.util.WeakHashMap

/**
 * A mediator for handling video playback.
 *
 * Consider this VideoPlayerMediator works only under the assumption that users view the contents in the order 0 -> N,
 * such as playlist content or scrollable carousel content.
 */
internal class VideoPlayerMediator {

    /**
     * Use this flag to start or pause playback of videos.
     *
     * When set to true, play videos according to the policy [videoPlayType].
     *
     * When set to false, pause all videos.
     */
    var playWhenReady = false
        set(value) {
            // Reassigning the same value does nothing, so repeated sets do not restart or re-pause
            // players.
            if (field != value) {
                field = value
                updatePlayback(value)
            }
        }

    /** Defines how videos should be played back. */
    var videoPlayType = VideoPlayType.PLAY_ONE_ONCE

    private val players: ArrayList<PlayerEntry> = arrayListOf()

    /**
     * A map between a player's order and its last position.
     *
     * The position is stored when a ready player is removed and consumed when the player at that order starts playback again.
     */
    private val playerPositions: HashMap<Int, Long> = hashMapOf()

    /** A map between each player and its disposable. */
    private val disposables: WeakHashMap<Player, DoOnPlaybackStateReadyDisposable> = WeakHashMap()

    /**
     * A soft reference to the latest active player.
     *
     * Can be null if no player is active.
     */
    private var lastActivePlayer = SoftReference<Player>(null)

    /**
     * Only the ended state is handled. Every other callback is a no-op.
     */
    private val listener = object : Player.Listener {

        override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

        override fun onAudioSessionIdChanged(audioSessionId: Int) {}

        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

        override fun onCues(cueGroup: CueGroup) {}

        @Deprecated("Deprecated in Java")
        override fun onCues(cues: MutableList<Cue>) {}

        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

        override fun onEvents(player: Player, events: Player.Events) {}

        override fun onIsLoadingChanged(isLoading: Boolean) {}

        @Deprecated("Deprecated in Java")
        override fun onLoadingChanged(isLoading: Boolean) {}

        override fun onIsPlayingChanged(isPlaying: Boolean) {}

        override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

        override fun onMetadata(metadata: Metadata) {}

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

        override fun onPlaybackStateChanged(playbackState: Int) {
            // When a video ends, updatePlayback advances to the next one, but only while playback
            // is still wanted.
            if (playbackState == Player.STATE_ENDED) updatePlayback(playWhenReady)
        }

        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

        override fun onPlayerError(error: PlaybackException) {}

        override fun onPlayerErrorChanged(error: PlaybackException?) {}

        @Deprecated("Deprecated in Java")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

        override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

        @Deprecated("Deprecated in Java")
        override fun onPositionDiscontinuity(reason: Int) {}

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int,
        ) {
        }

        override fun onRenderedFirstFrame() {}

        override fun onRepeatModeChanged(repeatMode: Int) {}

        override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

        override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

        override fun onSurfaceSizeChanged(width: Int, height: Int) {}

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

        override fun onTracksChanged(tracks: Tracks) {}

        override fun onVideoSizeChanged(videoSize: VideoSize) {}

        override fun onVolumeChanged(volume: Float) {}

    }

    /**
     * @param order The position of the video in a sequence.
     * @param player A video player instance.
     */
    fun addPlayer(order: Int, player: Player) {

        // Only sequential playback needs the ended event to move on to the next player. The other
        // modes never register the listener.
        if (videoPlayType == VideoPlayType.PLAY_ONE_SEQUENTIAL) player.addListener(listener)

        // Re-adding the same instance replaces its entry, so one player never appears under two
        // orders.
        players.removeIf { it.player === player }

        players.add(
            PlayerEntry(
                order, player
            )
        )

        if (players.size > 1) {
            // The list is kept sorted by order because the playback choices pick "first" and
            // "next" by list position.
            players.sortBy { it.order }
        }

        /*
        * If the previous active player is ready, don't do anything.
        * Otherwise, apply the existing status of playWhenReady.
        * */
        val previousActivePlayer = lastActivePlayer.get()

        // A ready active player is not disturbed when more players appear, for example while
        // content scrolls into view.
        if (previousActivePlayer == null || previousActivePlayer.playbackState != Player.STATE_READY) {
            updatePlayback(playWhenReady)
        }
    }

    /** Starts or pauses the players according to [videoPlayType]. */
    fun updatePlayback(shouldPlay: Boolean) {

        // Entries whose player was reclaimed are dropped, so only live players take part below.
        players.removeIf { it.player == null }

        if (shouldPlay) {
            when (videoPlayType) {
                VideoPlayType.PLAY_ALL_ONCE -> {
                    val missingPlayers =
                        players.mapNotNull { it.player }.filter { it.playbackState != Player.STATE_ENDED }

                    missingPlayers.forEach { player -> player.startPlayback() }
                }

                VideoPlayType.PLAY_ALL_REPEAT -> {
                    players.mapNotNull { it.player }
                        .forEach { player -> player.startPlayback() }
                }

                VideoPlayType.PLAY_ONE_ONCE -> {
                    val previousActivePlayer: Player? = lastActivePlayer.get()

                    /*
                    * Resume the previous active player if it is ready.
                    * */
                    if (previousActivePlayer?.playbackState == Player.STATE_READY) {
                        previousActivePlayer.startPlayback()

                        return
                    }

                    // Only the first live player in order can match. It is skipped only when it is
                    // the previous active player and has already ended, so a finished video is not
                    // replayed.
                    playFirstMatching { it != previousActivePlayer || it.playbackState != Player.STATE_ENDED }
                }

                VideoPlayType.PLAY_ONE_REPEAT -> {
                    val previousActivePlayer: Player? = lastActivePlayer.get()

                    // Once a player is active it keeps repeating, even if later players were
                    // added.
                    if (previousActivePlayer != null) {
                        previousActivePlayer.startPlayback()

                        return
                    }

                    playFirstMatching { true }
                }

                VideoPlayType.PLAY_ONE_SEQUENTIAL -> {
                    val previousActivePlayer: Player? = lastActivePlayer.get()

                    if (previousActivePlayer != null) {
                        if (previousActivePlayer.playbackState == Player.STATE_ENDED) {
                            val indexOfPreviousPlayer =
                                players.indexOfFirst { it.player == previousActivePlayer }
                            // In the ordered list, the next entry is the next video. If the
                            // finished player is last, or no longer listed (index -1 gives entry
                            // 0), the behaviour follows from getOrNull.
                            val nextPlayer = players.getOrNull(indexOfPreviousPlayer + 1)?.player

                            // The finished player is paused and the next one becomes active before
                            // it starts, so a later call resumes the new player rather than the
                            // ended one.
                            if (nextPlayer != null) {
                                previousActivePlayer.playWhenReady = false
                                lastActivePlayer = SoftReference(nextPlayer)

                                nextPlayer.startPlayback()
                            }
                            return
                        }
                        previousActivePlayer.startPlayback()

                        return
                    }

                    playFirstMatching { true }
                }
            }
        } else {
            // Pausing covers every live player, including any one that is not the active player.
            players.forEach { playerEntry -> playerEntry.player?.playWhenReady = false }
        }
    }

    fun removePlayer(player: Player) {
        val playerEntry = players.firstOrNull { it.player == player } ?: return

        // Any pending seek-and-play for this player is cancelled, so it cannot start playing after
        // removal.
        disposables.remove(player)?.dispose()

        if (player.playbackState == Player.STATE_READY) {
            // The position is kept only when the player is ready. An idle, buffering or ended
            // player stores nothing and starts again from its default position.
            playerPositions[playerEntry.order] = player.currentPosition
        }

        player.playWhenReady = false

        player.removeListener(listener)

        players.remove(playerEntry)

        // If the active player goes away, clearing the reference makes the next updatePlayback
        // pick a new player from the start of the ordered list.
        if (lastActivePlayer.get() == player) {
            lastActivePlayer.clear()

            updatePlayback(playWhenReady)
        }
    }

    /**
     * Play the first player if it returns true from the predicate.
     * Because the list of players is ordered, the selection criterion is based on the ordering of the player.
     *
     * The non-selected players will be paused.
     * */
    private fun playFirstMatching(predicate: (Player) -> Boolean) {
        players
            .mapNotNull { it.player }
            .forEachIndexed { index, player ->
                if (index == 0 && predicate(player)) {
                    player.startPlayback()

                    lastActivePlayer = SoftReference(player)
                } else {
                    player.playWhenReady = false
                }
            }

    }

    private fun Player.startPlayback() {
        // Repeat modes loop one video with REPEAT_MODE_ONE. The other modes play once, so that
        // STATE_ENDED can be reached.
        repeatMode = when (videoPlayType) {
            VideoPlayType.PLAY_ALL_ONCE,
            VideoPlayType.PLAY_ONE_ONCE,
            VideoPlayType.PLAY_ONE_SEQUENTIAL,
            -> Player.REPEAT_MODE_OFF

            VideoPlayType.PLAY_ALL_REPEAT,
            VideoPlayType.PLAY_ONE_REPEAT,
            -> Player.REPEAT_MODE_ONE
        }

        // An idle player has to be prepared before it can play, and an ended one has to be rewound
        // to its default position, or setting playWhenReady alone would leave it idle or at the
        // end.
        when (playbackState) {
            Player.STATE_IDLE -> {
                prepare()
            }

            Player.STATE_ENDED -> {
                seekToDefaultPosition()
            }
        }

        // The stored position is keyed by order, not by player instance, so a new player added
        // later at the same order resumes where the removed one stopped.
        val playerEntry = players.firstOrNull { it.player == this }

        // Consume the stored position if exist.
        val recoverablePosition =
            playerEntry?.let { playerPositions.remove(it.order) } ?: C.TIME_UNSET

        // dispose previous disposable.
        disposables.remove(this)?.dispose()

        // With a stored position, seek to it once the player is ready; otherwise start playing right away.
        if (recoverablePosition != C.TIME_UNSET) {
            // Seeking must wait until the player is ready, so the seek and the start run together
            // in the callback. Any earlier pending callback for this player was disposed just
            // above, so only the latest request takes effect.
            doOnPlaybackStateReady(
                player = this,
                block = {
                    seekTo(recoverablePosition)
                    playWhenReady = true
                },
            )?.let { disposables[this] = it }
        } else {
            playWhenReady = true
        }
    }

    /**
     * The player is held softly so that an entry never keeps a player alive. Its player can read
     * null once the player has been reclaimed.
     */
    private class PlayerEntry(val order: Int, player: Player) {
        private val playerRef = SoftReference(player)
        val player: Player? get() = playerRef.get()
    }

    companion object {

        /**
         * Weak keys let a block's mediator be dropped together with the block. The same block
         * always gets the same mediator while it stays reachable.
         */
        private val instances = WeakHashMap<Block, VideoPlayerMediator>()

        fun instanceForBlock(block: Block): VideoPlayerMediator {
            var instance = instances[block]
            if (instance == null) {
                instance = VideoPlayerMediator()
                instances[block] = instance
            }
            return instance
        }
    }
}

/*
 * Plays a list of audio tracks through an ExoPlayer and exposes them through a media session, a
 * media browser root and a foreground media notification. Track lists are registered beforehand
 * with setMusic in a static map keyed by media id. A client subscribing to one of those ids makes
 * onLoadChildren copy that list into playList, publish it as the session queue and prepare the
 * first track paused. MediaSessionCallback turns transport controls into player calls and rebuilds
 * the player per track in preparePlayer. It writes state and metadata back to the session, and
 * controllerCallback, listening on the session's own controller, redraws the notification after
 * each such write. playList and currentIndex are shared by the browser callbacks and the session
 * callback.
 */
package li.yapp.sdk.features.music

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.support.YLExoPlayer
import li.yapp.sdk.support.YLGlideSupport
import java.util.concurrent.TimeUnit

class YLMusicService : MediaBrowserServiceCompat() {

    /**
     * Created in onCreate and released in onDestroy; every use goes through safe calls, so calls
     * made before onCreate or after release do nothing.
     */
    private var mediaSession: MediaSessionCompat? = null
    /**
     * Position in playList of the track the player is built for. It is set by the subscription
     * option, by skip and by onPlayFromMediaId, and it is only bounds-checked where playList is
     * indexed.
     */
    private var currentIndex = 0
    /**
     * Replaced wholesale by onLoadChildren; preparePlayer also swaps single entries for copies
     * whose metadata carries the track duration.
     */
    private val playList = mutableListOf<MediaMetaData>()
    /**
     * Kept so onDestroy can reach the callback's player and release it.
     */
    private var sessionCallback: MediaSessionCallback? = null

    /**
     * Pairs the session metadata of one track with the mime type that preparePlayer hands to
     * YLExoPlayer.createPlayer.
     */
    data class MediaMetaData(
        var mediaMetadata: MediaMetadataCompat,
        // MimeType
        val mimeType: String,
    )

    /**
     * The call to super runs the library's default handling, which forwards to the two-argument
     * overload that loads the list. This overload then reads the start index the subscriber passed
     * in its options.
     */
    override fun onLoadChildren(
        parentMediaId: String,
        result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>,
        options: Bundle
    ) {
        super.onLoadChildren(parentMediaId, result, options)
        /**
         * Accepts the root id or any id registered under it with setMusic; any other id leaves
         * currentIndex unchanged.
         */
        if ((parentMediaId !=
                    MEDIA_ROOT_ID) &&
            !(musicMap[MEDIA_ROOT_ID]?.containsKey(parentMediaId) == true)
        ) {
            return
        }
        /**
         * With no option given, the index falls back to 0, the first track.
         */
        currentIndex = options.getInt(SUBSCRIPTION_OPTION_MUSIC_INDEX, 0)

    }

    /**
     * Loads the list registered for parentMediaId into playList, answers the subscriber, publishes
     * the queue and prepares a paused player.
     */
    override fun onLoadChildren(
        parentMediaId: String,
        result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>
    ) {
        // An id that is neither the root nor registered gets a null result, and playList is left
        // as it was.
        if (!(parentMediaId == MEDIA_ROOT_ID) &&
            !(musicMap[MEDIA_ROOT_ID]?.containsKey(parentMediaId) == true)
        ) {
            result.sendResult(null)
            return
        }
        // Example: subscribing to the root id itself looks up musicMap[ROOT][ROOT], which setMusic
        // fills only if called with that id. Otherwise playList ends up empty, the browser gets an
        // empty list and nothing is prepared.
        playList.clear()
        val list = musicMap[MEDIA_ROOT_ID]?.get(parentMediaId)
        playList.addAll(if (musicMap[MEDIA_ROOT_ID] == null || list == null) listOf() else list)
        // Each track becomes a playable item built from its metadata description; nothing is
        // marked browsable.
        playList.map {
            MediaBrowserCompat.MediaItem(
                it.mediaMetadata.description,
                MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
            )
        }.also {
            result.sendResult(it)
        }
        // The queue id is the list index, so queue item n is playList[n].
        mediaSession?.setQueue(playList.mapIndexed { index, mediaMetaData ->
            MediaSessionCompat.QueueItem(
                mediaMetaData.mediaMetadata.description,
                index.toLong()
            )
        })
        // When tracks exist and nothing is playing, prepare reaches onPrepare and builds a player
        // for currentIndex. Pause then writes PAUSED, so the notification shows a play button.
        // While something is playing the new list is swapped in without touching the player, and
        // currentIndex keeps its old value.
        if (playList.isNotEmpty() && mediaSession?.controller?.playbackState?.state != PlaybackStateCompat.STATE_PLAYING) {
            mediaSession?.controller?.transportControls?.prepare()
            mediaSession?.controller?.transportControls?.pause()
        }
    }

    /**
     * Every metadata or state change, including those this service writes itself, rebuilds the
     * notification. It is registered in onCreate and unregistered by the kill action.
     */
    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)
            createNotification()
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            createNotification()
        }
    }

    /**
     * Order matters: the session gets its flags, initial state and callback before its token is
     * published. Browser clients connect only once sessionToken is set.
     */
    override fun onCreate() {
        super.onCreate()
        val mediaSession = MediaSessionCompat(baseContext, TAG)
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        // An initial STATE_NONE with the full action set lets controllers see the supported
        // actions before anything is loaded.
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_NONE, 0L, 0.0f, 0L)
                .setActions(PLAYBACK_ACTIONS)
                .build()
        )
        val sessionCallback = MediaSessionCallback()
        this.sessionCallback = sessionCallback
        // The Handler is bound to the thread running onCreate, so session callbacks, and with them
        // every player call, run on that thread.
        mediaSession.setCallback(sessionCallback, android.os.Handler())
        sessionToken = mediaSession.sessionToken
        // The service listens on its own session's controller so that notification updates follow
        // every state write made by MediaSessionCallback.
        mediaSession.controller?.registerCallback(controllerCallback)
        this.mediaSession = mediaSession
    }

    /**
     * The player is released before the session that reports its state.
     */
    override fun onDestroy() {
        sessionCallback?.player?.release()
        mediaSession?.release()
        super.onDestroy()
    }

    /**
     * Every client gets the same root whatever its package or uid; no client is refused.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): MediaBrowserServiceCompat.BrowserRoot {
        return MediaBrowserServiceCompat.BrowserRoot(MEDIA_ROOT_ID, null)
    }

    /**
     * Taps on the notification's action buttons arrive here as media button intents, and
     * handleIntent passes their key events to MediaSessionCallback. With START_NOT_STICKY the
     * system does not recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mediaSession?.also { mediaSessionCompat ->
            MediaButtonReceiver.handleIntent(mediaSessionCompat, intent)
        }
        return START_NOT_STICKY
    }

    /**
     * Chooses the notification from the controller's current state. STOPPED removes it and leaves
     * the foreground. PLAYING posts it as a foreground notification. Any other state posts it and
     * then detaches it, so it stays visible while the service is no longer held in the foreground.
     * With artwork, the post waits for Glide to deliver the bitmap.
     */
    private fun createNotification() {
        val parent = this
        val mediaSession = parent.mediaSession
        val mediaController = mediaSession?.controller
        val metadata = mediaController?.metadata
        val description = metadata?.description
        // The notification is built only when the session is active or the controller already has
        // metadata; otherwise the call does nothing.
        if (mediaSession?.isActive == true || metadata != null) {
            parent.applicationContext?.also {
                if (mediaController?.playbackState?.state == PlaybackStateCompat.STATE_STOPPED) {
                    parent.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                } else {
                    // CLEAR_TOP with SINGLE_TOP brings an existing main activity forward rather
                    // than stacking a new one.
                    val intent = Intent(it, YLMainActivity::class.java).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                    // rebuilds; FLAG_IMMUTABLE keeps the receiver from altering the intent.
                    val pendingIntent = PendingIntent.getActivity(
                        it, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val builder = NotificationCompat.Builder(it, parent.getString(R.string.notification_channel_silent_id)).apply {
                        this.setContentIntent(pendingIntent)
                        setContentTitle(description?.title)
                        setContentText(description?.subtitle)
                        setSubText(description?.description)
                        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        setSmallIcon(R.drawable.notification_small)
                        // Compact indexes 0, 1 and 2 refer to the actions in the order they are
                        // added below: previous, play or pause, next. Reordering the addAction
                        // calls changes which buttons show.
                        setStyle(
                            androidx.media.app.NotificationCompat.MediaStyle()
                                .setMediaSession(mediaSession?.sessionToken)
                                // ここのcompactIndexesで最大3つまでアイコンが表示できる
                                .setShowActionsInCompactView(0, 1, 2)
                        )
                    }
                    // The action PendingIntents send media button broadcasts that
                    // MediaButtonReceiver routes back into onStartCommand.
                    builder.addAction(R.drawable.ico_prev, "prev", MediaButtonReceiver.buildMediaButtonPendingIntent(parent, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS))
                    // The middle button reflects the current state: pause while PLAYING, play in
                    // every other state.
                    if(mediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING) {
                        builder.addAction(R.drawable.ico_stop, "pause", MediaButtonReceiver.buildMediaButtonPendingIntent(parent, PlaybackStateCompat.ACTION_PAUSE))
                    } else {
                        builder.addAction(R.drawable.ico_play, "play", MediaButtonReceiver.buildMediaButtonPendingIntent(parent, PlaybackStateCompat.ACTION_PLAY))
                    }
                    builder.addAction(R.drawable.ico_next, "next", MediaButtonReceiver.buildMediaButtonPendingIntent(parent, PlaybackStateCompat.ACTION_SKIP_TO_NEXT))
                    if (description?.iconUri == null) {
                        val notification = builder.build()
                        // The fixed id 1 makes each rebuild replace the same notification instead
                        // of adding a new one.
                        parent.startForeground(1, notification)
                        // Detaching keeps the notification shown while dropping the foreground
                        // tie, so a paused service is not held in the foreground.
                        if (mediaController?.playbackState?.state != PlaybackStateCompat.STATE_PLAYING) {
                            parent.stopForeground(Service.STOP_FOREGROUND_DETACH)
                        }
                    } else {
                        // The bitmap loads asynchronously. The playback state is read again when
                        // it arrives, so the foreground decision uses the state at that moment,
                        // not the one at request time.
                        YLGlideSupport.with(it).load(description?.iconUri?.toString() ?: "", object : CustomTarget<Bitmap>(){
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                builder.setLargeIcon(resource)
                                val notification = builder.build()
                                parent.startForeground(1, notification)
                                if (mediaController?.playbackState?.state != PlaybackStateCompat.STATE_PLAYING) {
                                    parent.stopForeground(Service.STOP_FOREGROUND_DETACH)
                                }
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Used as the media session tag; falls back to an empty name if the class has no simple
         * name.
         */
        val TAG = YLMusicService::class.simpleName ?: ""

        private const val MEDIA_ROOT_ID = "MEDIA_ROOT_ID"
        const val SUBSCRIPTION_OPTION_MUSIC_INDEX = "SUBSCRIPTION_OPTION_MUSIC_INDEX"
        /**
         * Names of the custom actions that onCustomAction recognises; any other action string is
         * ignored.
         */
        const val CUSTOM_ACTION_STOP_FADE_OUT = "CUSTOM_ACTION_STOP_FADE_OUT"
        const val CUSTOM_ACTION_KILL_SERVICE = "CUSTOM_ACTION_KILL_SERVICE"

        /**
         * This action set is attached to every playback state the service writes, so controllers
         * always see the same capabilities.
         */
        private const val PLAYBACK_ACTIONS =
            PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_FAST_FORWARD or PlaybackStateCompat.ACTION_REWIND or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SET_PLAYBACK_SPEED

        /**
         * Lives in the companion object, so registrations outlive any single service instance in
         * the process. Only the root key is ever created, and the inner map goes from a media id
         * to its track list. The cast holds because mutableMapOf creates a LinkedHashMap.
         */
        private val musicMap: LinkedHashMap<String, MutableMap<String, List<MediaMetaData>>> =
            mutableMapOf(MEDIA_ROOT_ID to mutableMapOf<String, List<MediaMetaData>>()) as LinkedHashMap<String, MutableMap<String, List<MediaMetaData>>>

        /**
         * Replaces any list already stored under mediaId. It must run before a client subscribes
         * to that id, or onLoadChildren rejects the id with a null result.
         */
        fun setMusic(mediaId: String, mediaItems: List<MediaMetaData>) {
            musicMap[MEDIA_ROOT_ID]?.put(mediaId, mediaItems)
        }
    }


    /**
     * Inner class so it can reach playList, currentIndex and mediaSession. Its guards read the
     * state from the session's controller rather than from the player.
     */
    inner class MediaSessionCallback : MediaSessionCompat.Callback() {

        /**
         * Replaced by each preparePlayer and released by onStop. It stays referenced after release
         * until the next preparePlayer.
         */
        var player: ExoPlayer? = null

        /**
         * Active fast-forward and rewind seek loops; play, pause and preparePlayer dispose them.
         */
        private var rewindDisposable: Disposable? = null
        private var fastForwardDisposable: Disposable? = null

        /**
         * Tears down any running seek loops and the old player, then builds a new one for
         * playList[currentIndex]; an empty queue or an out-of-range index throws here. onPrepared
         * runs later, the first time loading finishes with a known duration.
         */
        private fun preparePlayer(onPrepared: () -> Unit) {
            // The seek loops are disposed first so a pending tick cannot seek the player that is
            // about to be released.
            if (rewindDisposable?.isDisposed == false) {
                rewindDisposable?.dispose()
            }
            if (fastForwardDisposable?.isDisposed == false) {
                fastForwardDisposable?.dispose()
            }
            // The old player's speed carries over. For example, 1.5x on one track stays 1.5x on
            // the next, and with no previous player the speed is 1f.
            val speed = player?.playbackParameters?.speed ?: 1f
            player?.stop()
            player?.release()

            // Loading can finish more than once per player, for example after rebuffering. The
            // duration is refreshed every time, but onPrepared runs only the first time.
            var prepared = false
            player = YLExoPlayer.createPlayer(
                applicationContext,
                path = playList[currentIndex].mediaMetadata.description.mediaUri?.toString(),
                mimeType = playList[currentIndex].mimeType,
                useController = false,
                playerListener = object : Player.Listener {
                    override fun onIsLoadingChanged(isLoading: Boolean) {
                        if (!isLoading) {
                            val duration = player?.duration
                            // An unknown duration is reported as a negative value. It is routed
                            // into this listener's onPlayerError, which stops the session.
                            if (duration == null || duration < 0) {
                                onPlayerError(
                                    ExoPlaybackException.createForUnexpected(
                                        RuntimeException("not get exoplayer duration"),
                                        PlaybackException.ERROR_CODE_UNSPECIFIED
                                    )
                                )
                                return
                            }
                            // The metadata is rebuilt with the duration so controllers and the
                            // notification learn the track length. The whole entry is replaced
                            // because the metadata object is immutable.
                            val mediaMetadata =
                                MediaMetadataCompat.Builder(playList[currentIndex].mediaMetadata)
                                    .putLong(
                                        MediaMetadataCompat.METADATA_KEY_DURATION,
                                        player?.duration ?: 0L
                                    )
                                    .build()
                            playList[currentIndex] =
                                MediaMetaData(
                                    mediaMetadata,
                                    playList[currentIndex].mimeType
                                )
                            mediaSession?.setMetadata(
                                playList[currentIndex].mediaMetadata)
                            if (!prepared) {
                                prepared = true
                                onPrepared()
                            }

                        }
                    }

                    // When a track ends, the last track pauses; any other track skips ahead. Since
                    // the state is still PLAYING, onSkipToNext keeps playing.
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_ENDED) {

                            if (currentIndex == playList.size - 1) {
                                onPause()
                            } else {
                                onSkipToNext()
                            }
                        }

                    }

                    // Any player error goes to onStop, whose STOPPED state makes
                    // createNotification remove the notification.
                    override fun onPlayerError(error: PlaybackException) {
                        onStop()
                    }

                },
                videoType = YLExoPlayer.Companion.VideoType.Music,
                userAgent = System.getProperty("http.agent")
            )
            player?.setPlaybackParameters(PlaybackParameters(speed))
            // Metadata is published at once, without a duration, so the notification changes track
            // before loading finishes; the load listener replaces it later.
            mediaSession?.setMetadata(playList[currentIndex].mediaMetadata)
        }

        /**
         * Rewrites the state with the current state code kept but a fresh position, speed and
         * timestamp. With no state yet it uses PAUSED, and with no player the position is 0 and
         * the speed 0.
         */
        private fun updatePlaybackState() {
            val state = (mediaSession?.controller?.playbackState?.state ?: PlaybackStateCompat.STATE_PAUSED)
            mediaSession?.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(
                        state,
                        player?.currentPosition ?: 0L,
                        player?.playbackParameters?.speed ?: 0f,
                        SystemClock.elapsedRealtime()
                    )
                    .setActions(PLAYBACK_ACTIONS)
                    .build()
            )
        }

        /**
         * Play first cancels any fast-forward or rewind loop, so pressing play during seeking
         * returns to normal playback.
         */
        override fun onPlay() {
            super.onPlay()
            if (rewindDisposable?.isDisposed == false) {
                rewindDisposable?.dispose()
            }
            if (fastForwardDisposable?.isDisposed == false) {
                fastForwardDisposable?.dispose()

            }
            // An early return while PLAYING keeps repeated play commands from starting extra
            // polling chains.
            if (mediaSession?.controller?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING) return

            mediaSession?.setActive(true)
            // onStop released the player, so a play after a stop has to build a new one for
            // currentIndex.
            if (mediaSession?.controller?.playbackState?.state == PlaybackStateCompat.STATE_STOPPED) {
                preparePlayer {}
            }
            player?.playWhenReady = true
            // 一定間隔で再生時のステータスを表示するようにする
            var handler = Handler()
            val delayMillis = 500L
            // Polls every 500 ms to push the current position into the session. Any tick that
            // finds the player not READY or not set to play ends the chain; the next onPlay or
            // onPlayFromMediaId starts a new one.
            handler.postDelayed(object : Runnable{
                override fun  run(){
                    if (player?.playbackState == Player.STATE_READY && player?.playWhenReady == true) {
                        updatePlaybackState()
                        handler.postDelayed(this, delayMillis)
                    }
                }
            }, delayMillis)
            mediaSession?.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(
                        PlaybackStateCompat.STATE_PLAYING,
                        player?.currentPosition ?: 0L,
                        player?.playbackParameters?.speed ?: 1f,
                    )
                    .setActions(PLAYBACK_ACTIONS)
                    .build()
            )
        }

        /**
         * The guard comes after the seek loops are disposed, so a pause while already PAUSED still
         * stops fast-forward or rewind.
         */
        override fun onPause() {
            super.onPause()
            if (rewindDisposable?.isDisposed == false) {
                rewindDisposable?.dispose()
            }
            if (fastForwardDisposable?.isDisposed == false) {
                fastForwardDisposable?.dispose()
            }
            if (mediaSession?.controller?.playbackState?.state == PlaybackStateCompat.STATE_PAUSED) {
                return
            }
            player?.playWhenReady = false
            // The session goes inactive when paused; createNotification still runs because the
            // controller keeps its metadata.
            mediaSession?.setActive(false)

            mediaSession?.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(
                        PlaybackStateCompat.STATE_PAUSED,
                        player?.currentPosition ?: 0L, 0f
                    )
                    .setActions(PLAYBACK_ACTIONS)
                    .build()
            )
        }

        /**
         * Releases the player and resets the reported position to 0. The STOPPED state removes the
         * notification, and the next onPlay rebuilds the player.
         */
        override fun onStop() {
            super.onStop()

            player?.stop()
            player?.release()
            mediaSession?.setActive(false)
            mediaSession?.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(
                        PlaybackStateCompat.STATE_STOPPED,
                        0L, 0f
                    )
                    .setActions(PLAYBACK_ACTIONS)
                    .build()
            )
        }

        override fun onPrepare() {
            super.onPrepare()
            preparePlayer {}
        }

        /**
         * There is no wrap-around: on the last track this does nothing. Example with three tracks:
         * index 1 while PLAYING moves to 2 and starts it; while paused it prepares track 2 and
         * republishes the state with position 0.
         */
        override fun onSkipToNext() {
            super.onSkipToNext()
            if (currentIndex == playList.size - 1) return
            // The playing flag is captured before the index moves, because the new track keeps
            // whichever mode the old one was in.
            val isPlaying = mediaSession?.controller?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING
            currentIndex += 1
            if (isPlaying) {
                onPlayFromMediaId(
                    playList[currentIndex].mediaMetadata.description?.mediaId,
                    null
                )
            } else {
                onPrepare()
                updatePlaybackState()
            }
        }

        override fun onSkipToPrevious() {
            super.onSkipToPrevious()
            // Already on the first track, this does nothing. Otherwise it mirrors onSkipToNext,
            // one step back.
            if (currentIndex == 0) return
            val isPlaying = mediaSession?.controller?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING

            currentIndex -= 1
            if (isPlaying) {
                onPlayFromMediaId(
                    playList[currentIndex].mediaMetadata.description?.mediaId,
                    null
                )
            } else {
                onPrepare()
                updatePlaybackState()
            }
        }

        /**
         * Every 100 ms the loop seeks 1000 ms ahead, about ten times normal speed. Ticks run on
         * the main thread, where the player lives. updatePlaybackState keeps the FAST_FORWARDING
         * code, because it reuses the current state.
         */
        override fun onFastForward() {
            super.onFastForward()
            mediaSession?.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(
                        PlaybackStateCompat.STATE_FAST_FORWARDING,
                        player?.currentPosition ?: 0L,
                        player?.playbackParameters?.speed ?: 0f,
                    )
                    .setActions(PLAYBACK_ACTIONS)
                    .build()
            )
            // Disposing first keeps repeated presses from stacking several loops.
            fastForwardDisposable?.dispose()
            fastForwardDisposable =
                Observable.interval(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe {
                        onSeekTo((player?.currentPosition ?: 0L) + 1000)
                    }
        }

        override fun onRewind() {
            super.onRewind()
            mediaSession?.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(
                        PlaybackStateCompat.STATE_REWINDING,
                        player?.currentPosition ?: 0L,
                        player?.playbackParameters?.speed ?: 1f,
                    )
                    .setActions(PLAYBACK_ACTIONS)
                    .build()
            )
            rewindDisposable?.dispose()
            // Steps back 1000 ms every 100 ms; onSeekTo clamps at 0, so the loop then keeps
            // seeking to the start until it is disposed.
            rewindDisposable =
                Observable.interval(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe {
                    onSeekTo((player?.currentPosition ?: 0L) - 1000)
                }
        }

        override fun onSeekTo(pos: Long) {
            super.onSeekTo(pos)

            // Clamp example: a duration of 180000 gives a max of 179900. pos 200000 seeks to
            // 179900, pos -500 seeks to 0. An unknown or negative duration makes max negative,
            // which is coerced to 0.
            val max = (player?.duration ?: 0L) - 100L
            player?.seekTo(
                when {
                    pos < 0 -> 0
                    pos > max -> max.coerceAtLeast(0)
                    else -> pos
                }
            )
            updatePlaybackState()
        }

        /**
         * The speed is kept on the player, so preparePlayer carries it to later tracks.
         */
        override fun onSetPlaybackSpeed(speed: Float) {
            super.onSetPlaybackSpeed(speed)
            player?.setPlaybackParameters(PlaybackParameters(speed))
        }

        override fun onCustomAction(action: String?, extras: Bundle?) {
            super.onCustomAction(action, extras)
            // The fade-out is ignored when already paused or stopped. Otherwise the volume ramps
            // from its current level to 0 over 1000 ms, and then the session stops.
            if (action == CUSTOM_ACTION_STOP_FADE_OUT) {
                if (mediaSession?.controller?.playbackState?.state == PlaybackStateCompat.STATE_PAUSED
                    || mediaSession?.controller?.playbackState?.state == PlaybackStateCompat.STATE_STOPPED
                ) {
                    return
                }
                val animator = ValueAnimator.ofFloat(
                    player?.volume ?: 1f,
                    0f
                )
                animator.duration = 1000
                animator.addUpdateListener {
                    player?.volume = it.animatedValue as Float
                }
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        onStop()
                    }
                })
                animator.start()
            } else if (action == CUSTOM_ACTION_KILL_SERVICE) {
                if (mediaSession?.controller?.playbackState?.state != PlaybackStateCompat.STATE_PLAYING) {
                    mediaSession?.controller?.unregisterCallback(controllerCallback)
                    stopForeground(Service.STOP_FOREGROUND_REMOVE)
                    stopSelf()
                }
                val animator = ValueAnimator.ofFloat(
                    player?.volume ?: 1f,
                    0f
                )
                animator.duration = 1000
                animator.addUpdateListener {
                    player?.volume = it.animatedValue as Float
                }
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        onStop()
                        mediaSession?.controller?.unregisterCallback(controllerCallback)
                        stopForeground(Service.STOP_FOREGROUND_REMOVE)
                        stopSelf()
                    }
                })
                animator.start()
            }
        }

        /**
         * The id is found by a linear search over playList. When no entry matches, the loop
         * returns at the last index and nothing changes.
         */
        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            super.onPlayFromMediaId(mediaId, extras)
            for ((index, item) in playList.withIndex()) {
                if (item.mediaMetadata.description?.mediaId == mediaId) {
                    currentIndex = index
                    break
                } else if (index == playList.size - 1) {
                    return
                }
            }
            // PLAYING is written only once loading finishes with a known duration, so controllers
            // see PLAYING after the track is ready.
            preparePlayer {
                mediaSession?.setPlaybackState(
                    PlaybackStateCompat.Builder()
                        .setState(
                            PlaybackStateCompat.STATE_PLAYING,
                            player?.currentPosition ?: 0L,
                            player?.playbackParameters?.speed ?: 1f,
                        )
                        .setActions(PLAYBACK_ACTIONS)
                        .build()
                )
            }
            player?.playWhenReady = true
            mediaSession?.setActive(true)
            // The same 500 ms polling as onPlay. If the player is not yet READY at the first tick,
            // the chain ends there.
            var handler = Handler()
            val delayMillis = 500L
            handler.postDelayed(object : Runnable {
                override fun  run(){
                    if (player?.playbackState == Player.STATE_READY && player?.playWhenReady == true) {
                        updatePlaybackState()
                        handler.postDelayed(this, delayMillis)
                    }
                }
            }, delayMillis)

        }
    }

}

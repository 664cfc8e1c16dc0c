/*
 * Connects the album screen to the background music service. In onViewCreated a MediaBrowserCompat
 * starts connecting. Once connected, a MediaControllerCompat both sends transport commands and
 * reports metadata and playback changes back. The album loads through YLMusicViewModel. subscribe
 * hands the album to the service only when both the connection and the album exist, so both sides
 * call it and whichever arrives last does the work. Commands from the child's list and player
 * arrive through the CallBack methods. Service changes flow back through onPlaybackChanged into
 * both view models and the seek bar. The connection and the controller callback are released in
 * onDestroyView.
 */
package li.yapp.sdk.features.music.presentation.view

import android.content.ComponentName
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.fragments.listeners.MusicDataObserver
import app.fragments.listeners.PermissionResultHandler
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.FragmentMusicBinding
import li.yapp.sdk.features.music.YLMusicService
import li.yapp.sdk.features.music.domain.model.YLMusicCell
import li.yapp.sdk.features.music.presentation.viewmodel.YLMusicChildViewModel
import li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel
import li.yapp.sdk.model.gson.YLLink
import java.util.Locale
import javax.inject.Inject

/**
 * The music player laid over the tabs: loads the album, hands its tracks to [YLMusicService]
 * (which plays on in the background) and drives it from the list and player of its
 * [YLMusicChildFragment].
 */
@AndroidEntryPoint
class YLMusicFragment : Hilt_YLMusicFragment(), YLMusicChildViewModel.CallBack {

    /**
     * Hilt fills this in during onAttach, before any view code runs; it gates loading on the
     * storage permission.
     */
    @Inject
    lateinit var permissionManager: PermissionManager

    @JvmField
    var permissionGranted = false

    /**
     * Set from outside this class; every use checks for null, so updates meant for the child are
     * skipped until it is set.
     */
    @JvmField
    var childFragment: YLMusicChildFragment? = null

    /**
     * Scoped to this fragment rather than its view, so the album and the current track survive
     * view recreation.
     */
    val viewModel: YLMusicViewModel by viewModels()

    private var binding: FragmentMusicBinding? = null
    /**
     * A new browser is made for each view and disconnected in onDestroyView.
     */
    private var mediaBrowser: MediaBrowserCompat? = null
    /**
     * Null until the browser connects, so every command sent through transportControls does
     * nothing before then.
     */
    private var mediaController: MediaControllerCompat? = null

    private val transportControls: MediaControllerCompat.TransportControls?
        get() = mediaController?.transportControls

    /**
     * Only STATE_PLAYING counts; paused, buffering and seeking states all read as not playing.
     */
    private val isPlaying: Boolean
        get() = mediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING

    /**
     * A track change and a state change both lead to the same full refresh.
     */
    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            onPlaybackChanged()
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            onPlaybackChanged()
        }
    }

    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            // The browser can already be gone if the view was destroyed before the connection
            // finished.
            val browser = mediaBrowser ?: return
            // The session token exists only once connected, which is why the controller is built
            // here.
            mediaController = MediaControllerCompat(requireContext(), browser.sessionToken).also {
                it.registerCallback(controllerCallback)
            }
            // Covers an album that finished loading before the connection did.
            subscribe()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMusicBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Laid over the tabs, it has the address of the album; shown as a tab's screen, its link.
        val requestUrl = requireArguments().getString(ARGS_REQUEST_URL)
        // The request-URL argument wins. Otherwise the "link" argument is parsed as a YLLink and
        // its href is used. With neither argument, the address stays null.
        viewModel.requestUrl = requestUrl
            ?: requireArguments().getString("link")?.let { YLGsonUtil.gson().fromJson(it, YLLink::class.java).href }
        // Hands each album to MusicDataObserver, which receives this fragment.
        viewModel.musicData.observe(viewLifecycleOwner, MusicDataObserver(this))
        // A second observer on the same data replaces the service subscription for each new album.
        // Before the connection, subscribe returns early and onConnected subscribes later.
        viewModel.musicData.observe(viewLifecycleOwner) { subscribe() }
        // Only a true value shows the retry snackbar; a reset to false shows nothing.
        viewModel.loadFailed.observe(viewLifecycleOwner) { failed ->
            if (failed) (activity as? YLMainActivity)?.showMusicReloadDataErrorSnackbar()
        }
        // Passes no extra root hints. The connection finishes asynchronously in
        // connectionCallback.
        mediaBrowser = MediaBrowserCompat(
            requireContext(),
            ComponentName(requireContext(), YLMusicService::class.java),
            connectionCallback,
            null,
        ).also { it.connect() }
        // Laid over the tabs, the main activity loads it once in place; a tab's screen loads now.
        if (requestUrl == null) reloadData()
    }

    override fun onDestroyView() {
        // Unregistered before the disconnect, so no playback change reaches a view that is gone.
        mediaController?.unregisterCallback(controllerCallback)
        mediaBrowser?.disconnect()
        binding = null
        super.onDestroyView()
    }

    /**
     * Loads the album; tracks on the device are used when reading storage is allowed.
     */
    fun reloadData() {
        // What happens after the request, including any load, is up to PermissionResultHandler,
        // which is given this fragment.
        permissionManager.requestPermissionsIfNeed(
            listOf(PermissionManager.Permission.WRITE_EXTERNAL_STORAGE),
            PermissionResultHandler(this),
        )
    }

    /** Hands the album to the service once both are there, starting at the current track. */
    private fun subscribe() {
        // Returns until connected; onConnected calls it again.
        val browser = mediaBrowser?.takeIf { it.isConnected } ?: return
        // Returns until the album is loaded; the musicData observer calls it again.
        val data = viewModel.musicData.value ?: return
        // Removing any earlier subscription for this album id first makes a repeat call replace it
        // instead of adding another. With no current track, the start index is 0.
        browser.unsubscribe(data.id)
        browser.subscribe(
            data.id,
            Bundle().apply { putInt(YLMusicService.SUBSCRIPTION_OPTION_MUSIC_INDEX, viewModel.currentCell?.index ?: 0) },
            object : MediaBrowserCompat.SubscriptionCallback() {},
        )
    }

    /** Follows the service's track and play state into the view models and the player. */
    private fun onPlaybackChanged() {
        val controller = mediaController ?: return
        // The view model finds the cell whose mediaId matches and sets its play state. An unknown
        // or null id changes nothing.
        viewModel.onPlaybackChanged(controller.metadata?.description?.mediaId, isPlaying)
        // Without the child, only the view model is updated.
        val child = childFragment ?: return
        viewModel.currentCell?.let { child.viewModel.setCurrentCell(it) }
        val position = controller.playbackState?.position ?: 0L
        val duration = controller.metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0L
        // Position 65,000 ms with duration 200,000 ms shows "1:05" and "-2:15".
        child.viewModel.currentTimeText.value = formatTime(position)
        // coerceAtLeast keeps a position past the reported duration from showing a negative
        // remaining time.
        child.viewModel.restTimeText.value = "-" + formatTime((duration - position).coerceAtLeast(0L))
        child.binding?.playerBarSeekBar?.let { bar ->
            bar.max = duration.toInt()
            bar.progress = position.toInt()
        }
    }

    override fun onSelectMusic(cell: YLMusicCell) {
        // The view model first marks the cell as playing, then the child shows it, then the
        // service is asked to play its mediaId.
        viewModel.selectMusic(cell)
        childFragment?.viewModel?.setCurrentCell(cell)
        transportControls?.playFromMediaId(cell.mediaId, null)
        // Only the list state moves to the bar. From the player or the bar, the state stays as it
        // is.
        childFragment?.let { if (it.currentState == R.id.list) it.transitionTo(R.id.player_bar) }
    }

    override fun onPlayButtonClick() {
        // Toggles on the state the controller reports; before the connection, both branches do
        // nothing.
        if (isPlaying) transportControls?.pause() else transportControls?.play()
    }

    override fun onSkipButtonClick() {
        // At the last track nextCell is null, so skip does nothing and does not wrap around to the
        // first track.
        viewModel.nextCell()?.let { onSelectMusic(it) }
    }

    override fun onPrevButtonClick() {
        // At the first track prevCell is null, so this does nothing.
        viewModel.prevCell()?.let { onSelectMusic(it) }
    }

    override fun onPlayerBarClick() {
        childFragment?.transitionTo(R.id.player)
    }

    override fun onPlayerBarButtonClick() {
        val child = childFragment ?: return
        // Toggles between the player and the bar. From any other state, such as the list, it opens
        // the player.
        child.transitionTo(if (child.currentState == R.id.player) R.id.player_bar else R.id.player)
    }

    fun onFastForwardLongClickListener() {
        // Fast forward continues until onLongClickTouchUp sees the finger lift and resumes
        // playing.
        transportControls?.fastForward()
    }

    fun onFastBackwardLongClickListener() {
        transportControls?.rewind()
    }

    /** Lifting the finger after a long press ends the seeking and plays on. */
    fun onLongClickTouchUp() {
        // Only a seeking state resumes play, so lifting after an ordinary tap leaves play or pause
        // as it was; a null state counts as not seeking.
        if (mediaController?.playbackState?.state.let {
                it == PlaybackStateCompat.STATE_FAST_FORWARDING || it == PlaybackStateCompat.STATE_REWINDING
            }
        ) {
            transportControls?.play()
        }
    }

    /** Seeks to a position in milliseconds chosen on the seek bar. */
    fun setPosFromUser(position: Int) {
        // The position comes in milliseconds, for example 90,000 for 1:30.
        transportControls?.seekTo(position.toLong())
    }

    fun changeSpeed(speed: Float) {
        // Passes the multiple from the child's speed switch; 1.5 plays half as fast again.
        transportControls?.setPlaybackSpeed(speed)
    }

    /** Fades the music out and stops it (leaving the tab or opening a video). */
    fun fadeoutStop() {
        // The fade itself is done by the service; this only sends the custom action.
        transportControls?.sendCustomAction(YLMusicService.CUSTOM_ACTION_STOP_FADE_OUT, null)
    }

    fun stopMusicService() {
        // Asks the service to end itself, then drops this fragment's connection. The controller
        // callback stays registered until onDestroyView.
        transportControls?.sendCustomAction(YLMusicService.CUSTOM_ACTION_KILL_SERVICE, null)
        mediaBrowser?.disconnect()
    }

    fun sendListScreenTracking() {
        val data = viewModel.musicData.value ?: return
        // Skipped until the album has loaded.
        activity?.let { AnalyticsManager.trackScreenView(it, AnalyticsScreen.MUSIC_LIST, data.albumName, data.id) }
    }

    fun sendPlayerScreenTracking(albumName: String?, title: String?, id: String) {
        activity?.let {
            // Joins the album name and the title with a space and leaves out nulls: ("Album",
            // null) gives "Album".
            AnalyticsManager.trackScreenView(it, AnalyticsScreen.MUSIC_PLAYER, listOfNotNull(albumName, title).joinToString(" "), id)
        }
    }

    private fun formatTime(millis: Long): String {
        val seconds = millis / 1000
        // Minutes are not capped: 3,725,000 ms gives "62:05". Locale.US fixes the digit format.
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }

    /** The track list: one row per track, showing its number and title; a tap plays it. */
    class YLMusicAdapter : RecyclerView.Adapter<YLMusicAdapter.ViewHolder>() {
        /**
         * The list is replaced or changed from outside, and whoever changes it must also notify
         * the adapter.
         */
        var cells: MutableList<YLMusicCell> = mutableListOf()

        class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun getItemCount(): Int = cells.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val text = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Sixteen density-independent pixels: at density 2.0 that is 32 px on every side.
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
            }
            return ViewHolder(text)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val cell = cells[position]
            // An indexCount of "1." and the title "Intro" show "1. Intro".
            holder.text.text = "${cell.indexCount} ${cell.title}"
            holder.text.setTextColor(cell.designConfig.textColor)
            // Does nothing while the cell has no callback set.
            holder.text.setOnClickListener { cell.onClick() }
        }
    }

    companion object {
        private const val ARGS_REQUEST_URL = "ARGS_REQUEST_URL"

        /**
         * Used when the player is laid over the tabs. A tab's screen has no such argument and
         * reads "link" instead.
         */
        fun newInstance(requestUrl: String) = YLMusicFragment().apply {
            arguments = Bundle().apply { putString(ARGS_REQUEST_URL, requestUrl) }
        }
    }
}

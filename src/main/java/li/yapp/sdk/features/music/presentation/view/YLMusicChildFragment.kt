/*
 * Shows the album list and the player inside one MotionLayout. Every control forwards to its own
 * view model, whose callback is the parent YLMusicFragment. Long presses and motion transitions go
 * through listener objects that call back into the public helpers here. When its view is created,
 * it copies the parent's loaded album and current track, starts collecting the chosen speed, and
 * then moves to the state named in its arguments. The binding exists only between onCreateView and
 * onDestroyView, so helpers that reach the layout quietly do nothing outside that span.
 */
package li.yapp.sdk.features.music.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragments.listeners.FastBackwardLongClickListener
import app.fragments.listeners.FastForwardLongClickListener
import app.fragments.listeners.FragmentListObserver
import app.fragments.listeners.FragmentStateObserver
import app.fragments.listeners.LongClickTouchListener
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.databinding.FragmentMusicChildBinding
import li.yapp.sdk.features.music.presentation.view.composable.MusicChangeSpeed
import li.yapp.sdk.features.music.presentation.viewmodel.YLMusicChildViewModel

/**
 * The album's list and player, in the states of its motion scene: list, player bar, player and
 * hidden (the bar swiped away, which closes the player). Its controls go to [YLMusicFragment].
 */
class YLMusicChildFragment : Fragment() {

    /**
     * The starting state passed through newInstance: Player opens the player, and anything else
     * opens the list.
     */
    enum class State {
        List,
        Player,
    }

    @JvmField
    var binding: FragmentMusicChildBinding? = null

    /**
     * Built directly rather than through a ViewModel provider, so a recreated fragment starts with
     * a new one.
     */
    @JvmField
    val viewModel = YLMusicChildViewModel()

    @JvmField
    val adapter = YLMusicFragment.YLMusicAdapter()

    /** True while a transition heads to the hidden state. */
    var transitionHidden = false

    /** True from a transition's trigger until it completes. */
    var isTransitioning = false

    /**
     * Null when the parent is not a YLMusicFragment, which turns the callback wiring and the
     * tracking calls into no-ops.
     */
    fun getMusicFragment(): YLMusicFragment? = parentFragment as? YLMusicFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMusicChildBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has just set the binding; the return only guards the nullable field.
        val binding = binding ?: return
        // Lets data-bound views follow the view model's LiveData only while this view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.musicList.layoutManager = LinearLayoutManager(requireContext())
        binding.musicList.adapter = adapter

        // Both observers are bound to the view lifecycle, so they stop with the view and are added
        // again when the view is recreated.
        viewModel.cells.observe(viewLifecycleOwner, FragmentListObserver(this, 0))
        viewModel.designConfig.observe(viewLifecycleOwner, FragmentStateObserver(this, 0))

        // Each control exists twice, once on the full player and once on the bar, and both copies
        // trigger the same view model action.
        binding.playerPlayButton.setOnClickListener { viewModel.onPlayButtonClick() }
        binding.playerBarPlayButton.setOnClickListener { viewModel.onPlayButtonClick() }
        binding.playerSkipButton.setOnClickListener { viewModel.onSkipButtonClick() }
        binding.playerBarSkipButton.setOnClickListener { viewModel.onSkipButtonClick() }
        binding.playerPrevButton.setOnClickListener { viewModel.onPrevButtonClick() }
        binding.playerBarPrevButton.setOnClickListener { viewModel.onPrevButtonClick() }
        binding.playerBarContainer.setOnClickListener { viewModel.onPlayerBarClick() }
        binding.playerBarButtonImage.setOnClickListener { viewModel.onPlayerBarButtonClick() }
        // A long press seeks until the finger lifts.
        binding.playerSkipButton.setOnLongClickListener(FastForwardLongClickListener(this))
        // Pairs with the long-click listener: the touch listener sees the finger lift, which a
        // long-click listener alone cannot.
        binding.playerSkipButton.setOnTouchListener(LongClickTouchListener(this))
        binding.playerPrevButton.setOnLongClickListener(FastBackwardLongClickListener(this))
        binding.playerPrevButton.setOnTouchListener(LongClickTouchListener(this))

        // The player's speed switch; a chosen speed reaches the music fragment through speed.
        binding.playerContainer.addView(
            ComposeView(requireContext()).apply {
                // SPEEDS are the offered rates, and the lambda receives the one picked.
                setContent { MusicChangeSpeed(SPEEDS) { viewModel.onChangeSpeed(it) } }
            },
        )

        // The inflated root has to be a MotionLayout, because the cast throws otherwise.
        val motionLayout = binding.root as MotionLayout
        // Transition events go to MotionLayoutCallback, which receives this fragment and so can
        // reach the helpers below.
        motionLayout.setTransitionListener(MotionLayoutCallback(this))

        // The parent already holds the loaded album and the chosen track, so a recreated child
        // shows them at once instead of waiting for the next change.
        getMusicFragment()?.let { musicFragment ->
            viewModel.callBack = musicFragment
            musicFragment.viewModel.musicData.value?.let { viewModel.setMusicData(it) }
            musicFragment.viewModel.currentCell?.let { viewModel.setCurrentCell(it) }
        }
        // Runs in the view lifecycle scope, so collection stops with the view.
        viewLifecycleOwner.lifecycleScope.launch { SpeedCollector(this@YLMusicChildFragment).collectSpeed() }

        // requireArguments throws when no arguments were set; a missing or unknown state falls
        // back to the list.
        when (requireArguments().getSerializable(ARGS_STATE) as? State) {
            State.Player -> motionLayout.transitionToState(R.id.player)
            else -> motionLayout.transitionToState(R.id.list)
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold the destroyed view tree; the helpers then see null
        // and do nothing.
        binding = null
        super.onDestroyView()
    }

    /** The resource name of a motion state's id, "" for none. */
    fun getId(id: Int): String = if (id == View.NO_ID) "" else resources.getResourceEntryName(id)

    /** Moves to a motion state (R.id.list, player_bar, player or hidden). */
    fun transitionTo(stateId: Int) {
        (binding?.root as? MotionLayout)?.transitionToState(stateId)
    }

    /** The motion state shown now. */
    val currentState: Int
        get() = (binding?.root as? MotionLayout)?.currentState ?: View.NO_ID

    /**
     * Passes ratio unchanged to the main activity; does nothing when the activity is some other
     * type.
     */
    fun setTabBarTransitionY(ratio: Float) {
        (activity as? YLMainActivity)?.setTabBarTransitionY(ratio)
    }

    /**
     * Passes ratio on to the main activity's content padding; does nothing under any other
     * activity.
     */
    fun setContentPaddingBottom(ratio: Float) {
        (activity as? YLMainActivity)?.setContentPaddingBottom(ratio)
    }

    /**
     * Asks the main activity to remove the player; does nothing under any other activity.
     */
    fun deleteMusicPlayer() {
        (activity as? YLMainActivity)?.deleteMusicPlayer()
    }

    fun resetListScroll(recyclerView: RecyclerView) {
        // Jumps back to the first row without animating.
        recyclerView.scrollToPosition(0)
    }

    /**
     * Sends the tracking through the parent; skipped when there is no parent music fragment.
     */
    fun sendListScreenTracking() {
        getMusicFragment()?.sendListScreenTracking()
    }

    fun sendPlayerScreenTracking() {
        // Requires both the parent and its loaded album. A null track title leaves only the album
        // name in the reported screen name.
        val musicFragment = getMusicFragment() ?: return
        val data = musicFragment.viewModel.musicData.value ?: return
        musicFragment.sendPlayerScreenTracking(data.albumName, viewModel.currentCell.value?.title, data.id)
    }

    companion object {
        private const val ARGS_STATE = "ARGS_STATE"
        /**
         * Rates offered by the speed switch, as multiples of normal speed.
         */
        private val SPEEDS = listOf(0.5f, 1f, 1.5f, 2f)

        /**
         * Puts the starting state under ARGS_STATE, the key onViewCreated reads back.
         */
        fun newInstance(state: State) = YLMusicChildFragment().apply {
            arguments = Bundle().apply { putSerializable(ARGS_STATE, state) }
        }
    }
}

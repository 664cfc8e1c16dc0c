/*
 * Hosts the point card on screen. onCreateView stacks a background image, a hidden video view and
 * the card's MotionLayout in one frame, and adds the card content as a child fragment.
 * onViewCreated connects the view model's state, screen and brightness to observers. It starts the
 * first load once the card's space has a size, because text sizes scale with that size. Public
 * helpers set the background image, play the background movie and open the sign-in page, whose
 * success reloads the card. Pause and resume stop and restart the movie and the brightness.
 * onDestroyView drops every view reference, after which the helpers do nothing.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider

import app.fragments.listeners.FragmentStateObserver

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.min

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity
import li.yapp.sdk.core.presentation.view.util.binding.loadImage
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.FragmentPointCardBinding
import li.yapp.sdk.features.point2.data.PointCardLayoutMapper
import li.yapp.sdk.features.point2.data.YLPointCardRepository
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModelProviderFactory
import li.yapp.sdk.model.gson.YLLink

import pointcard.PointCardScreenObserver
import pointcard.PointCardStateObserver
import pointcard.ResultRedirectRunnable

/**
 * The point card screen of a `/api/tab/point/...` link: the card slides up over its background
 * (colour, image or looping movie), its cells open their links, and a member who is not signed in
 * is sent to the card's sign-in page first, after which the card loads again.
 */
@AndroidEntryPoint
class YLPointCardFragment : Hilt_YLPointCardFragment() {

    companion object {
        /**
         * The card's short side, in dp, that the server's text sizes are meant for.
         */
        private const val DESIGN_SHORT_SIDE_DP = 300f
        /**
         * Extra keys under which the sign-in intent names the fragment class to show and its
         * arguments.
         */
        private const val FULL_SCREEN_FRAGMENT_CLASS = "FRAGMENT_CLASS"
        private const val FULL_SCREEN_FRAGMENT_ARGUMENTS = "FRAGMENT_ARGUMENTS"
    }

    @Inject
    lateinit var repository: YLPointCardRepository

    @Inject
    lateinit var cookieManager: CookieManager

    @Inject
    lateinit var pointCardViewModelAssistedFactory: YLPointCardViewModel.Factory

    /**
     * Built on first use, which must come after injection and once arguments are set. The provider
     * keeps one instance per fragment, so the factory's address and flags count only when it is
     * first created.
     */
    val viewModel: YLPointCardViewModel by lazy {
        ViewModelProvider(
            this,
            YLPointCardViewModelProviderFactory(pointCardViewModelAssistedFactory, tabbarLink.href, isTabBarChild, isScrollMenuChild),
        )[YLPointCardViewModel::class.java]
    }

    /**
     * Set only between onCreateView and onDestroyView, null otherwise.
     */
    var binding: FragmentPointCardBinding? = null

    /**
     * Owned by the current view hierarchy and cleared in onDestroyView.
     */
    private var backgroundImage: ImageView? = null
    private var backgroundVideo: VideoView? = null

    /**
     * Opens a link of a cell in a screen of its own; the link that screen hands back opens in the
     * main screen.
     */
    var redirectLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            (activity?.application as? BaseApplication)?.runOnMainActivity(ResultRedirectRunnable(result))
        }
    }

    /**
     * The sign-in page; once the member has signed in the card loads again.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // reloadData reuses the scale of the last load, so the card keeps its size.
            reloadData()
        }
    }

    /**
     * With no arguments, or without the key, the screen is not in a scroll menu. isTabBarChild
     * defaults the other way, so absent arguments count as a tab.
     */
    val isScrollMenuChild: Boolean
        get() = arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) == true

    /**
     * Screens opened on their own say so with BUNDLE_IS_IN_TAB_BAR false; any other is a tab's.
     */
    val isTabBarChild: Boolean
        get() = arguments?.getBoolean("BUNDLE_IS_IN_TAB_BAR", true) != false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPointCardBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        // Children draw in the order they are added: the image at the back, the video over it, the
        // card on top.
        val root = FrameLayout(inflater.context)
        val matchParent = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        backgroundImage = ImageView(inflater.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            root.addView(this, FrameLayout.LayoutParams(matchParent))
        }
        backgroundVideo = VideoView(inflater.context).apply {
            // Stays hidden until playBackgroundVideo gets an address.
            visibility = View.GONE
            root.addView(this, FrameLayout.LayoutParams(matchParent).apply { gravity = Gravity.CENTER })
        }
        root.addView(binding.root, FrameLayout.LayoutParams(matchParent))
        binding.close.setOnClickListener { viewModel.close() }
        binding.root.addTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // When the close transition reaches its end state, the whole activity finishes.
                if (currentId == R.id.end_close) {
                    activity?.finish()
                }
            }
        })
        // After re-creation the child fragment manager has already restored the content fragment;
        // adding it again would put two cards in the same place.
        if (childFragmentManager.findFragmentById(R.id.card) == null) {
            childFragmentManager.commit {
                add(R.id.card, YLPointCardContentFragment.newInstance())
            }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        viewModel.state.observe(viewLifecycleOwner, PointCardStateObserver(binding, this))
        viewModel.screen.observe(viewLifecycleOwner, PointCardScreenObserver(this))
        // DEFAULT puts the screen brightness back, FULL turns it all the way up.
        viewModel.brightness.observe(viewLifecycleOwner, FragmentStateObserver(this, 2))
        // The text sizes follow the card's size, known once the card's place is laid out.
        binding.cardSpace.doOnLayout {
            // Only the first layout loads. When the view is re-created, the view model already has
            // a scale and its LiveData hands back the loaded card.
            if (viewModel.lastProgress == null) {
                viewModel.reloadData(cardScale())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a visible view has a movie to restart.
        backgroundVideo?.takeIf { it.visibility == View.VISIBLE }?.start()
        // Brightness is reset on pause and restored here, so it is raised only while this screen
        // is in front.
        viewModel.restoreBrightness()
    }

    override fun onPause() {
        super.onPause()
        backgroundVideo?.pause()
        viewModel.resetBrightness()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the movie before the views are released; the nulls make the background helpers
        // return early until the next onCreateView.
        backgroundVideo?.stopPlayback()
        backgroundVideo = null
        backgroundImage = null
        binding = null
    }

    override fun reloadData() {
        super.reloadData()
        viewModel.reloadData(viewModel.lastProgress ?: cardScale())
    }

    private fun cardScale(): Float {
        // Scale 1 when the view is gone or not yet laid out.
        val cardSpace = binding?.cardSpace ?: return 1f
        val shortSide = min(cardSpace.width, cardSpace.height)
        if (shortSide <= 0) return 1f
        // For example, a 900 by 1200 px space at density 3 gives 900 / (300 × 3) = 1.0; at density
        // 2 it gives 900 / 600 = 1.5.
        return shortSide / (DESIGN_SHORT_SIDE_DP * resources.displayMetrics.density)
    }

    /**
     * Shows the image of [imageUrls] that fits the screen density behind the card; none clears it.
     */
    fun setupBackgroundImage(imageUrls: List<String>) {
        val imageView = backgroundImage ?: return
        val url = PointCardLayoutMapper.pickForDensity(imageUrls, resources.displayMetrics.density)
        // An empty pick clears the view, so an earlier card's image does not stay.
        if (url.isEmpty()) {
            imageView.setImageDrawable(null)
        } else {
            imageView.loadImage(url)
        }
    }

    /**
     * Plays [movieUrl] silently and over and over behind the card; an empty one hides the movie.
     */
    fun playBackgroundVideo(movieUrl: String) {
        val videoView = backgroundVideo ?: return
        if (movieUrl.isEmpty()) {
            videoView.stopPlayback()
            videoView.visibility = View.GONE
            return
        }
        videoView.visibility = View.VISIBLE
        // Set before setVideoURI so that it is in place when preparation finishes; looping and
        // silence are set on the prepared player.
        videoView.setOnPreparedListener { player: MediaPlayer ->
            player.isLooping = true
            player.setVolume(0f, 0f)
        }
        videoView.setVideoURI(Uri.parse(movieUrl))
        // Called before preparation ends; the VideoView starts playing once it is prepared.
        videoView.start()
    }

    /**
     * Opens the card's sign-in page.
     */
    fun openAuthenticationScreen(authInfo: PointCardLayout.AuthInfo) {
        val activity = activity ?: return
        if (authInfo.url.isEmpty()) return
        // The sign-in link is sent as JSON under the "link" argument, typed application/json.
        val link = YLLink(href = authInfo.url, type = "application/json")
        val intent = Intent(activity, FullScreenFragmentActivity::class.java).apply {
            // The full-screen activity is told which sign-in fragment to show by its class name.
            putExtra(FULL_SCREEN_FRAGMENT_CLASS, YLPointCardLoginFragment::class.java.name)
            putExtra(FULL_SCREEN_FRAGMENT_ARGUMENTS, bundleOf("link" to YLGsonUtil.gson().toJson(link)))
        }
        // A RESULT_OK from the sign-in reloads the card; any other result leaves the card as it
        // was.
        loginLauncher.launch(intent)
    }

    /**
     * The sign-in asked for after the member has read the card's message.
     */
    fun startLogin(authInfo: PointCardLayout.AuthInfo) {
        openAuthenticationScreen(authInfo)
    }
}

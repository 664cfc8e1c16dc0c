/*
 * Connects the coupon detail screen to YLCouponDetailViewModel in both directions. The fragment
 * forwards taps and lifecycle steps to the view model and registers itself as its Callback. The
 * view model drives the screen back through those callbacks: confirmation, countdown, messages,
 * analytics and navigation. Coupon state arrives as a YLCouponDetailCell through couponData and is
 * bound onto views looked up by id in the inflated binding, with several fields bound separately
 * as LiveData. Brightness follows a flow that is collected only while the view is started and is
 * reset when the view is destroyed.
 */
package li.yapp.sdk.features.coupon.presentation.view

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.databinding.FragmentCouponDetailBinding
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell
import li.yapp.sdk.features.coupon.domain.YLCouponDetailInformationCell
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel
import li.yapp.sdk.features.coupon.presentation.viewmodel.switchFavorite

/**
 * A coupon's detail: its picture, title, code and barcode, time left, the information rows and
 * links, and its use. Use asks once for confirmation; a countdown coupon then counts down on
 * screen, a QR coupon first reads the counter's QR code. While the barcode is shown the screen is
 * brightened.
 */
@AndroidEntryPoint
class YLCouponDetailFragment : Hilt_YLCouponDetailFragment(), YLCouponDetailViewModel.Callback {

    @Inject
    lateinit var router: Router

    /**
     * Scoped to the fragment, so it outlives view recreation; that is why callback and request
     * fields are set again in each onViewCreated.
     */
    private val viewModel: YLCouponDetailViewModel by viewModels()

    private lateinit var binding: FragmentCouponDetailBinding

    /**
     * Looks up a view under the binding's root; usable only after onCreateView has set binding.
     * The view type is whatever the caller asks for.
     */
    private fun <T : View> find(id: Int): T = binding.root.findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCouponDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set first, so any callback the view model makes in response to the steps below reaches
        // this fragment.
        viewModel.callback = this
        // The view model takes its request URL and content name from the tab link and entry this
        // fragment was opened with.
        viewModel.requestUrl = tabbarLink.href
        viewModel.contentName = tabbarEntry?.title
        viewModel.couponData.observe(viewLifecycleOwner) { bind(it) }
        find<Button>(R.id.use_button).setOnClickListener { viewModel.onUseClick() }
        find<Button>(R.id.not_use_button).setOnClickListener { viewModel.onNotUseClick() }
        find<View>(R.id.close_button).setOnClickListener { viewModel.onCloseClick() }
        find<View>(R.id.coupon_code).setOnClickListener { viewModel.onCopyClick() }
        find<View>(R.id.barcode).setOnClickListener { viewModel.onBarcodeClick() }
        find<View>(R.id.favorite).setOnClickListener { onFavoriteClick() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Brightness changes are collected only while the view is at least started; collection
            // stops on stop and starts again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.needScreenBrightness.collect { setScreenBrightness(it) }
            }
        }
        // Initial view state is set only on a fresh creation, not when restoring. The close button
        // is VISIBLE only when ARGS_SHOW_CLOSE is true; if it is absent or false, the button is
        // GONE.
        if (savedInstanceState == null) {
            viewModel.initViews(
                thumbnailUrl = tabbarEntry?.content?.src,
                thumbnailTitleBackgroundUrl = null,
                thumbnailTitleColor = null,
                backgroundColor = null,
                title = tabbarEntry?.title,
                titleColor = null,
                isFavorite = null,
                favoriteVisibility = View.VISIBLE,
                closeBtnVisibility = if (arguments?.getBoolean(ARGS_SHOW_CLOSE, false) == true) View.VISIBLE else View.GONE,
            )
        }
        // Runs on every view creation, including after recreation.
        reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        viewModel.reloadData()
    }

    override fun onDestroyView() {
        // Resets brightness before the view goes. The window belongs to the activity, so it would
        // otherwise stay at full brightness after this screen closes.
        setScreenBrightness(false)
        viewModel.onDestroyView()
        super.onDestroyView()
    }

    /**
     * Saves the opposite of the saved state, then shows the state the server now has.
     */
    private fun onFavoriteClick() {
        // The placeholder cell shown before the coupon loads has no id yet, so a tap then saves nothing.
        val cell = viewModel.couponData.value?.takeIf { it.coupon.id.isNotEmpty() } ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // This is the view model's extension, which saves the toggled state. The fragment's
            // own switchFavorite(it) then redraws from what isFavorite reports. If that lookup
            // throws, runCatching drops the error and the mark stays as it was.
            viewModel.switchFavorite(cell)
            runCatching { viewModel.isFavorite(cell.coupon.id) }.onSuccess { switchFavorite(it) }
        }
    }

    private fun bind(cell: YLCouponDetailCell) {
        val title = find<TextView>(R.id.title)
        title.text = cell.title
        title.visibility = cell.titleVisibility
        // A value of 0 counts as unset and leaves the layout's own color.
        if (cell.designConfig.titleColor != 0) title.setTextColor(cell.designConfig.titleColor)
        if (cell.designConfig.backgroundColor != 0) binding.root.setBackgroundColor(cell.designConfig.backgroundColor)
        find<View>(R.id.coupon_image).visibility = cell.imageVisibility
        find<View>(R.id.title_background).visibility = cell.textOnlyImageVisibility
        find<View>(R.id.favorite).visibility = cell.favoriteVisibility
        find<TextView>(R.id.coupon_code).apply {
            text = cell.couponCode
            // A null or empty code hides the code view.
            visibility = if (cell.couponCode.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        find<ImageView>(R.id.barcode).apply {
            visibility = cell.barcodeVisibility
            // An image is requested only when a barcode URL is given.
            if (cell.barcodeImageUrl.isNotEmpty()) Glide.with(this).load(cell.barcodeImageUrl).into(this)
        }
        find<View>(R.id.countdown_remain).visibility = cell.countdownContainerVisibility
        bindText(cell.expirationDate, R.id.expiration_date)
        bindText(cell.usedDate, R.id.used_date)
        bindText(cell.countdownRemain, R.id.countdown_remain)
        bindVisibility(cell.expirationContainerVisibility, R.id.expiration_date)
        bindVisibility(cell.useButtonVisibility, R.id.use_button)
        bindVisibility(cell.closeVisibility, R.id.close_button)
        // The color may arrive later or be null; null keeps the current text color.
        cell.designConfig.expirationDateColor.observe(viewLifecycleOwner) { color ->
            color?.let { find<TextView>(R.id.expiration_date).setTextColor(it) }
        }
    }

    private fun bindText(data: LiveData<String>, id: Int) {
        data.observe(viewLifecycleOwner) { find<TextView>(id).text = it }
    }

    private fun bindVisibility(data: LiveData<Int>, id: Int) {
        // A null visibility leaves the view unchanged.
        data.observe(viewLifecycleOwner) { visibility -> visibility?.let { find<View>(id).visibility = it } }
    }

    private fun setScreenBrightness(bright: Boolean) {
        // Does nothing when no activity is attached.
        val window = activity?.window ?: return
        // Reassigning the attributes makes the window apply the change.
        window.attributes = window.attributes.apply {
            // FULL forces maximum brightness; NONE hands brightness back to the system setting.
            screenBrightness = if (bright) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
    }

    private fun showMessage(resId: Int) {
        // Without a view there is nothing to anchor a snackbar to, so the message is dropped.
        val view = view ?: return
        requireActivity().makeSnackbar(view, getString(resId), Snackbar.LENGTH_LONG).show()
    }

    private fun sendEvent(action: String, label: String?, couponId: String, couponTitle: String) {
        // Skipped when detached. A null label is replaced by the coupon title, so favourite events
        // carry the title as their label.
        val context = context ?: return
        AnalyticsManager.trackEvent(context, AnalyticsEventTracking.CONTENT, couponTitle, action, null, label ?: couponTitle, couponId)
    }

    // YLCouponDetailViewModel.Callback

    override fun createViews() {
        val context = requireContext()
        val information = find<LinearLayout>(R.id.information)
        // Both lists are cleared before rebuilding, so repeated calls do not duplicate rows. Each
        // information cell becomes a bold title line followed by a plain text line.
        information.removeAllViews()
        viewModel.informationCells.value.orEmpty().forEach { row: YLCouponDetailInformationCell ->
            information.addView(TextView(context).apply { text = row.title; setTypeface(typeface, android.graphics.Typeface.BOLD) })
            information.addView(TextView(context).apply { text = row.text })
        }
        val links = find<LinearLayout>(R.id.web_links)
        links.removeAllViews()
        viewModel.couponData.value?.webLinks.orEmpty().forEach { webLink ->
            links.addView(Button(context).apply {
                text = webLink.label
                setOnClickListener {
                    // The view model hears of the tap before the router opens the link's URL.
                    viewModel.onWebLinkClick(requireActivity(), webLink)
                    router.redirect(requireActivity(), Uri.parse(webLink.url))
                }
            })
        }
    }

    override fun downloadImage(url: String) {
        val image = find<ImageView>(R.id.coupon_image)
        image.visibility = View.VISIBLE
        Glide.with(this).load(url).into(image)
        // The postponed enter transition starts as soon as the load is requested, without waiting
        // for the image to arrive.
        startTransitionAnimation()
    }

    override fun downloadTitleBackground(url: String) {
        val image = find<ImageView>(R.id.title_background)
        image.visibility = View.VISIBLE
        Glide.with(this).load(url).into(image)
        startTransitionAnimation()
    }

    override fun finish() {
        // Pops this screen if the parent manager has a back stack; otherwise the whole activity
        // finishes.
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack()
        else activity?.finish()
    }

    override fun hideConfirmation() {
        find<View>(R.id.confirmation).visibility = View.GONE
        // Re-enables the use button when the confirmation is dismissed.
        viewModel.useButtonEnabled = true
    }

    override fun showConfirmation() {
        find<View>(R.id.confirmation).visibility = View.VISIBLE
        // The next tap on the use button uses the coupon.
        viewModel.useButtonEnabled = true
    }

    override fun sendFavoriteEvent(couponId: String, couponTitle: String) =
        sendEvent("favorite", null, couponId, couponTitle)

    override fun sendScreen(title: String, id: String) = sendScreenTracking(title, id)

    override fun sendUseEvent(label: String?, couponId: String, couponTitle: String) =
        sendEvent("use", label, couponId, couponTitle)

    override fun showCountdownCoupon() {
        find<View>(R.id.countdown_remain).visibility = View.VISIBLE
        // For a countdown coupon, the remaining time takes the place of the use button.
        find<View>(R.id.use_button).visibility = View.GONE
    }

    override fun showErrorSnackbar() = showReloadDataErrorSnackbar()

    override fun showFavoriteErrorMessage() = showMessage(R.string.coupon_detail_favorite_error)

    override fun showInvalidQrMessage() {
        // Re-enabled so the user can try another QR code.
        viewModel.useButtonEnabled = true
        showMessage(R.string.coupon_detail_invalid_qr)
    }

    override fun showNetworkWarning() = showNetworkWarningSnackbar(SnackbarWarningTarget.NONE)

    override fun showQrCodeReader() {
        // No QR code reader answers this screen here; the user may try again.
        viewModel.useButtonEnabled = true
        showMessage(R.string.barcode_reader_launch_error)
    }

    override fun showUseErrorMessage() = showMessage(R.string.coupon_detail_use_error)

    override fun showUsedCoupon() {
        find<View>(R.id.confirmation).visibility = View.GONE
        // The used state is final on screen: the confirmation closes and the button shows the used
        // text and is disabled.
        find<Button>(R.id.use_button).apply {
            text = getString(R.string.coupon_detail_used)
            isEnabled = false
        }
    }

    override fun startTransitionAnimation() {
        startPostponedEnterTransition()
    }

    override fun switchFavorite(isFavorite: Boolean) {
        find<TextView>(R.id.favorite).apply {
            // A filled heart for a favourite and an outline otherwise, the same marks the list
            // uses.
            text = if (isFavorite) "\u2665" else "\u2661"
            setTextColor(if (isFavorite) Color.RED else Color.GRAY)
        }
    }

    override fun useCountdownCoupon() {
        find<View>(R.id.confirmation).visibility = View.GONE
        find<View>(R.id.use_button).visibility = View.GONE
        find<View>(R.id.countdown_remain).visibility = View.VISIBLE
    }

    override fun useCoupon() {
        // Called once the confirmation is accepted; the view model carries out the use.
        viewModel.useCoupon()
    }

    companion object {
        /**
         * Whether the detail shows a close button (opened over another screen).
         */
        const val ARGS_SHOW_CLOSE = "ARGS_SHOW_CLOSE"
    }
}

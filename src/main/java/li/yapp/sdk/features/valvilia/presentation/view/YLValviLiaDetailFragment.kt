package li.yapp.sdk.features.valvilia.presentation.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.LifecycleRunnable
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.databinding.ContentValviliaDetailImageBinding
import li.yapp.sdk.databinding.FragmentValviLiaItemDetailBinding
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.TextAppearanceMapper
import li.yapp.sdk.features.valvilia.domain.entity.appearance.DetailViewAppearance
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaDetailData
import li.yapp.sdk.features.valvilia.presentation.util.ValviLiaImageLoader
import li.yapp.sdk.features.valvilia.presentation.view.dialog.YLValviLiaImagePagerDialog
import li.yapp.sdk.features.valvilia.presentation.viewmodel.AddCartWebViewClient
import li.yapp.sdk.features.valvilia.presentation.viewmodel.DetailViewModelFactory
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel

/**
 * A product's detail: its images, name, price, colours and sizes, the add-to-cart and cart buttons
 * and the favourite star.
 */
@AndroidEntryPoint
class YLValviLiaDetailFragment : Hilt_YLValviLiaDetailFragment(), YLValviLiaDetailViewModel.Callback {

    companion object {
        private const val ARGUMENT_URI = "ARGUMENT_URI"
        private const val ARGUMENT_PRODUCT_ID = "ARGUMENT_PRODUCT_ID"
        private const val ARGUMENT_APPEARANCE = "ARGUMENT_APPEARANCE"

        fun newInstance(uri: String, productId: String, appearance: DetailViewAppearance?) =
            YLValviLiaDetailFragment().apply {
                arguments = bundleOf(
                    ARGUMENT_URI to uri,
                    ARGUMENT_PRODUCT_ID to productId,
                    ARGUMENT_APPEARANCE to appearance,
                )
            }
    }

    @Inject
    lateinit var textAppearanceMapper: TextAppearanceMapper

    @Inject
    lateinit var imageLoader: ValviLiaImageLoader

    @Inject
    lateinit var viewModelFactory: YLValviLiaDetailViewModel.Factory

    /** Set while a button's action runs, so a second tap is ignored. */
    @JvmField var isProcessing = false

    private val viewModel by viewModels<YLValviLiaDetailViewModel> {
        val arguments = requireArguments()
        DetailViewModelFactory(
            viewModelFactory,
            Uri.parse(arguments.getString(ARGUMENT_URI) ?: tabbarLink.href),
            arguments.getString(ARGUMENT_PRODUCT_ID).orEmpty(),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable(ARGUMENT_APPEARANCE, DetailViewAppearance::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable(ARGUMENT_APPEARANCE)
            },
            this,
        )
    }

    private var binding: FragmentValviLiaItemDetailBinding? = null
    private var imageBinding: ContentValviliaDetailImageBinding? = null
    private var content: LinearLayout? = null
    private var cartButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentValviLiaItemDetailBinding.inflate(inflater, container, false)
        this.binding = binding
        val content = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        this.content = content
        (binding.root as ViewGroup).addView(ScrollView(inflater.context).apply { addView(content) })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.screenName = tabbarEntry?.title.orEmpty()
        viewModel.reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        imageBinding = null
        content = null
        cartButton = null
    }

    override fun reloadData() {
        super.reloadData()
        viewModel.reloadData()
    }

    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    /** Runs the action unless another is running; isProcessing is cleared on the next frame. */
    private fun once(action: () -> Unit) {
        if (isProcessing) return
        isProcessing = true
        action()
        view?.post(LifecycleRunnable(this, 5))
    }

    override fun sendScreen(screenName: String, trackData: String) {
        val activity = activity ?: return
        AnalyticsManager.sendScreenTrackingForEcDetail(activity, screenName, trackData, trackData).subscribe()
    }

    override fun refreshView(
        product: YLValviLiaDetailData.Product,
        taxText: String,
        images: List<YLValviLiaDetailData.Image>,
        colorVariationList: List<String>,
        sizeVariationList: List<String>,
        variationList: List<YLValviLiaDetailData.Variation>,
        appearance: DetailViewAppearance,
    ) {
        val content = content ?: return
        val context = content.context
        content.removeAllViews()
        content.setBackgroundColor(appearance.backgroundColor)

        val imageBinding = ContentValviliaDetailImageBinding.inflate(layoutInflater, content, false)
        this.imageBinding = imageBinding
        imageBinding.imagePager.adapter = ImageAdapter(images.map { it.url })
        content.addView(imageBinding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(320)))

        fun text(value: String, size: Float, bold: Boolean = false) = TextView(context).apply {
            text = value
            textSize = size
            if (bold) setTypeface(null, Typeface.BOLD)
            setPadding(dp(16), dp(4), dp(16), dp(4))
        }
        content.addView(text(product.brand, 12f))
        content.addView(text(product.name, 16f, true))
        content.addView(text(viewModel.itemPrice.value.orEmpty() + " " + taxText, 16f, true).apply {
            viewModel.priceColor.value?.let { setTextColor(it) }
        })
        content.addView(choices(colorVariationList, viewModel.selectedColor.value) { viewModel.selectColor(it) })
        content.addView(choices(sizeVariationList, viewModel.selectedSize.value) { viewModel.selectSize(it) })

        cartButton = Button(context).apply {
            setBackgroundColor(appearance.cartButtonColor)
            setTextColor(appearance.cartButtonTextColor)
            text = product.name
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ico_80_shopping_cart, 0, 0, 0)
            isEnabled = !product.status.isSoldOut
            setOnClickListener { once { viewModel.onClickAddCart() } }
        }
        content.addView(cartButton)
        content.addView(LinearLayout(context).apply {
            addView(ImageView(context).apply {
                setImageResource(android.R.drawable.btn_star)
                isSelected = viewModel.isFavorite.value == true
                viewModel.isFavorite.observe(viewLifecycleOwner) { isSelected = it }
                setOnClickListener { once { viewModel.onClickFavorite() } }
            })
            addView(ImageView(context).apply {
                setImageResource(R.drawable.ico_80_shopping_cart)
                setOnClickListener { once { viewModel.onClickCart() } }
            }, LinearLayout.LayoutParams(dp(40), dp(40)))
        })
        // The description shows its first lines here and opens whole over the detail.
        content.addView(text(viewModel.cautionMessage.value.orEmpty(), 12f).apply {
            maxLines = 3
            setOnClickListener {
                val container = (view?.parent as? View)?.id ?: return@setOnClickListener
                parentFragmentManager.beginTransaction()
                    .add(container, YLValviLiaDescriptionFragment.newInstance(product.name, product.comment))
                    .addToBackStack(null)
                    .commit()
            }
        })
    }

    /**
     * A row of buttons, one per value, the chosen one drawn selected; nothing for no values.
     */
    private fun choices(values: List<String>, selected: String?, onSelect: (String) -> Unit): View {
        val row = LinearLayout(requireContext())
        values.forEach { value ->
            row.addView(Button(requireContext()).apply {
                text = value
                isSelected = value == selected
                setOnClickListener {
                    onSelect(value)
                    for (i in 0 until row.childCount) row.getChildAt(i).isSelected = row.getChildAt(i) == this
                }
            })
        }
        return HorizontalScrollView(requireContext()).apply {
            addView(row)
            visibility = if (values.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun changeCartButton(status: YLValviLiaDetailViewModel.Companion.CartStatus) {
        cartButton?.isEnabled = status == YLValviLiaDetailViewModel.Companion.CartStatus.BEFORE
    }

    /**
     * Loads the store's add-to-cart page in a WebView of its own, which AddCartWebViewClient
     * destroys when the page has loaded or failed; the page's cookies keep the cart.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun addCart(url: String) {
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = AddCartWebViewClient(viewModel, webView)
        webView.loadUrl(url)
    }

    override fun openCartDialog() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(viewModel.itemData.value?.name)
            .setIcon(R.drawable.ico_80_shopping_cart)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.onClickCart() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun openCartWeb(url: String) {
        if (url.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Brings the colour and size rows into view, so the user sees what is still to be chosen.
     */
    override fun showSelectVariationMessage() {
        val content = content ?: return
        val colors = content.getChildAt(4) ?: return
        (content.parent as? ScrollView)?.smoothScrollTo(0, colors.top)
    }

    override fun showAddCartErrorSnackbar() {
        view?.let { Snackbar.make(it, R.string.boot_connection_error_message, Snackbar.LENGTH_SHORT).show() }
    }

    override fun showErrorSnackbar() {
        showReloadDataError()
    }

    override fun showFavoriteErrorSnackbar() {
        view?.let { Snackbar.make(it, R.string.boot_connection_error_message, Snackbar.LENGTH_SHORT).show() }
    }

    private inner class ImageAdapter(private val urls: List<String>) : PagerAdapter() {
        override fun getCount() = urls.size

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            ImageView(container.context).also { image ->
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                imageLoader.load(image, urls[position])
                image.setOnClickListener {
                    once {
                        YLValviLiaImagePagerDialog.newInstance(ArrayList(urls), position)
                            .show(childFragmentManager, YLValviLiaImagePagerDialog.TAG)
                    }
                }
                container.addView(image)
            }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}

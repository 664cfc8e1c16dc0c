/*
 * Builds its whole view tree in code: a scroll view holding the image pager, the info texts, the
 * favourite and route buttons, the summary and a column of buttons. init stores the callback,
 * applies the list colours, sets the 8dp base margin and padding, and may show a first shop.
 * setData then fills every view from one YLShopDetailData and can be called again for each shop.
 * User actions never change the shown data; they only go out through CallBack. A favourite tap
 * reports the toggled state, and the owner must call setFavorite to update the button. The ratio
 * methods are driven from outside as the bottom sheet moves.
 */
package li.yapp.sdk.features.shop.presentation.view.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.click.ActionClickListener
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.shop.domain.entity.YLShopData
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLLink

/**
 * The detail of the selected shop, in the map's bottom sheet: its photos, title, address,
 * distance and text, its favourite mark, a route button and its buttons. As the sheet opens the
 * card's margins, padding and the fading info area follow the sheet's ratio.
 */
class YLShopDetailCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * The events the card passes on to its owner. The card handles none of them itself, and each
     * call is skipped while callBack is null.
     */
    interface CallBack {
        fun onRowClick(link: String)

        fun onButtonClick(entry: YLShopJSON.Entry)

        fun onCardClick()

        fun onImageClick(index: Int)

        fun onRouteButtonClick(latLng: LatLng, analyticsScreen: YLAnalyticsScreen)

        fun onInitListData()

        fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String?, label: String?)
    }

    /**
     * The favourite state of the shop shown, which the favourite button toggles.
     */
    class ViewModel {
        /**
         * Mirrors shopData.id and its analytics event, set by setData. isFavorite changes only
         * through setFavorite.
         */
        var shopId: String = ""
        var isFavorite: Boolean = false
        var analyticsEvent: YLAnalyticsEvent? = null
    }

    @JvmField
    var callBack: CallBack? = null

    val viewModel = ViewModel()

    /**
     * Holds the all-empty EMPTY shop until setData, so images, screenName and the route lookups
     * work before any shop is shown.
     */
    var shopData: YLShopDetailData = EMPTY
        private set

    val images: List<String>
        get() = shopData.imageUrls

    /**
     * Falls back to the title when the analytics screen name is missing or empty. For example, a
     * screen name of "" with the title "Shop A" gives "Shop A".
     */
    val screenName: String
        get() = shopData.analyticsEvent?.screenName?.ifEmpty { null } ?: shopData.title

    private val scroll = ScrollView(context)
    private val content = LinearLayout(context).apply { orientation = VERTICAL }
    private val imagePager = ViewPager(context)
    private val info = LinearLayout(context).apply { orientation = VERTICAL }
    private val titleText = TextView(context)
    private val addressText = TextView(context)
    private val distanceText = TextView(context)
    private val summaryText = TextView(context)
    private val favoriteButton = Button(context)
    private val routeButton = Button(context)
    private val buttons = LinearLayout(context).apply { orientation = VERTICAL }
    private var baseMargin = 0
    private var basePadding = 0

    init {
        orientation = VERTICAL
        info.addView(titleText)
        info.addView(addressText)
        info.addView(distanceText)
        // The pager is half the screen width tall. On a 1080 px wide screen it is 540 px.
        content.addView(imagePager, LayoutParams(LayoutParams.MATCH_PARENT, resources.displayMetrics.widthPixels / 2))
        content.addView(info)
        content.addView(favoriteButton)
        content.addView(routeButton)
        content.addView(summaryText)
        content.addView(buttons)
        scroll.addView(content)
        routeButton.text = ROUTE
        addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener(ActionClickListener(this, 0))
        favoriteButton.setOnClickListener {
            // Sends the opposite of the current state, so an unfavourited shop reports true. The
            // button keeps its look until the owner calls setFavorite.
            callBack?.favoriteClick(viewModel.shopId, !viewModel.isFavorite, viewModel.analyticsEvent?.category, viewModel.analyticsEvent?.label)
        }
        // Both the route button and the address open the route only when the shop has a position.
        // setData also hides the route button when it has none.
        routeButton.setOnClickListener { shopData.latLng?.let { clickRouteButton(it) } }
        addressText.setOnClickListener { shopData.latLng?.let { clickRouteButton(it) } }
    }

    /**
     * Must be called before the card is used; designSettings colours the texts.
     */
    fun init(
        fragment: Fragment,
        data: YLShopDetailData?,
        designSettings: ApplicationDesignSettings?,
        callBack: CallBack,
    ) {
        this.callBack = callBack
        // Without design settings or list settings, the texts and background keep their defaults.
        designSettings?.list?.let {
            titleText.setTextColor(it.titleColor)
            addressText.setTextColor(it.bodyTextColor)
            distanceText.setTextColor(it.bodyTextColor)
            summaryText.setTextColor(it.bodyTextColor)
            setBackgroundColor(it.backgroundColor)
        }
        // Until init runs, baseMargin and basePadding are 0, so the ratio methods change nothing.
        // At density 3.0 both become 24 px.
        baseMargin = (fragment.resources.displayMetrics.density * 8).toInt()
        basePadding = baseMargin
        // A null data keeps whatever the card showed before. onInitListData is called in either
        // case.
        data?.let { setData(it, false) }
        callBack.onInitListData()
    }

    /**
     * Shows a shop; isDetail tells the full detail (text and buttons) from the list's summary.
     */
    fun setData(data: YLShopDetailData, isDetail: Boolean) {
        shopData = data
        viewModel.shopId = data.id
        viewModel.analyticsEvent = data.analyticsEvent
        setFavorite(data.isFavorite)
        titleText.text = data.title
        addressText.text = data.address
        // A distance of 0.84 becomes "0.8km", and no distance leaves the text empty.
        distanceText.text = data.locationDistance?.let { String.format("%.1fkm", it.distance) }.orEmpty()
        summaryText.text = data.summary
        // The summary shows only in detail mode and only when it is non-empty.
        summaryText.visibility = if (isDetail && data.summary.isNotEmpty()) View.VISIBLE else View.GONE
        routeButton.visibility = if (data.latLng != null) View.VISIBLE else View.GONE
        // A content background of 0 leaves the previous background in place rather than clearing
        // it.
        if (data.designConfig.contentBackgroundColor != 0) {
            content.setBackgroundColor(data.designConfig.contentBackgroundColor)
        }
        // A new adapter per call puts the pager back on its first photo.
        imagePager.adapter = ImageAdapter(data.imageUrls)
        imagePager.visibility = if (data.imageUrls.isEmpty()) View.GONE else View.VISIBLE
        // Buttons and the title link are cleared on every call, so a summary shown after a detail
        // carries none of the detail's buttons or link.
        buttons.removeAllViews()
        titleText.setOnClickListener(null)
        titleText.isClickable = false
        if (isDetail) {
            data.buttons.forEach { entry ->
                buttons.addView(Button(context).apply {
                    text = entry.title
                    setOnClickListener { callBack?.onButtonClick(entry) }
                })
            }
            // An empty href leaves the title not clickable, even in detail mode.
            data.link.href.takeIf { it.isNotEmpty() }?.let { href ->
                titleText.setOnClickListener { callBack?.onRowClick(href) }
            }
        }
    }

    fun setFavorite(isFavorite: Boolean) {
        viewModel.isFavorite = isFavorite
        favoriteButton.text = if (isFavorite) FAVORITE_ON else FAVORITE_OFF
        favoriteButton.setTextColor(if (isFavorite) Color.RED else Color.GRAY)
    }

    fun setImagePagerItem(index: Int) {
        imagePager.currentItem = index
    }

    fun clickRouteButton(latLng: LatLng) {
        // Missing analytics values become empty strings, so the callback always gets a filled
        // screen object.
        val screen = YLAnalyticsScreen().also {
            it.category = shopData.analyticsEvent?.category.orEmpty()
            it.label = shopData.analyticsEvent?.label.orEmpty()
        }
        callBack?.onRouteButtonClick(latLng, screen)
    }

    fun resetScroll() {
        scroll.scrollTo(0, 0)
    }

    /**
     * Ratio 0 (collapsed) keeps the card's margins, 1 (expanded) takes them away; edge to edge
     * the card also clears the status bar as it expands.
     */
    fun changeMarginRatio(ratio: Float, isEdgeToEdge: Boolean) {
        // Does nothing unless the card's layout params support margins, for example before the
        // card is added to a parent.
        val params = layoutParams as? MarginLayoutParams ?: return
        // Margins shrink as the ratio grows. With baseMargin 24 and ratio 0.5, left, top and right
        // become 12, while bottom is always 0.
        val margin = (baseMargin * (1 - ratio)).toInt()
        params.setMargins(margin, margin, margin, 0)
        layoutParams = params
        // Edge to edge, the top padding grows with the ratio. A 72 px status bar at ratio 0.5
        // gives 36 px. Otherwise the top padding is reset to 0.
        val top = if (isEdgeToEdge) (statusBarHeight() * ratio).toInt() else 0
        setPadding(paddingLeft, top, paddingRight, paddingBottom)
    }

    /**
     * The address and distance fade out as the sheet opens and the full detail takes over.
     */
    fun changeInfoContentAlphaRatio(ratio: Float) {
        // At ratio 0.25 the distance is drawn at 0.75 opacity; at ratio 1 it is invisible but
        // still takes its space.
        distanceText.alpha = 1 - ratio
    }

    fun changePaddingRatio(ratio: Float) {
        // The side padding grows as the margins shrink. With basePadding 24, ratio 0 gives 0 and
        // ratio 1 gives 24 px on both sides.
        val padding = (basePadding * ratio).toInt()
        content.setPadding(padding, content.paddingTop, padding, content.paddingBottom)
    }

    private fun statusBarHeight(): Int {
        // The platform's own status bar dimension is looked up by name. When it is not found, the
        // id is 0 and the height is taken as 0.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Builds one cropped ImageView per photo on demand. A tap reports the photo's position, which
     * a full-screen viewer can open at.
     */
    private inner class ImageAdapter(private val urls: List<String>) : PagerAdapter() {
        override fun getCount(): Int = urls.size

        /**
         * The page object returned by instantiateItem is the view itself, so identity comparison
         * is enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        override fun instantiateItem(container: android.view.ViewGroup, position: Int): Any {
            val image = ImageView(container.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setOnClickListener { callBack?.onImageClick(position) }
            }
            // Glide.with(image) ties the load to the view, so a pending load is dropped when the
            // view goes away.
            Glide.with(image).load(urls[position]).into(image)
            container.addView(image)
            return image
        }

        override fun destroyItem(container: android.view.ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    companion object {
        /**
         * The favourite button's text for the on and off states, and the route button's text.
         */
        private const val FAVORITE_ON = "\u2665"
        private const val FAVORITE_OFF = "\u2661"
        private const val ROUTE = "\u27A4"

        /**
         * Placeholder so shopData is never null. It has no images, no position and no link, so
         * routes and the image pager do nothing with it.
         */
        private val EMPTY = YLShopDetailData(
            id = "",
            title = "",
            address = "",
            prefecture = "",
            imageUrls = emptyList(),
            latLng = null,
            link = YLLink(),
            buttons = emptyList(),
            analyticsEvent = null,
            designConfig = YLShopData.DesignConfig(),
        )
    }
}

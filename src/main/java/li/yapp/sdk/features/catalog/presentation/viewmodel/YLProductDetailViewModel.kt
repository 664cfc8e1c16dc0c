/*
 * Sits between product detail item views, toolbar cells and a host Callback, and each overridden
 * delegate or toolbar method forwards its event to that callback. A focus event also stores the
 * focused entry and works out its share URL. onClickShare reads that state, so sharing does
 * nothing until productDetailItemDidFocus has run once. reloadData turns fragment arguments into
 * the entry list for the pager, and toolbarBackground turns the configured color string into a
 * color int.
 */
package li.yapp.sdk.features.catalog.presentation.viewmodel

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.domain.entity.YLProductDetailToolbarCell
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailItemDelegate
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

class YLProductDetailViewModel(
    private val toolbarColor: String?,
    private val callback: Callback
) : ViewModel(), YLProductDetailItemDelegate, YLProductDetailToolbarCell.Callback {

    /**
     * Set only by productDetailItemDidFocus, and stays empty before the first focus or when the
     * focused entry has no cart link.
     */
    var shareUrl: String = ""
        private set
    private var selectedEntry: CatalogDetailJSON.Entry? = null
    val entry: CatalogDetailJSON.Entry?
        get() = selectedEntry

    override fun productDetailItemDidFocus(entry: CatalogDetailJSON.Entry, detailItemCount: Int) {
        selectedEntry = entry
        // The share URL is the href of the entry's cart link, if it has one.
        shareUrl = entry.link?.firstOrNull{ it.title == CART_ICON_LABEL || it.title == CART_TEXT_LABEL }?.href ?: ""
        // The entry and share URL are stored before the callback runs, so the host can read entry
        // and shareUrl inside its own productDetailItemDidFocus.
        callback.productDetailItemDidFocus(entry, detailItemCount)
    }

    override fun productDetailItemDidLoad(urString: String, entries: List<CatalogDetailJSON.Entry>) {
        callback.productDetailItemDidLoad(urString, entries)
    }

    override fun productDetailItemDidClick(entry: CatalogDetailJSON.Entry) {
        callback.productDetailItemDidClick(entry)
    }

    /**
     * Without a configured color, the fixed default is used. A parsed color with zero alpha keeps
     * its RGB but becomes opaque, so "#00FF0000" yields the same int as "#FFFF0000", while any
     * nonzero alpha is kept.
     */
    val toolbarBackground: Int
        get() {
            return if (toolbarColor.isNullOrEmpty()) Color.parseColor("#111111") else {
                val color = Color.parseColor(toolbarColor)
                if (Color.alpha(color) == 0) {
                    Color.argb(255, Color.red(color), Color.green(color), Color.blue(color))
                } else {
                    color
                }
            }
        }

    override fun openWeb(link: YLLink, label: String) {
        callback.openWeb(link, label)
    }

    override fun openTel(context: Context, link: YLLink, label: String) {
        callback.openTel(context, link, label)
    }


    override fun openMail(link: YLLink, label: String) {
        callback.openMail(link, label)
    }

    /**
     * The URL passed on may be empty when the focused entry had no cart link.
     */
    fun onClickShare() {
        selectedEntry?.let {
            callback.openShareDialog(shareUrl, it)
        }
    }

    fun onClickInfo() {
        callback.changeInfoView()
    }

    fun onInnerInfoClick() {
        callback.moveItemView()
    }

    fun onModalViewClick() {
        callback.moveItemView()
    }

    /**
     * If the list_items argument is absent or empty, the pager gets a single entry, made by
     * writing the tabbar entry to JSON and reading it back as a CatalogDetailJSON.Entry, and
     * paging is disabled. Otherwise the argument is parsed as a JSON array of entries and paging
     * is enabled.
     */
    fun reloadData(args: Bundle, tabbarEntry: YLTabbarJSON.Entry) {
        val listItemsJson = args.getString("list_items", "")!!
        val needAddMoreEntry = listItemsJson.isEmpty()
        val listItems: MutableList<CatalogDetailJSON.Entry> = if (needAddMoreEntry) {
            mutableListOf(YLGsonUtil.gson().let {
                it.fromJson<CatalogDetailJSON.Entry>(
                    it.toJson(tabbarEntry),
                    CatalogDetailJSON.Entry::class.java
                )
            }!!)
        } else {
            YLGsonUtil.gson().fromJson(
                listItemsJson,
                object : TypeToken<List<CatalogDetailJSON.Entry>>() {}.type
            )
        }
        callback.settingViewPager(enablePaging = (needAddMoreEntry == false), listItems)
    }

    /**
     * create ignores modelClass and always returns a new YLProductDetailViewModel built from the
     * stored arguments.
     */
    class Factory(
        private val toolbarColor: String?,
        private val callback: Callback
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return YLProductDetailViewModel(toolbarColor, callback) as T
        }

        companion object
    }

    interface Callback {

        fun openWeb(link: YLLink, label: String?)

        fun openTel(context: Context, link: YLLink, label: String?)

        fun openMail(link: YLLink, label: String?)

        fun openShareDialog(shareUrl: String, entry: CatalogDetailJSON.Entry)

        fun productDetailItemDidFocus(entry: CatalogDetailJSON.Entry, detailItemCount: Int)

        fun productDetailItemDidClick(entry: CatalogDetailJSON.Entry)

        fun productDetailItemDidLoad(urlString: String, entries: List<CatalogDetailJSON.Entry>)

        fun changeInfoView()

        fun moveItemView()

        fun settingViewPager(enablePaging: Boolean, listItems: List<CatalogDetailJSON.Entry>)

    }

    companion object {
        const val CART_ICON_LABEL = "80-shopping-cart.png"
        const val CART_TEXT_LABEL = "購入する"
    }

}

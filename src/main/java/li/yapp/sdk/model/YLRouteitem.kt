/*
 * Item data is filled in step by step, through the properties or the get/set methods, then turned
 * into a screen by getFragment. getFragment creates clss through its no-argument constructor and
 * passes it args plus the entry as JSON. Only title, icon, iconUrl, iconVisibility, clss and entry
 * have setters.
 */
package li.yapp.sdk.model

import android.os.Bundle
import androidx.fragment.app.Fragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLEntry

/**
 * One item of the tab bar or of the "More" menu: its title, its icon (a drawable resource, or an
 * address in iconUrl, which wins when set), the fragment class it opens and the entry that
 * fragment shows.
 *
 * The fields are plain fields, read and written as properties; the get/set methods are kept for
 * the callers that build items in the Java style.
 */
class YLRouteitem(
    _itemID: Int = 0,
    _menue: String? = null,
    _iconFile: String? = null,
    _title: String? = null,
    _url: String? = null,
) {
    @JvmField
    var itemID: Int = _itemID

    @JvmField
    var menu: String? = _menue

    /**
     * The name of a bundled icon file.
     */
    @JvmField
    var iconFile: String? = _iconFile

    @JvmField
    var title: String? = _title

    @JvmField
    var url: String? = _url

    @JvmField
    var icon: Int = 0

    @JvmField
    var iconUrl: String? = null

    /**
     * View.VISIBLE (0) when the row shows an icon.
     */
    @JvmField
    var iconVisibility: Int = 0

    @JvmField
    var filterType: YLContent.Filter = YLContent.Filter.COLOR

    @JvmField
    var clss: Class<*>? = null

    @JvmField
    var entry: YLEntry? = null

    fun getTitle(): String? = title

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getIcon(): Int = icon

    fun setIcon(icon: Int) {
        this.icon = icon
    }

    fun getIconUrl(): String? = iconUrl

    fun setIconUrl(iconUrl: String?) {
        this.iconUrl = iconUrl
    }

    fun setIconVisibility(iconVisibility: Int) {
        this.iconVisibility = iconVisibility
    }

    fun setClss(clss: Class<*>?) {
        this.clss = clss
    }

    fun setEntry(entry: YLEntry?) {
        this.entry = entry
    }

    /**
     * A new instance of the item's fragment class with args as its arguments, the item's entry put
     * in as JSON under "entry" (in place of any "link"); null when the item has no fragment class.
     */
    fun getFragment(args: Bundle): Fragment? {
        val fragmentClass = clss ?: return null
        // The class must have a no-argument constructor and be a Fragment. Otherwise reflection
        // throws, e.g. NoSuchMethodException, or the cast throws ClassCastException.
        val fragment = fragmentClass.getDeclaredConstructor().newInstance() as Fragment
        // The entry is written with the shared Gson from YLGsonUtil, overwriting any "entry"
        // already in args. Without an entry, args keep whatever they had, "link" included.
        entry?.let { args.putString("entry", YLGsonUtil.gson().toJson(it)) }
        // A link left in args belongs to another screen (a scroll menu's, for its pages).
        if (entry != null) args.remove("link")
        // args itself is set, not a copy, so the caller's Bundle is changed and later changes to
        // it reach the fragment.
        fragment.arguments = args
        return fragment
    }
}

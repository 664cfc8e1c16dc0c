/*
 * Provides hooks for the "more" menu: the base version adds no items and ignores clicks. The
 * companion resolves a preview helper by class name once, falls back to the base version on any
 * Throwable, and caches the result. `getYLPreviewMore` exposes that object, and `createRootItem`
 * builds menu route items.
 */
package li.yapp.sdk.support

import android.view.View
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLEntry
import java.util.ArrayList
import kotlin.reflect.full.companionObject

open class YLPreviewMore {
    open fun settingItems(application: BaseApplication, rootItems: ArrayList<YLRouteitem>) {
    }

    open fun onItemClick(application: BaseApplication, title: String?) {
    }

    companion object {
        private var instance: YLPreviewMore? = null

        private val sharedInstance: YLPreviewMore
            get() {
                if (instance == null) {
                    instance = try {
                        val cls = Class.forName("li.yapp.preview.util.YLPreviewMoreUtil").kotlin
                        cls.companionObject?.objectInstance as? YLPreviewMore ?: YLPreviewMore()
                    } catch (e: Throwable) {
                        YLPreviewMore()
                    }
                }
                return instance!!
            }

        fun getYLPreviewMore(): YLPreviewMore {
            return sharedInstance
        }

        fun settingItems(application: BaseApplication, rootItems: ArrayList<YLRouteitem>) {
            getYLPreviewMore().settingItems(application, rootItems)
        }

        fun onItemClick(application: BaseApplication, title: String?) {
            getYLPreviewMore().onItemClick(application, title)
        }

        /**
         * Builds a route item with its icon resource fixed at 0, so only `iconUrl` can make the
         * icon show.
         */
        fun createRootItem(
            title: String,
            iconUrl: String? = null,
            clss: Class<*>? = null,
            entry: YLEntry? = null,
        ): YLRouteitem {
            return YLRouteitem().apply {
                setTitle(title)
                setIcon(0)
                setIconUrl(iconUrl)
                setClss(clss)
                setEntry(entry)
                // Because the icon is 0, visibility depends only on `iconUrl`: for example
                // createRootItem("Home") gives GONE, and createRootItem("Home", "a.png") gives
                // VISIBLE.
                setIconVisibility(if ((getIcon() == 0) && getIconUrl().isNullOrEmpty()) View.GONE else View.VISIBLE)
            }
        }
    }
}

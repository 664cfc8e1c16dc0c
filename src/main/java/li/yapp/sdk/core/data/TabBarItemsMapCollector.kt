/*
 * Builds the tab bar list from each feed. Entries flagged as more or as navigation bar right
 * buttons are left out, and the rest become normal items in feed order. When any entry carried the
 * more flag, one More item built from the feed's more settings is appended. One list is emitted
 * downstream per feed.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

class TabBarItemsMapCollector<T>(
    private val downstream: FlowCollector<List<NavigationItem>>
) : FlowCollector<T> {
    override suspend fun emit(
        value: T
    ) {
        (value as YLTabbarJSON.Feed)
            .run {
                // This is set inside the loop and read after mapping, so the More tab depends on
                // the whole entry list and not on the position of the flagged entry.
                var hasMoreButton = false
                mutableListOf<YLTabbarJSON.Entry>()
                    .apply {
                        // For example, take entries A (no flags), B (tabbar?more, term "1") and C
                        // (navigationbar?right, term "1"). They give [A, More]: B only sets the
                        // flag and is not shown itself, and C is dropped.
                        entry.forEach { entry ->
                            var isAdd = true
                            // tabbar?more または navigationbar?right のカテゴリ(term が "1")を持つ entry は除外する
                            entry.category.forEach { category ->
                                if (category.scheme.contains("tabbar?more")
                                    && category.term == "1"
                                ) {
                                    hasMoreButton = true
                                    isAdd = false
                                }
                                if (category.scheme.contains("navigationbar?right")
                                    && category.term == "1"
                                ) {
                                    isAdd = false
                                }
                            }
                            // 含まれていなかった場合、リストに追加
                            if (isAdd) {
                                add(entry)
                            }
                        }
                    }
                    .map {
                        // A missing content or src gives an empty imagePath rather than null. The
                        // filter falls back to COLOR only when content or its filter type is null.
                        NavigationItem(
                            type = NavigationItem.Type.Normal,
                            title = it.title,
                            imagePath = it.content
                                ?.src
                                ?.run { BaseApplication.getIconPath(this) }
                                ?: "",
                            filterType = it.content?.filterType ?: YLContent.Filter.COLOR,
                            entry = it
                        )
                    }
                    .run {
                        if (hasMoreButton) {
                            // The More item always goes last. The content and src of more are read
                            // without null checks, so this path expects the feed's more settings
                            // to be present. An empty src is replaced by the default icon name
                            // before the icon path is resolved.
                            this + more
                                .run {
                                    // The item's entry is a new Entry with only its content set
                                    // from more, because no feed entry backs the More tab.
                                    NavigationItem(
                                        type = NavigationItem.Type.More,
                                        title = title,
                                        imagePath = content
                                            .src
                                            .run {
                                                BaseApplication.getIconPath(
                                                    ifEmpty { "00-more.png" }
                                                )
                                            },
                                        filterType = content.filterType,
                                        entry = YLTabbarJSON.Entry()
                                            .also { entry -> entry.content = content }
                                    )
                                }
                        } else {
                            // With no flagged entry, the mapped list is emitted without a More
                            // item and may be empty.
                            this
                        }
                    }

            }
            .let { downstream.emit(it) }
    }
}

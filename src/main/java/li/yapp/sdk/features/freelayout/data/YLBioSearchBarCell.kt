/*
 * Holds the typed word and the screen's callback in public fields, and reads past keywords through
 * the repository the parser gives it. loadHistory keys the lookup on the url query parameter of
 * link. link falls back to an empty YLLink and so is never null.
 */
package li.yapp.sdk.features.freelayout.data

import android.net.Uri
import android.view.View
import li.yapp.sdk.features.freelayout.view.YLBioViewHolder
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * A search field. Its link's address ends where the search word goes: on done the word, encoded,
 * is appended and the result opened (app.search.BioSearchEditorActionListener). The words searched
 * before are kept per the "url" query parameter of that address and offered as the field drops
 * down.
 */
class YLBioSearchBarCell(
    entry: YLBioJSON.Entry,
    val hint: Text,
    val backgroundColor: Int?,
    private val searchBarHistoryRepository: SearchBarHistoryRepository,
) : YLBioCell(entry) {

    companion object

    interface YLBioSearchBarViewModelCallback : YLBioCallback {
        fun redirectFromSearchEntry(link: YLLink, defaultHref: String, searchText: String)
        fun historyItemClick()
        fun hideSoftwareKeyboard(searchView: View)
    }

    @JvmField
    var viewModelCallback: YLBioSearchBarViewModelCallback? = null

    /**
     * The word in the field, kept across rebinding.
     */
    @JvmField
    var searchWord: String = ""

    override val viewType: Int
        get() = YLBioViewHolder.VIEW_TYPE_SEARCH_BAR

    /**
     * The search link: the entry's first link, or an empty one (a search that opens nothing).
     */
    override val link: YLLink
        get() = entry.link.firstOrNull() ?: YLLink()

    fun setCallback(callback: YLBioSearchBarViewModelCallback?) {
        viewModelCallback = callback
    }

    /**
     * The words searched before with this field, newest first; empty when the link has no "url"
     * query parameter or the history cannot be read.
     */
    suspend fun loadHistory(): List<String> {
        // getQueryParameter returns the decoded value, or null when the parameter is absent.
        val url = Uri.parse(link.href).getQueryParameter("url")
        if (url.isNullOrBlank()) {
            return emptyList()
        }
        // A failed lookup gives an empty list. Null or blank keywords are dropped, and distinct
        // keeps the first of each repeated word, so the order find returns is kept.
        return searchBarHistoryRepository.find(url).getOrNull()
            ?.mapNotNull { it.keyword?.takeIf(String::isNotBlank) }
            ?.distinct()
            .orEmpty()
    }
}

/*
 * Handles the search bar's keyboard action. On the done action it hides the keyboard. If the
 * cell's link has a non-empty href, it builds a copy of that link with the search word,
 * URL-encoded twice, appended to its href. An empty type defaults to application/json, and the
 * copy goes to the view-model callback for redirecting. Any other action returns false, so the
 * TextView's default handling still runs.
 */
package app.search;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell;
import li.yapp.sdk.model.gson.YLLink;

public final class BioSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final YLBioSearchBarCell searchBarCell;

    public BioSearchEditorActionListener(YLBioSearchBarCell searchBarCell) {
        this.searchBarCell = searchBarCell;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean typeEmpty;
        YLBioSearchBarCell.Companion companion = YLBioSearchBarCell.Companion;
        YLBioSearchBarCell cell = this.searchBarCell;
        Intrinsics.checkNotNullParameter(cell, "this$0");
        int hasHref = 0;
        // 6 is the IME "done" action
        if (actionId == 6) {
            YLBioSearchBarCell.YLBioSearchBarViewModelCallback callback = cell.viewModelCallback;
            if (callback != null) {
                Intrinsics.checkNotNull(textView);
                callback.hideSoftwareKeyboard(textView);
            }
            if (cell.getLink().href.length() > 0) {
                hasHref = 1;
            }
            if (hasHref != 0) {
                YLLink link = cell.getLink();
                // A fresh YLLink is filled rather than changing the cell's link, so the stored
                // href keeps no search word and can be passed as the original href below.
                YLLink searchLink = new YLLink();
                searchLink.href = link.href;
                searchLink.setType(link.getType());
                searchLink.setTitle(link.getTitle());
                searchLink.setRel(link.getRel());
                if (searchLink.getType().length() == 0) {
                    typeEmpty = true;
                } else {
                    typeEmpty = false;
                }
                if (typeEmpty) {
                    searchLink.setType("application/json");
                }
                try {
                    // The search word is URL-encoded twice before being appended to the link
                    String encodedWord = URLEncoder.encode(URLEncoder.encode(cell.searchWord, "utf-8"), "utf-8");
                    Intrinsics.checkNotNullExpressionValue(encodedWord, "encode(...)");
                    // E.g. the word "a b" encodes first to "a+b" and then to "a%2Bb", which is
                    // appended as is.
                    searchLink.href += encodedWord;
                } catch (UnsupportedEncodingException e) {
                    // If encoding fails, the href stays without the word and the redirect below
                    // still goes ahead.
                    e.getMessage();
                }
                YLBioSearchBarCell.YLBioSearchBarViewModelCallback redirectCallback = cell.viewModelCallback;
                if (redirectCallback != null) {
                    // Receives the built link, the cell's unmodified href and the raw, unencoded
                    // search word.
                    redirectCallback.redirectFromSearchEntry(searchLink, cell.getLink().href, cell.searchWord);
                }
            }
            // The done action is consumed even when the href is empty and no redirect happens.
            return true;
        }
        return false;
    }
}

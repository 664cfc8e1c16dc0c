/*
 * Handles a tap on a suggestion list item. When the adapter's item at that position is a String,
 * it becomes the cell's search word and the view-model callback is told that a history item was
 * clicked. Items that are not Strings are ignored.
 */
package app.search;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell;

public final class BioSearchItemClickListener implements AdapterView.OnItemClickListener {
    public final YLBioSearchBarCell searchBarCell;

    public BioSearchItemClickListener(YLBioSearchBarCell searchBarCell) {
        this.searchBarCell = searchBarCell;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        YLBioSearchBarCell.Companion companion = YLBioSearchBarCell.Companion;
        YLBioSearchBarCell cell = this.searchBarCell;
        Intrinsics.checkNotNullParameter(cell, "this$0");
        Intrinsics.checkNotNullParameter(adapterView, "adapterView");
        // The clicked View must be non-null even though it is not otherwise used.
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        String selectedWord = null;
        Object itemAtPosition = adapterView.getItemAtPosition(position);
        if (itemAtPosition instanceof String) {
            selectedWord = (String) itemAtPosition;
        }
        if (selectedWord != null) {
            // The word is stored before the callback fires, so historyItemClick finds the new
            // value on the cell.
            cell.searchWord = selectedWord;
            YLBioSearchBarCell.YLBioSearchBarViewModelCallback callback = cell.viewModelCallback;
            if (callback != null) {
                callback.historyItemClick();
            }
        }
    }
}

package app.search2;

import android.widget.RadioGroup;

import java.util.List;

import li.yapp.sdk.features.valvilia.presentation.view.item.SearchSortItem;
import li.yapp.sdk.features.valvilia.presentation.view.item.SearchSortItem.ButtonBinder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.sequences.TransformingSequence;
import kotlin.sequences.SequencesKt;

import androidx.core.view.ViewGroupKt;

public final class SearchSortListener implements RadioGroup.OnCheckedChangeListener {
    public final SearchSortItem item;

    public SearchSortListener(SearchSortItem searchSortItem) {
        this.item = searchSortItem;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        SearchSortItem.Companion companion = SearchSortItem.Companion;
        SearchSortItem searchSortItem = this.item;
        Intrinsics.checkNotNullParameter(searchSortItem, "this$0");
        Intrinsics.checkNotNull(radioGroup);
        // Rebuilds the sort list from every child of the group. Each child is mapped by
        // ButtonBinder with the checked id, then the null results are dropped.
        List list = SequencesKt.toList(SequencesKt.filterNotNull(new TransformingSequence(ViewGroupKt.getChildren(radioGroup), new ButtonBinder(i, searchSortItem))));
        // Replaces the whole list rather than editing one entry.
        searchSortItem.info.setSorts(list);
    }
}

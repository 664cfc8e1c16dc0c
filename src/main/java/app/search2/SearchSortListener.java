package app.search2;

import android.widget.RadioGroup;

import java.util.List;

import li.yapp.sdk.features.valvilia.presentation.view.item.SearchSortItem;
import li.yapp.sdk.features.valvilia.presentation.view.item.SearchSortItem.ButtonBinder;

import nullcheck.NullChecks;

import sequence.MappedSequence;
import sequence.SequenceOps;
import sequence.SequencePredicate;

import views.ViewGroups;

public final class SearchSortListener implements RadioGroup.OnCheckedChangeListener {
    public final SearchSortItem item;

    public SearchSortListener(SearchSortItem searchSortItem) {
        this.item = searchSortItem;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        SearchSortItem.Companion companion = SearchSortItem.Companion;
        SearchSortItem searchSortItem = this.item;
        NullChecks.checkParameterNotNull(searchSortItem, "this$0");
        NullChecks.checkNotNull(radioGroup);
        // Rebuilds the sort list from every child of the group. Each child is mapped by
        // ButtonBinder with the checked id, then filtered by SequencePredicate.
        List list = SequenceOps.toList(SequenceOps.filterBy(new MappedSequence(ViewGroups.children(radioGroup), new ButtonBinder(i, searchSortItem)), SequencePredicate.INSTANCE));
        // Replaces the whole list rather than editing one entry.
        searchSortItem.info.setSorts(list);
    }
}

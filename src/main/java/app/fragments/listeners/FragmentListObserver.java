/*
 * LiveData observer that pushes an emitted list into the adapter of one of two fragments, chosen
 * by kind. Kind 0 refills the music child fragment's adapter. Any other kind refills the shop map
 * pager, moves it to the view model's current index, and then selects the current shop on the map
 * or clears the markers. It finally shows the map once the map is ready.
 */
package app.fragments.listeners;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import li.yapp.sdk.databinding.FragmentShopMapBinding;
import li.yapp.sdk.features.music.presentation.view.YLMusicChildFragment;
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment;
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;

import kotlin.collections.CollectionsKt;

public final class FragmentListObserver implements Observer {
    /**
     * Kind 0 requires a YLMusicChildFragment and any other value requires a YLShopMapFragment; a
     * mismatch throws ClassCastException on the first emission.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentListObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                YLMusicChildFragment yLMusicChildFragment = (YLMusicChildFragment) fragment;
                List list = (List) obj;
                YLMusicChildFragment.Companion companion = YLMusicChildFragment.Companion;
                Intrinsics.checkNotNullParameter(yLMusicChildFragment, "this$0");
                // A null list leaves the adapter alone. Otherwise the cells are cleared and
                // replaced by a new mutable copy of the list, so later edits to the cells never
                // touch the emitted list.
                if (list != null) {
                    YLMusicFragment.YLMusicAdapter yLMusicAdapter = yLMusicChildFragment.adapter;
                    yLMusicAdapter.getCells().clear();
                    yLMusicAdapter.setCells(CollectionsKt.toMutableList((Collection) list));
                    yLMusicAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                YLShopMapFragment yLShopMapFragment = (YLShopMapFragment) fragment;
                List<YLShopDetailData> list2 = (List) obj;
                YLShopMapFragment.Companion companion2 = YLShopMapFragment.Companion;
                Intrinsics.checkNotNullParameter(yLShopMapFragment, "this$0");
                // A null list skips the adapter update but still reaches the showMap check below.
                if (list2 != null) {
                    YLShopMapFragment.MyAdapter myAdapter = yLShopMapFragment.getAdapter();
                    if (myAdapter != null) {
                        myAdapter.setListItems(list2);
                        myAdapter.notifyDataSetChanged();
                        FragmentShopMapBinding fragmentShopMapBinding = yLShopMapFragment.binding;
                        // The binding must already exist when a list arrives, or
                        // UninitializedPropertyAccessException is thrown.
                        if (fragmentShopMapBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The pager is moved only after its items are replaced, so the view
                        // model's index is applied to the new list.
                        fragmentShopMapBinding.shopList.setCurrentItem(yLShopMapFragment.getViewModel().getCurrentIndex());
                        YLShopDetailData currentCell = yLShopMapFragment.getViewModel().getCurrentCell();
                        // Runs only when there is a current cell and the transition type is Map. A
                        // resumed fragment selects that cell by id; a fragment that is not resumed
                        // clears its markers instead.
                        if (currentCell != null && yLShopMapFragment.getMapTransitionType() == YLShopFragment.MapTransitionType.Map) {
                            if (yLShopMapFragment.isResumed()) {
                                yLShopMapFragment.selectCellById(currentCell.getId(), true);
                            } else {
                                yLShopMapFragment.clearMarkers();
                            }
                        }
                    }
                }
                // Runs on every emission, including null, but only once both the map fragment and
                // the GoogleMap have been set.
                if (yLShopMapFragment.mapFragment != null && yLShopMapFragment.googleMap != null) {
                    yLShopMapFragment.showMap();
                    return;
                }
                return;
        }
    }
}

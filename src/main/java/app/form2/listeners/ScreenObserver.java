/*
 * Observer whose behavior is fixed by a kind code given at construction, with target and owner
 * cast to match that kind. Kind 0 reacts to a screen value: for an input screen it unselects the
 * current page, then moves the pager and page indicator to the input's index. Every other kind
 * reacts to form layout info. It stores the first screen in a live data, either the list screen or
 * the input screen at index 0, and then asks the view model to update its next button state.
 */
package app.form2.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding;
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

public final class ScreenObserver implements Observer {

    /**
     * Chooses the branch, and so fixes what target, owner and each emitted value must be; a
     * mismatch makes the casts throw ClassCastException.
     */
    private final int kind;
    /**
     * Pager binding for kind 0, a mutable live data of screens for every other kind.
     */
    private final Object target;
    /**
     * Pager fragment for kind 0, the form view model for every other kind.
     */
    private final Object owner;

    public ScreenObserver(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object object) {
        // Kind 0 moves the pager to the current screen; any other kind derives the first screen from the layout
        switch (kind) {
            case 0: {
                FragmentForm2InputPagerBinding fragmentForm2InputPagerBinding = (FragmentForm2InputPagerBinding) target;
                Form2InputPagerFragment form2InputPagerFragment = (Form2InputPagerFragment) owner;
                Form2ViewModel.Screen screen = (Form2ViewModel.Screen) object;
                Form2InputPagerFragment.Companion companion = Form2InputPagerFragment.Companion;
                // Screens other than input, such as the list screen, leave the pager where it is.
                if (screen instanceof Form2ViewModel.Screen.Input) {
                    Form2InputPagerFragment.PageFragmentAdapter pageFragmentAdapter = null;
                    RecyclerView.Adapter adapter = fragmentForm2InputPagerBinding.viewPager.getAdapter();
                    if (adapter instanceof Form2InputPagerFragment.PageFragmentAdapter) {
                        pageFragmentAdapter = (Form2InputPagerFragment.PageFragmentAdapter) adapter;
                    }
                    if (pageFragmentAdapter != null) {
                        int selectedPosition = pageFragmentAdapter.selectedPosition;
                        // -1 means no page is selected, and in that case nothing is unselected.
                        if (selectedPosition != -1) {
                            Form2InputPageFragment pageFragment = pageFragmentAdapter.fragmentRefs[selectedPosition].get();
                            if (pageFragment != null) {
                                // Only the old page is unselected here; selectedPosition itself is
                                // not changed by this branch.
                                pageFragment.onUnselected();
                            }
                        }
                    }
                    ViewPager2 viewPager = fragmentForm2InputPagerBinding.viewPager;
                    Form2ViewModel.Screen.Input input = (Form2ViewModel.Screen.Input) screen;
                    // The page change is animated only while the fragment is resumed; otherwise
                    // the pager jumps straight to the index.
                    viewPager.setCurrentItem(input.getIndex(), form2InputPagerFragment.isResumed());
                    // The indicator takes the same index as the pager, so the two stay in step.
                    fragmentForm2InputPagerBinding.pageIndicator.setSelectIndex(input.getIndex());
                }
                return;
            }
            default: {
                MutableLiveData liveData = (MutableLiveData) target;
                Form2ViewModel form2ViewModel = (Form2ViewModel) owner;
                FormLayoutInfo formLayoutInfo = (FormLayoutInfo) object;
                // showList chooses the list screen; otherwise the input screen starts at index 0
                // with a null third argument. LiveData.setValue must be called on the main thread.
                liveData.setValue(formLayoutInfo.getAppearance().getShowList() ? new Form2ViewModel.Screen.List(formLayoutInfo.getAppearance().getList()) : new Form2ViewModel.Screen.Input(formLayoutInfo.getAppearance().getInput(), 0, null));
                // Runs on every layout emission, after the new first screen has been stored.
                form2ViewModel.updateNextButtonEnabled();
                return;
            }
        }
    }
}

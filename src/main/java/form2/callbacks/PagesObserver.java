/*
 * Rebuilds the form's page list through the view model whenever a FormLayoutInfo arrives and
 * forwards it to a MediatorLiveData. The cast layout value is not passed on; the pages come from
 * createModifiedPages alone.
 */
package form2.callbacks;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

public final class PagesObserver implements Observer {
    public final Form2ViewModel viewModel;
    public final MediatorLiveData liveData;

    public PagesObserver(Form2ViewModel viewModel, MediatorLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object value) {
        FormLayoutInfo fl = (FormLayoutInfo) value;
        List pages = viewModel.createModifiedPages();
        // Only a list that differs by equals is set, so an identical rebuild causes no new
        // emission.
        if (!Intrinsics.areEqual(pages, liveData.getValue())) {
            liveData.setValue(pages);
        }
    }
}

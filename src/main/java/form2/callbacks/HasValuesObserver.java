/*
 * Recomputes whether the form view model holds no selected values and publishes that flag to a
 * MediatorLiveData. The incoming value is ignored; on every change the flag is rebuilt from
 * valueSetsByKey and then from extraValueSetsByKey.
 */
package form2.callbacks;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Set;

import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

public final class HasValuesObserver implements Observer {
    public final Form2ViewModel viewModel;
    public final MediatorLiveData liveData;

    public HasValuesObserver(Form2ViewModel viewModel, MediatorLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object value) {
        // True only when every set in both maps is null or empty.
        boolean noValues = true;
        for (MutableLiveData<Set<String>> data : viewModel.valueSetsByKey.values()) {
            Set<String> set = data.getValue();
            if (set != null && !set.isEmpty()) {
                noValues = false;
                break;
            }
        }
        // The second map is scanned only if the first held no non-empty set, since one non-empty
        // set already settles the result.
        if (noValues) {
            for (MutableLiveData<Set<String>> data : viewModel.extraValueSetsByKey.values()) {
                Set<String> set = data.getValue();
                if (set != null && !set.isEmpty()) {
                    noValues = false;
                    break;
                }
            }
        }
        liveData.setValue(noValues);
    }
}

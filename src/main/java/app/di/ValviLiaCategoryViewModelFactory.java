/*
 * Creates a YLValviLiaCategoryViewModel from a caller-supplied callback alone, needing no other
 * dependencies; the fragment component returns it for id 32.
 */
package app.di;

import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryViewModel;

public final class ValviLiaCategoryViewModelFactory implements YLValviLiaCategoryViewModel.Factory {
    @Override
    public final YLValviLiaCategoryViewModel create(YLValviLiaCategoryViewModel.Callback callback) {
        return new YLValviLiaCategoryViewModel(callback);
    }
}

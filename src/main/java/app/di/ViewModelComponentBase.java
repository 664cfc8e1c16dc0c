/*
 * Base of the generated view model component: the generated class supplies the provider map keyed
 * by view model class, while the assisted map is fixed here.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The entry points Hilt's view model factory reads from a view model component. The app's assisted
 * view models get their factories from the fragment component, so the assisted map is empty.
 */
public abstract class ViewModelComponentBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Override
    public abstract Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap();

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // An immutable empty map, so Hilt finds no assisted factory here for any class.
        return ImmutableMap.of();
    }
}

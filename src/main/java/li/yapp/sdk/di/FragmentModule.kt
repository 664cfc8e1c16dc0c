/*
 * Provides a fragment-scoped PermissionManager that uses the fragment as result caller and
 * lifecycle source, and fetches the host activity only when needed through FragmentActivityGetter.
 */
package li.yapp.sdk.di

import androidx.fragment.app.Fragment

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

import li.yapp.sdk.core.presentation.PermissionManager

@Module
@InstallIn(FragmentComponent::class)
class FragmentModule {

    @Provides
    fun permissionManager(fragment: Fragment): PermissionManager {
        return PermissionManager(
            resultCaller = fragment,
            lifecycle = fragment.lifecycle,
            activityGetter = FragmentActivityGetter(fragment)
        )
    }
}

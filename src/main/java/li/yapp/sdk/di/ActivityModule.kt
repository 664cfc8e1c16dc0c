/*
 * Provides an activity-scoped PermissionManager built from the injected FragmentActivity, which
 * serves as result caller and lifecycle source, and through ActivityHolder as activity getter.
 */
package li.yapp.sdk.di

import androidx.fragment.app.FragmentActivity

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

import li.yapp.sdk.core.presentation.PermissionManager

@InstallIn(ActivityComponent::class)
@Module
class ActivityModule {

    @Provides
    fun permissionManager(activity: FragmentActivity): PermissionManager {
        return PermissionManager(
            resultCaller = activity,
            lifecycle = activity.lifecycle,
            activityGetter = ActivityHolder(activity)
        )
    }
}

/*
 * Binds FirebaseCloudMessagingUseCase.RuntimeChecker to an anonymous object that checks the
 * notification setting through the application context. The provider has no scope, so each
 * injection gets a new object.
 */
package li.yapp.sdk.di

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase

/**
 * Answers questions about the device the app runs on.
 */
@Module
@InstallIn(SingletonComponent::class)
class RuntimeConfigModule {
    /**
     * Push is allowed when the user has not turned the app's notifications off.
     */
    @Provides
    fun provideRuntimeChecker(@ApplicationContext context: Context): FirebaseCloudMessagingUseCase.RuntimeChecker =
        object : FirebaseCloudMessagingUseCase.RuntimeChecker {
            // Queried on every call, so a user who turns notifications off in settings is seen at
            // the next check.
            override fun isPushPermissionGranted(): Boolean =
                NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
}

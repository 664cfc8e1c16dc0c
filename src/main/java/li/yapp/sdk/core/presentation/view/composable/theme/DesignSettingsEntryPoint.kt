/*
 * Installed in the singleton component, so code outside injection reaches the design settings use
 * case through Hilt's EntryPoints with an application-level context.
 */
package li.yapp.sdk.core.presentation.view.composable.theme

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase

/**
 * Gives composables, which are not injected, the design settings of the app.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DesignSettingsEntryPoint {
    val applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase
}

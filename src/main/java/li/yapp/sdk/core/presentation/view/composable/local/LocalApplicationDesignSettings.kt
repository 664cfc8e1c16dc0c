/*
 * Supplies the app's ApplicationDesignSettings to composables through a static composition local.
 * The public getter hands out one private instance whose default factory throws, so any read needs
 * an enclosing provider.
 */
package li.yapp.sdk.core.presentation.view.composable.local

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

public val LocalApplicationDesignSettings: ProvidableCompositionLocal<ApplicationDesignSettings>
    get(): ProvidableCompositionLocal<ApplicationDesignSettings> = localApplicationDesignSettingsProvider

private val localApplicationDesignSettingsProvider: ProvidableCompositionLocal<ApplicationDesignSettings> =
  staticCompositionLocalOf(defaultFactory = LocalApplicationDesignSettingsDefault)

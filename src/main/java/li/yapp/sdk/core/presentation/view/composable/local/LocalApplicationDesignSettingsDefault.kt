/*
 * Default factory for the design-settings local: any read made without a provider throws
 * IllegalStateException via error.
 */
package li.yapp.sdk.core.presentation.view.composable.local

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

internal val LocalApplicationDesignSettingsDefault: () -> ApplicationDesignSettings = {
  error("YappliThemeを利用してください".toString())
}

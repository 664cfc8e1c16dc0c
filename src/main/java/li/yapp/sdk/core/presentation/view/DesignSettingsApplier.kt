/*
 * Passes each design settings value that a flow emits to the activity, which applies it.
 */
package li.yapp.sdk.core.presentation.view

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

internal class DesignSettingsApplier(
    private val activity: YLMainActivity
) : kotlinx.coroutines.flow.FlowCollector<ApplicationDesignSettings> {

    override suspend fun emit(value: ApplicationDesignSettings) {
        activity.applyDesignSettings(value)
    }
}

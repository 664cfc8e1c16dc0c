/*
 * Launches the system dialog that resolves a location settings error. It then suspends until the
 * fragment's result flow emits and returns that first value.
 */
package app.form2.listeners

import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import kotlinx.coroutines.flow.first
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment

suspend fun LocationResolutionCoroutine(
    fragment: Form2InputPageFragment,
    locationSettingsException: ResolvableApiException
) = run {
    fragment.locationSettingResolutionLauncher.launch(IntentSenderRequest.Builder(locationSettingsException.resolution).build())
    fragment.locationSettingResolutionResult.first()
}

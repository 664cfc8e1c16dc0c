/*
 * Shows the themed loading screen from ComposableSingletonsYLBioFragment and adds nothing of its
 * own.
 */
package li.yapp.sdk.features.freelayout

import androidx.compose.runtime.Composable

/**
 * The loading screen laid over a free-layout page while its first data loads.
 */
@Composable
internal fun BioLoadingOverlay() {
    ComposableSingletonsYLBioFragment.themedLoadingScreen()
}

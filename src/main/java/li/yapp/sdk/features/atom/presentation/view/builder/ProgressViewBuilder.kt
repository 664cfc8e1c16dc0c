/*
 * Shows a loading screen for a progress blueprint, ignoring the blueprint, modifier and atom
 * interface it is given.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import javax.inject.Inject

internal class ProgressViewBuilder @Inject constructor() : ComposableBuilder {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // The variant is always ScreenWithNavigationBar, whatever blueprint arrives.
        LoadingScreen(type = LoadingScreenType.ScreenWithNavigationBar)
    }
}

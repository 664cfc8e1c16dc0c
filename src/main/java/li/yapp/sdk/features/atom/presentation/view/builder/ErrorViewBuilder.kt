/*
 * Renders an error blueprint as a full-screen error view with a reload icon and a reload button.
 * Pressing the button asks the atom interface to reload the content.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.ErrorScreen
import li.yapp.sdk.features.atom.presentation.entity.ErrorViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException
import javax.inject.Inject

internal class ErrorViewBuilder @Inject constructor() : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface
    ) {
        // Only error blueprints are accepted, and any other blueprint type throws instead of
        // rendering, so the caller must route blueprints here by type.
        val bp = blueprint as? ErrorViewBlueprint
            ?: throw InvalidParameterException("ErrorViewBuilder only supports ErrorViewBlueprint.")

        // The incoming modifier is not used: the screen always fills the available size, and the
        // blueprint supplies only the error type.
        ErrorScreen(
            modifier = Modifier.fillMaxSize(),
            errorType = bp.type,
            iconResId = R.drawable.ic_reload,
            buttonTextResId = R.string.common_text_reload,
            onActionButtonClick = { atomInterface.event(AtomInterface.Event.ReloadContent) }
        )
    }
}

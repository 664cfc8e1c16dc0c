/*
 * Renders one text item: Content checks that the generic blueprint it receives is a
 * TextItemAViewBlueprint and then hands that blueprint, the caller's modifier and the atom
 * interface to the TextItemA composable. The builder keeps no state of its own, so one instance
 * can serve every text item it is given.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.TextItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException

/**
 * [TextItemA]를 만들어주는 클래스입니다.
 */
internal class TextItemAComposeViewBuilder : ComposableBuilder {
    @SuppressLint("ComposableNaming")
    @Composable
    @Override
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface
    ) {
        // as? gives null for any other blueprint subtype, and the elvis turns that into an
        // InvalidParameterException during composition rather than letting a wrong blueprint reach
        // TextItemA.
        val textItemBlueprint = blueprint as? TextItemAViewBlueprint ?: throw InvalidParameterException(
            "TextItemAComposeViewBuilder only supports TextItemAViewBlueprint."
        )
        // The modifier is forwarded without additions, so this builder adds no layout of its own.
        TextItemA(
            modifier = modifier,
            blueprint = textItemBlueprint,
            atomInterface = atomInterface
        )
    }
}

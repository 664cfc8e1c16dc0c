/*
 * Returns true only for a modifier element equal to a new fillMaxHeight(). AtomContainer uses it
 * to choose the content height.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.Modifier

internal object FillHeightPredicate : (Modifier.Element) -> Boolean {

    override fun invoke(element: Modifier.Element): Boolean {
        return element == Modifier.fillMaxHeight()
    }
}

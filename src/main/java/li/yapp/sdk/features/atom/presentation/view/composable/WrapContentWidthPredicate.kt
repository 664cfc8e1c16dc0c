/*
 * Returns true only for a modifier element equal to a new wrapContentWidth(). AtomContainer uses
 * it to choose the content width.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier

internal object WrapContentWidthPredicate : (Modifier.Element) -> Boolean {

    override fun invoke(element: Modifier.Element): Boolean {
        return element == Modifier.wrapContentWidth()
    }
}

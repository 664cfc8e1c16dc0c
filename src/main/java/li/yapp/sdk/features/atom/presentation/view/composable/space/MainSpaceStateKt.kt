/*
 * Remembers a MainSpaceState across recomposition and saved-state restore; because its Saver
 * stores nothing, a restore starts at offset zero.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
internal fun rememberMainSpaceState(): MainSpaceState {
    return rememberSaveable(
        saver = MainSpaceState.Saver,
        init = { MainSpaceState() }
    )
}

/*
 * Adapts an (Int) -> Unit to a no-argument callback by replaying the stored focusedItemY.
 */
package li.yapp.sdk.features.form2.presentation.view

class KeyboardOpenedCallback(
    private val focusedItemY: Int,
    private val callback: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(focusedItemY)
    }
}

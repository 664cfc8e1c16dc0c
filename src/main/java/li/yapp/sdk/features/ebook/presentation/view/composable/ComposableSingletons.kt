package li.yapp.sdk.features.ebook.presentation.view.composable

import f1.d1_2
import f3.e_2
import h1.j_2
import o1.b_2

object `ComposableSingletons$BookReaderContainerKt` {
    /**
     * Composable lambda registered under a fixed key; when nothing relevant changed and the
     * composer can skip, the whole body is skipped.
     */
    internal var lambda_1: (Int, e_2, e_2, j_2, Int) -> Unit = b_2.c(987906300, {
            _: Int, parentSize: e_2, childSize: e_2, composer: j_2, changed: Int ->
        // Skips the group when the composer reports nothing has changed
        if ((changed and 0x1401) == 0x400 && composer.s()) {
            composer.w()
        } else {
            // Renders the literal "test"; the trailing integers are change and default masks that
            // tell the callee which arguments to treat as defaults.
            d1_2.b(
                "test",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070,
            )
        }
    }, false)
}

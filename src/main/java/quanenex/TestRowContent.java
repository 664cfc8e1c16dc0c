/*
 * Compose restart lambda for the test row reader composable, which takes no data arguments. It
 * passes only the composer and recomputed changed flags, and returns Unit.
 */
package quanenex;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

import kotlin.Unit;

public final class TestRowContent extends Lambda implements Function2 {
    public final int changed;

    public TestRowContent(int i) {
        super(2);
        this.changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // OR-ing 1 sets the force bit, so the row composable re-runs when the restart lambda is
        // invoked.
        BookReaderContainerKt._access$TestRowReader(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

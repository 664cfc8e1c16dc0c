/*
 * Shared callback for book reader page state that does no work. It checks that its argument is
 * non-null and then returns Unit, and can stand in where a page-state listener is required.
 */
package quanenex;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;

import kotlin.Unit;

public final class PageStateListener extends Lambda implements Function1 {
    /**
     * A single shared instance is enough because the lambda captures no state.
     */
    public static final PageStateListener INSTANCE = new PageStateListener();

    public PageStateListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        BookReaderPageState it = (BookReaderPageState) p1;
        // Throws if the page state passed in is null.
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}

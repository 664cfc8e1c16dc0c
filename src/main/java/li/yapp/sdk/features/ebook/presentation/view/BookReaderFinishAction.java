/*
 * A no-argument callback that finishes the reader activity it holds and returns Unit, so Kotlin
 * code can call it as a plain function to close the screen.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class BookReaderFinishAction extends Lambda implements Function0 {
    public final YLBookReaderActivity activity;

    public BookReaderFinishAction(YLBookReaderActivity yLBookReaderActivity) {
        super(0);
        this.activity = yLBookReaderActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}

/*
 * Builds the book reader screen as a composable lambda. Compose invokes it with a composer and
 * change flags, and it hands the activity's view model and a close callback to BookReader. When
 * the flags show no change and the composer allows skipping, it skips the whole group instead.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderKt;

import kotlin.Unit;

public final class BookReaderContent extends Lambda implements Function2 {
    public final YLBookReaderActivity activity;

    public BookReaderContent(YLBookReaderActivity yLBookReaderActivity) {
        super(2);
        this.activity = yLBookReaderActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips composition when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            YLBookReaderActivity yLBookReaderActivity = this.activity;
            // A fresh BookReaderFinishAction is built on each composition, and it closes this same
            // activity when the reader asks to finish.
            BookReaderKt.BookReader(YLBookReaderActivity._access$getViewModel(yLBookReaderActivity), new BookReaderFinishAction(yLBookReaderActivity), composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

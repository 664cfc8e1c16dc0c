/*
 * A no-argument callback that finishes the PDF reader activity it holds and returns Unit, so
 * Kotlin code can close the screen by calling it.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PdfJsReaderFinishAction extends Lambda implements Function0 {
    public final YLPdfJsReaderActivity activity;

    public PdfJsReaderFinishAction(YLPdfJsReaderActivity yLPdfJsReaderActivity) {
        super(0);
        this.activity = yLPdfJsReaderActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}

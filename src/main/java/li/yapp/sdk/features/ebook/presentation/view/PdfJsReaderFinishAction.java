package li.yapp.sdk.features.ebook.presentation.view;

import jvminternal.Lambda;

import unitvalue.UnitValue;

import functions.StopCallback;

/**
 * Callback given to the PDF.js reader screen; running it closes the activity and yields Unit.
 */
public final class PdfJsReaderFinishAction extends Lambda implements StopCallback {
    public final YLPdfJsReaderActivity activity;

    public PdfJsReaderFinishAction(YLPdfJsReaderActivity yLPdfJsReaderActivity) {
        super(0);
        this.activity = yLPdfJsReaderActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return UnitValue.INSTANCE;
    }
}

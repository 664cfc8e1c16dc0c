package li.yapp.sdk.features.ebook.presentation.view;

import jvminternal.Lambda;

import unitvalue.UnitValue;

import functions.StopCallback;

/**
 * Callback given to the book reader screen; running it closes the activity and yields Unit.
 */
public final class BookReaderFinishAction extends Lambda implements StopCallback {
    public final YLBookReaderActivity activity;

    public BookReaderFinishAction(YLBookReaderActivity yLBookReaderActivity) {
        super(0);
        this.activity = yLBookReaderActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return UnitValue.INSTANCE;
    }
}

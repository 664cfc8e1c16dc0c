package li.yapp.sdk.core.presentation.extension;

import callbacks.StopCallback;
import callbacks.TwoArgCallback;

import lambdas.LambdaBase;

import runtime.ComposerHandle;
import runtime.ComposerState;

import li.yapp.sdk.core.presentation.view.composable.ErrorScreenKt;

import values.UnitValue;

/**
 * Composable body that draws the error screen from the captured error type, title, message and
 * retry callback.
 */
public final class ErrorScreenContent extends LambdaBase implements TwoArgCallback {

    public final FragmentErrorViewErrorType $errorType;
    public final int $messageResId;
    public final StopCallback<UnitValue> $onRetry;
    public final int $titleResId;

    public ErrorScreenContent(FragmentErrorViewErrorType fragmentErrorViewErrorType, int titleResId, int messageResId, StopCallback<UnitValue> stopCallback) {
        super(2);
        this.$errorType = fragmentErrorViewErrorType;
        this.$titleResId = titleResId;
        this.$messageResId = messageResId;
        this.$onRetry = stopCallback;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposerHandle composer = (ComposerHandle) object;
        // skip when the change flags allow it and the composer is skipping
        if ((((Number) object2).intValue() & 0xB) == 2 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            ComposerState.Companion companion = ComposerState.COMPANION;
            // The final 6 is the changed-flags argument passed to ErrorScreen.
            ErrorScreenKt.ErrorScreen(androidx.compose.foundation.layout.g_2.c(androidx.compose.ui.e_2.a_2.c), this.$errorType,
                    this.$titleResId, this.$messageResId, this.$onRetry, composer, 6);
        }
        return UnitValue.INSTANCE;
    }
}

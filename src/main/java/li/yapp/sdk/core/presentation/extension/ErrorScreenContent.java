/*
 * Renders the error screen as a Compose content lambda. invoke receives the Composer and an Int of
 * change flags, and either skips this group or calls ErrorScreen with the stored error type, title
 * and message resource IDs and retry callback. The four values are fixed at construction, so
 * showing different content needs a new instance.
 */
package li.yapp.sdk.core.presentation.extension;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.core.presentation.view.composable.ErrorScreenKt;

import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class ErrorScreenContent extends Lambda implements Function2 {

    public final FragmentErrorViewErrorType $errorType;
    public final int $messageResId;
    /**
     * Holds the constructor's stopCallback argument and is passed to ErrorScreen unchanged as the
     * retry action.
     */
    public final Function0<Unit> $onRetry;
    public final int $titleResId;

    public ErrorScreenContent(FragmentErrorViewErrorType fragmentErrorViewErrorType, int titleResId, int messageResId, Function0<Unit> stopCallback) {
        super(2);
        this.$errorType = fragmentErrorViewErrorType;
        this.$titleResId = titleResId;
        this.$messageResId = messageResId;
        this.$onRetry = stopCallback;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument is an Int of change flags; masked with 0xB, a value of 2 or 6 gives
        // 2 and may skip, while 3 gives 3 and always draws.
        Composer composer = (Composer) object;
        // skip when the change flags allow it and the composer is skipping
        if ((((Number) object2).intValue() & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Composer.Companion companion = Composer.Companion;
            // fillMaxSize with fraction 1.0 makes the error screen take all the space the parent
            // offers.
            ErrorScreenKt.ErrorScreen(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), this.$errorType,
                    this.$titleResId, this.$messageResId, this.$onRetry, composer, 6);
        }
        // Function2 must return a value, so Unit stands for a composable that produces nothing.
        return Unit.INSTANCE;
    }
}

/*
 * Wraps the error screen in the app theme for Compose. invoke either skips this group or builds an
 * ErrorScreenContent from the stored error type, resource IDs and retry callback and passes it as
 * the content of YappliTheme. The four stored values reach the inner lambda unchanged, so both
 * lambdas render the same screen data.
 */
package li.yapp.sdk.core.presentation.extension;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeKt;

import kotlin.Unit;

public final class ThemedErrorScreenContent extends Lambda implements Function2 {

    public final FragmentErrorViewErrorType $errorType;
    public final int $messageResId;
    public final Function0<Unit> $onRetry;
    public final int $titleResId;

    public ThemedErrorScreenContent(FragmentErrorViewErrorType fragmentErrorViewErrorType, int titleResId, int messageResId, Function0<Unit> stopCallback) {
        super(2);
        this.$errorType = fragmentErrorViewErrorType;
        this.$titleResId = titleResId;
        this.$messageResId = messageResId;
        this.$onRetry = stopCallback;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The flags use the same mask rule as the inner lambda: with 0xB, 2 or 6 gives 2 and may
        // skip, while 3 gives 3 and draws.
        Composer composer = (Composer) object;
        // skip when the change flags allow it and the composer is skipping
        if ((((Number) object2).intValue() & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Composer.Companion companion = Composer.Companion;
            int messageResId = this.$messageResId;
            Function0<Unit> stopCallback = this.$onRetry;
            FragmentErrorViewErrorType errorType = this.$errorType;
            int titleResId = this.$titleResId;
            // A new inner lambda is built on each call that does not skip, carrying the same four
            // values given to this one.
            ErrorScreenContent errorScreenContent = new ErrorScreenContent(errorType, titleResId, messageResId, stopCallback);
            // composableLambda with a fixed key and tracking on lets Compose recognise the content
            // across recompositions even though a new inner lambda is passed each time.
            YappliThemeKt.YappliTheme(null, ComposableLambdaKt.composableLambda(composer, -1494203987, true, errorScreenContent), composer, 48, 1);
        }
        return Unit.INSTANCE;
    }
}

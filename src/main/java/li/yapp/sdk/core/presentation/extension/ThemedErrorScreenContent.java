package li.yapp.sdk.core.presentation.extension;

import callbacks.StopCallback;
import callbacks.TwoArgCallback;

import composables.ComposableLambdaFactory;

import lambdas.LambdaBase;

import runtime.ComposerHandle;
import runtime.ComposerState;

import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeKt;

import values.UnitValue;

/**
 * Wraps the error screen in the app theme so the screen is drawn with the theme's values.
 */
public final class ThemedErrorScreenContent extends LambdaBase implements TwoArgCallback {

    public final FragmentErrorViewErrorType $errorType;
    public final int $messageResId;
    public final StopCallback<UnitValue> $onRetry;
    public final int $titleResId;

    public ThemedErrorScreenContent(FragmentErrorViewErrorType fragmentErrorViewErrorType, int titleResId, int messageResId, StopCallback<UnitValue> stopCallback) {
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
            // The captured fields are copied into locals so that a new inner content lambda can be
            // built on each recomposition.
            ComposerState.Companion companion = ComposerState.COMPANION;
            int messageResId = this.$messageResId;
            StopCallback<UnitValue> stopCallback = this.$onRetry;
            FragmentErrorViewErrorType errorType = this.$errorType;
            int titleResId = this.$titleResId;
            ErrorScreenContent errorScreenContent = new ErrorScreenContent(errorType, titleResId, messageResId, stopCallback);
            // The constant -1494203987 is the key for the composable lambda and has to stay fixed
            // across recompositions; 48 is the changed flag and 1 is the default mask, which
            // leaves the first argument at its default.
            YappliThemeKt.YappliTheme(null, ComposableLambdaFactory.create(composer, -1494203987, errorScreenContent), composer, 48, 1);
        }
        return UnitValue.INSTANCE;
    }
}

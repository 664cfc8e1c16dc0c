/*
 * Adapts a three-argument callback, taking a blueprint key and two IntSize values, to
 * MainSpaceState's content-size handler. Each IntSize is unwrapped to its packed long and reduced
 * to one int before being passed on.
 */
package app.renmevio;

import kotlin.jvm.functions.Function3;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceState;

import kotlin.Unit;

public final class ContentSizeChangedHandler extends kotlin.jvm.internal.Lambda implements Function3 {
    public final MainSpaceState mainSpaceState;

    public ContentSizeChangedHandler(MainSpaceState mainSpaceState) {
        super(3);
        this.mainSpaceState = mainSpaceState;
    }

    @Override // Function3
    public final Object invoke(Object keyArg, Object firstSize, Object secondSize) {
        ViewBlueprint viewBlueprint = (ViewBlueprint) keyArg;
        long packedValue = ((androidx.compose.ui.unit.IntSize) firstSize).a;
        long packedValue2 = ((androidx.compose.ui.unit.IntSize) secondSize).a;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewBlueprint, "key");
        // IntSize packs width in the upper 32 bits and height in the lower 32, so the mask keeps
        // the height; e.g. packed 0x0000006400000032 yields 50.
        this.mainSpaceState.onContentSizeChanged$YappliSDK_release(viewBlueprint, (int) (packedValue & 0xFFFFFFFFL), (int) (packedValue2 & 0xFFFFFFFFL));
        return Unit.INSTANCE;
    }
}

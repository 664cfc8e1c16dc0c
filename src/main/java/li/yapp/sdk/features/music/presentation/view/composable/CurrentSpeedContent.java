package li.yapp.sdk.features.music.presentation.view.composable;

import androidx.appcompat.widget.c1_2;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import app.codec2.cb_2;

import h1.b3_2;
import h1.f0_2;
import h1.f2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Content showing the current speed in a full-width box; tapping it opens the speed menu.
 */
public final class CurrentSpeedContent extends Lambda implements Function3 {
    public final MutableState<Boolean> $expandedState;
    public final MutableState<Float> $speedState;

    public CurrentSpeedContent(MutableState<Float> mutableState, MutableState<Boolean> mutableState2) {
        super(3);
        $speedState = mutableState;
        $expandedState = mutableState2;
    }

    @Override
    public final Object invoke(Object animatedVisibilityScope, Object obj, Object i) {
        Composer composer = (Composer) obj;
        f0_2.b contentAlignment = f0_2.a_5;
        Modifier fillMaxWidth$default = androidx.compose.foundation.layout.g_2.c(Modifier.Companion.c);
        t1.b_2 biasAlignment = t1.a_2.a_3.e;
        Modifier fillMaxWidth$default2 = androidx.compose.foundation.layout.g_2.r(fillMaxWidth$default, biasAlignment, 2);
        MutableState<Float> mutableState = $speedState;
        MutableState<Boolean> mutableState2 = $expandedState;
        composer.e(733328855);
        MeasurePolicy measurePolicy = w0.f_2.c(biasAlignment, false, composer);
        composer.e(-1323940314);
        int currentCompositeKeyHash = cb_2.o(composer);
        f2_2 localMap = composer.z();
        n2.e_2.T.getClass();
        androidx.compose.ui.node.e_2.a stopCallback = n2.e_2.a_2.b_4;
        o1.a_2 content = l2.q_2.b(fillMaxWidth$default2);
        // Same applier check as in the list content; a different applier throws before any node is
        // emitted.
        if (!(composer.u() instanceof Applier)) {
            cb_2.p();
            throw null;
        }
        composer.r();
        // On first composition a new node is created; on recomposition the existing node is
        // reused.
        if (composer.k()) {
            composer.x(stopCallback);
        } else {
            composer.A();
        }
        be.a_2.p(composer, measurePolicy, n2.e_2.a_2.f_4);
        be.a_2.p(composer, localMap, n2.e_2.a_2.e_4);
        n2.e_2.a_2.a compositeKeyHashSetter = n2.e_2.a_2.i;
        if (composer.k() || !Intrinsics.areEqual(composer.f(), currentCompositeKeyHash)) {
            c1_2.j(currentCompositeKeyHash, composer, currentCompositeKeyHash, compositeKeyHashSetter);
        }
        content.invoke(new b3_2(composer), composer, 0);
        composer.e(2058660585);
        float f = MusicChangeSpeedKt._access$MusicChangeSpeed$lambda$4(mutableState);
        // Unlike the list handler this action has no key, so it is made once and reused for as
        // long as this content stays composed.
        composer.e(407410933);
        Object rememberedValue = composer.f();
        if (rememberedValue == Composer.Companion.a) {
            rememberedValue = new OpenSpeedMenuAction(mutableState2);
            composer.B(rememberedValue);
        }
        composer.F();
        // Every group started above must be closed in reverse order after this call.
        MusicChangeSpeedKt._access$StateFulCurrentMusicSpeed(null, f, (Function0) rememberedValue, composer, 384, 1);
        composer.F();
        composer.G();
        composer.F();
        composer.F();
        return Unit.INSTANCE;
    }
}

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

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Content of the open speed menu: a full-width box holding the list of speeds.
 */
public final class SpeedSelectListContent extends Lambda implements Function3 {
    public final MutableState<Boolean> $expandedState;
    public final MutableState<Float> $speedState;
    public final List<Float> $speeds;
    public final Function1<Float, Unit> $onSpeedChange;

    public SpeedSelectListContent(MutableState mutableState, MutableState mutableState2, List list, Function1 valueCallback) {
        super(3);
        $speeds = list;
        $onSpeedChange = valueCallback;
        $speedState = mutableState;
        $expandedState = mutableState2;
    }

    @Override
    public final Object invoke(Object animatedVisibilityScope, Object obj, Object i) {
        Composer composer = (Composer) obj;
        f0_2.b contentAlignment = f0_2.a_5;
        Modifier fillMaxWidth$default = androidx.compose.foundation.layout.g_2.r(androidx.compose.foundation.layout.g_2.c(Modifier.Companion.c), t1.a_2.a_3.e, 2);
        Function1<Float, Unit> valueCallback = $onSpeedChange;
        List<Float> list = $speeds;
        MutableState<Float> mutableState = $speedState;
        MutableState<Boolean> mutableState2 = $expandedState;
        // The start and end group calls must stay paired with the F() and G() calls at the end, or
        // composition will fail.
        composer.e(733328855);
        MeasurePolicy measurePolicy = w0.f_2.c(t1.a_2.a_3.a, false, composer);
        composer.e(-1323940314);
        int currentCompositeKeyHash = cb_2.o(composer);
        f2_2 localMap = composer.z();
        n2.e_2.T.getClass();
        androidx.compose.ui.node.e_2.a stopCallback = n2.e_2.a_2.b_4;
        o1.a_2 content = l2.q_2.b(fillMaxWidth$default);
        // Layout nodes can only be emitted by a composer whose applier is of the expected type;
        // anything else throws here.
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
        // The key hash is written only when inserting or when it changed, to avoid needless node
        // updates.
        if (composer.k() || !Intrinsics.areEqual(composer.f(), currentCompositeKeyHash)) {
            c1_2.j(currentCompositeKeyHash, composer, currentCompositeKeyHash, compositeKeyHashSetter);
        }
        content.invoke(new b3_2(composer), composer, 0);
        composer.e(2058660585);
        float f = MusicChangeSpeedKt._access$MusicChangeSpeed$lambda$4(mutableState);
        composer.e(407410329);
        // The handler is remembered against the callback, so a new onSpeedChange makes a fresh
        // handler instead of keeping a stale one.
        Object callbackKey = valueCallback;
        boolean changed = composer.j(callbackKey);
        Object rememberedValue = composer.f();
        // Composer.Companion.a marks an empty slot, so the handler is built on first composition
        // too.
        if (changed || rememberedValue == Composer.Companion.a) {
            rememberedValue = new SpeedSelectedHandler(valueCallback, mutableState, mutableState2);
            composer.B(rememberedValue);
        }
        Function1<? super Float, Unit> valueCallback2 = (Function1) rememberedValue;
        composer.F();
        // The speed is read here, so a change to the state recomposes this list.
        MusicChangeSpeedKt._access$MusicSpeedsSelectList(list, f, null, valueCallback2, composer, 8, 4);
        composer.F();
        composer.G();
        composer.F();
        composer.F();
        return Unit.INSTANCE;
    }
}

package app.renmevio;

import cn.p_2;

import h1.f0_2;
import h1.f0_2$b;
import h1.j_2$a_2$a;
import h1.t3_2;
import h1.u1_2;

import java.util.List;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.space.RenmeVioItemProvider;
import li.yapp.sdk.features.atom.presentation.view.composable.space.LazySpaceLayoutBuilder;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceKt;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceState;

import om.r_2;

import q0.r0_2;

import r0.u_2;

import s0.c1_2;

import t0.i0_2;

import y0.x_2;

/**
 * Composable body of the main space: chains the caller's modifier, the state's required modifier
 * and the scroll state, makes it vertically scrollable, then lays out the blueprints lazily.
 */
public final class MainSpaceContentsLambda extends dn.m_2 implements p_2 {
    public final List<ViewBlueprint> blueprints;
    public final c1_2 scrollState;
    public final u1_2<x1.d_2> densityState;
    public final t3_2<RenmeVioItemProvider> itemProviderState;
    public final androidx.compose.ui.Modifier modifier;
    public final MainSpaceState mainSpaceState;
    public final f3.c_2 measureConstraints;

    public MainSpaceContentsLambda(androidx.compose.ui.Modifier modifier, MainSpaceState mainSpaceState, c1_2 scrollState, u1_2<x1.d_2> densityState, t3_2<RenmeVioItemProvider> itemProviderState, List<? extends ViewBlueprint> blueprints, f3.c_2 measureConstraints) {
        super(2);
        this.modifier = modifier;
        this.mainSpaceState = mainSpaceState;
        this.scrollState = scrollState;
        this.densityState = densityState;
        this.itemProviderState = itemProviderState;
        this.blueprints = (List<ViewBlueprint>) blueprints;
        this.measureConstraints = measureConstraints;
    }

    @Override // cn.p_2
    public final Object invoke(Object composerArg, Object changed) {
        h1.j_2 composer = (h1.j_2) composerArg;
        // Skip the body when nothing changed and the composer allows skipping
        if ((((Number) changed).intValue() & 11) == 2 && composer.s()) {
            composer.w();
        } else {
            f0_2$b composerTrace = f0_2.a_5;
            MainSpaceState state = this.mainSpaceState;
            androidx.compose.ui.Modifier requiredModifier = state.getRequiredModifier$YappliSDK_release();
            // The required modifier is applied after the caller's modifier, so it wraps inside
            // whatever the caller set.
            androidx.compose.ui.Modifier baseModifier = g.c_2.N(this.modifier.then(requiredModifier), this.scrollState);
            MainSpaceState scrollableState = this.mainSpaceState;
            i0_2 orientation = i0_2.Vertical;
            c1_2 overscroll = this.scrollState;
            // Every composer.e group opened here is closed by a matching composer.F; adding or
            // removing a remembered value without keeping that pairing would desync the slot
            // table.
            composer.e(1107739818);
            u_2 decay = r0_2.a(composer);
            composer.e(1157296644);
            boolean decayChanged = composer.H(decay);
            Object cachedFling = composer.f();
            j_2$a_2$a emptySlot = h1.j_2.a_2.a;
            // Remembered fling behavior, rebuilt when the decay changes
            if (decayChanged || cachedFling == emptySlot) {
                cachedFling = new t0.e_2(decay);
                composer.B(cachedFling);
            }
            composer.F();
            t0.e_2 flingBehavior = (t0.e_2) cachedFling;
            composer.F();
            // Scrolling is enabled and not reversed; the main space state itself is the scrollable
            // state, with the scroll state passed as overscroll.
            androidx.compose.ui.Modifier scrollableModifier = androidx.compose.foundation.gestures.a_2.b(baseModifier, scrollableState, orientation, overscroll, true, false, flingBehavior, null);
            composer.e(1223834902);
            Object cachedCallback = composer.f();
            // No key here: the layout callback is created once per composition slot and keeps the
            // first density state it saw.
            if (cachedCallback == emptySlot) {
                cachedCallback = new ContainerLayoutCallback(this.densityState);
                composer.B(cachedCallback);
            }
            cn.l_2 layoutCallback = (cn.l_2) cachedCallback;
            composer.F();
            androidx.compose.ui.Modifier layoutModifier = androidx.compose.ui.layout.b_2.a(scrollableModifier, layoutCallback);
            x_2.b(MainSpaceKt._access$MainSpaceContents$lambda$3(this.itemProviderState), layoutModifier, null, new LazySpaceLayoutBuilder(this.blueprints, state, this.measureConstraints), composer, 0, 4);
        }
        return r_2.a;
    }
}

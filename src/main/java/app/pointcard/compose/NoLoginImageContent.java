package app.pointcard.compose;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.x1_2;

import cn.Function3;

import com.google.android.gms.internal.vision.n3_2;

import dn.Intrinsics;
import dn.Lambda;

import h1.Composer;
import h1.f0_2;
import h1.f0_2$b;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomNoImageKt;

import om.Unit;

import y1.v_2;

import y8.s_2;

/**
 * Draws the no-login image according to the request state of its scope, with elevation and rounded
 * corners.
 */
public final class NoLoginImageContent extends Lambda implements Function3 {
    public final PointCardBlockViewBlueprint.Item.NoLogin.Image image;

    public NoLoginImageContent(PointCardBlockViewBlueprint.Item.NoLogin.Image image) {
        super(3);
        this.image = image;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        s_2 scope = (s_2) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        // When the caller has not settled the scope bit, it is derived from whether the scope
        // changed, 4 or 2.
        if ((changed & 0xe) == 0) {
            changed |= composer.H(scope) ? 4 : 2;
        }
        // Masked flags equal to 18 with skipping allowed mean the inputs are unchanged, so drawing
        // is skipped.
        if ((changed & 0x5b) == 18 && composer.s()) {
            composer.w();
        } else {
            f0_2$b traceMarker = f0_2.a_5;
            Modifier.Companion modifier = Modifier.Companion.c;
            PointCardBlockViewBlueprint.Item.NoLogin.Image image = this.image;
            Modifier imageModifier = n3_2.q(modifier, Dp.getComposeDp_D9Ej5fM(image.getAppearance().getElevation_La96OBg()),
                    b1.f_2.a(Dp.getComposeDp_D9Ej5fM(image.getAppearance().getCornerRadius_La96OBg())), true, 0L, 0L, 24);
            // Picks what to draw from the current state of the image request
            y8.c_2.b_2 state = (y8.c_2.b_2) scope.h().u.getValue();
            // In this first state nothing is drawn; only an empty group is kept.
            if (Intrinsics.areEqual(state, y8.c_2.b_2.a_2.a)) {
                composer.e(-1776433137);
                composer.F();
            } else if (state instanceof y8.c_2.b_2.c_3) {
                composer.e(-1776433078);
                // Depending on the ambient boolean, this state shows the placeholder or only
                // reserves space sized by the width ratio.
                if ((Boolean) composer.v(x1_2.a_5)) {
                    composer.e(-1776433023);
                    AtomNoImageKt.AtomNoImage_3IgeMak(imageModifier, v_2.b(image.getAppearance().getNoImageBackgroundColor()),
                            image.getAspectRatio(), composer, 0, 0);
                    composer.F();
                } else {
                    composer.e(-1776432681);
                    a2.c_2.b(androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.g_2.d(modifier),
                            image.getAspectRatio().getWidthRatio()), composer, 0);
                    composer.F();
                }
                composer.F();
            } else if (state instanceof y8.c_2.b_2.d_2) {
                composer.e(-1776432331);
                // The scope bits of the flags are forwarded to the image call.
                y8.r_2.b(scope, imageModifier, null, null, null, null, 0.0F, null, composer, changed & 0xe, 126);
                composer.F();
            } else if (state instanceof y8.c_2.b_2.b_3) {
                composer.e(-1776432163);
                // This state shows the same no-image placeholder with its background color and
                // aspect ratio.
                AtomNoImageKt.AtomNoImage_3IgeMak(imageModifier, v_2.b(image.getAppearance().getNoImageBackgroundColor()),
                        image.getAspectRatio(), composer, 0, 0);
                composer.F();
            } else {
                // Any other state draws nothing but keeps a group so that group keys stay
                // balanced.
                composer.e(-1776431916);
                composer.F();
            }
        }
        return Unit.INSTANCE;
    }
}

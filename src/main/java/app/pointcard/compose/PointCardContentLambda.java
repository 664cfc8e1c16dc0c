package app.pointcard.compose;

import androidx.compose.foundation.layout.WithAlignmentLineElement;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.e_2$a;

import cn.p_2;

import dn.k_2;
import dn.m_2;

import f1.d1_2;

import app.codec2.cb_2;

import h1.b3_2;
import h1.f0_2;
import h1.f0_2$b;
import h1.f2_2;
import h1.j_2;
import h1.x0_2;

import l2.b0_2;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.core.domain.util.DpKt;
import li.yapp.sdk.core.domain.util.Sp;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.FontExtKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.HorizontalAlignmentExtKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import n2.e_2$a_2$a;

import om.r_2;

import t2.z_2;

import w0.c1_2;

import y1.v_2;

/**
 * Builds one row holding the point unit text, an 8 dp gap, and the point value. Both texts take
 * the same first baseline, so the number and its unit line up.
 */
public final class PointCardContentLambda extends m_2 implements p_2 {
    public final PointCardBlockViewBlueprint.Item.QRCode qrCode;
    public final PointCardBlockViewBlueprint.PointText pointText;

    public PointCardContentLambda(PointCardBlockViewBlueprint.Item.QRCode qrCode, PointCardBlockViewBlueprint.PointText pointText) {
        super(2);
        this.qrCode = qrCode;
        this.pointText = pointText;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        j_2 composer = (j_2) composerValue;
        // The else branch is taken unless the masked bits equal exactly 2 and the composer check
        // also passes. For example, 2 and 6 can skip it, while 3 and 10 cannot.
        if ((((Number) changedValue).intValue() & 11) == 2 && composer.s()) {
            composer.w();
        } else {
            f0_2$b runtimeCompanion = f0_2.a_5;
            // The margin and the alignment below are both taken in reversed form, so the row's
            // side placement is the mirror of what the appearance states.
            Modifier padding = ModifierExtKt.padding(androidx.compose.foundation.layout.g_2.q(androidx.compose.foundation.layout.g_2.d(Modifier.Companion)),
                    this.qrCode.getPointText().getAppearance().getMargin().reverseHorizontal());
            w0.b_2.d_2 composeArrangementHorizontal = HorizontalAlignmentExtKt.getComposeArrangementHorizontal(this.pointText.getAppearance()
                    .getAlignment().reverse());
            composer.e(693286680);
            b0_2 rowMeasurePolicy = c1_2.a(composeArrangementHorizontal, t1.a_2.a_3.j, composer);
            composer.e(-1323940314);
            int slotCount = cb_2.o(composer);
            f2_2 currentCompositionLocalMap = composer.z();
            n2.e_2.T.getClass();
            e_2$a constructor = n2.e_2.a_2.b_4;
            o1.a_2 materializerOf = l2.q_2.b(padding);
            // The layout steps below run only for this composer type; any other type ends here
            // with a throw.
            if (!(composer.u() instanceof h1.d_2)) {
                cb_2.p();
                throw null;
            }
            composer.r();
            if (composer.k()) {
                composer.x(constructor);
            } else {
                composer.A();
            }
            be.a_2.p(composer, rowMeasurePolicy, n2.e_2.a_2.f_4);
            be.a_2.p(composer, currentCompositionLocalMap, n2.e_2.a_2.e_4);
            e_2$a_2$a setCompositeKeyHash = n2.e_2.a_2.i;
            // The key hash is written on the first pass, or when the stored value no longer equals
            // slotCount.
            if (composer.k() || !k_2.a(composer.f(), slotCount)) {
                androidx.appcompat.widget.c1_2.j(slotCount, composer, slotCount, setCompositeKeyHash);
            }
            materializerOf.invoke(new b3_2(composer), composer, Integer.valueOf(0));
            composer.e(2058660585);
            Modifier wrapContentWidth$default = androidx.compose.foundation.layout.g_2.r(Modifier.Companion, null, 3);
            l2.j_2 firstBaseline = l2.b_2.b_4;
            k_2.f(wrapContentWidth$default, "<this>");
            k_2.f(firstBaseline, "alignmentLine");
            // Aligning by firstBaseline, shared with the point text below, keeps the two texts on
            // one baseline even when their sizes differ.
            Modifier then = wrapContentWidth$default.then(new WithAlignmentLineElement(firstBaseline));
            String pointUnitText = this.pointText.getPointUnitText();
            long colorValue = v_2.b(this.pointText.getAppearance().getText().getFont().getColor());
            // The size comes from the unit text font, but colour, style and weight come from the
            // main text font, so the unit differs from the number only in size.
            long composeSp_XSAIIZE = Sp.getComposeSp_XSAIIZE(this.pointText.getAppearance().getUnitText().getFont()
                    .getSize_Y_1eIUA());
            int fontStyle = FontExtKt.getFontStyle(this.pointText.getAppearance().getText().getFont());
            y2.p_2 fontWeight = FontExtKt.getFontWeight(this.pointText.getAppearance().getText().getFont());
            x0_2 providableCompositionLocal = d1_2.a_5;
            z_2 textStyle = z_2.a(16711679, 0L, 0L, 0L, null, (z_2) composer.v(providableCompositionLocal), null, null, new e3.i_2(4));
            d1_2.b(pointUnitText, then, colorValue, composeSp_XSAIIZE, new y2.n_2(fontStyle), fontWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65472);
            // Fixed 8 dp gap between the unit and the point value, independent of appearance
            // settings.
            a2.c_2.b(androidx.compose.foundation.layout.g_2.o(Modifier.Companion, Dp.getComposeDp_D9Ej5fM(DpKt.getDp(8))), composer, 0);
            Modifier wrapContentHeight$default = androidx.compose.foundation.layout.g_2.s(Modifier.Companion);
            k_2.f(wrapContentHeight$default, "<this>");
            Modifier then2 = wrapContentHeight$default.then(new WithAlignmentLineElement(firstBaseline));
            String pointText = this.pointText.getPointText();
            long colorValue2 = v_2.b(this.pointText.getAppearance().getText().getFont().getColor());
            long composeSp_XSAIIZE2 = Sp.getComposeSp_XSAIIZE(this.pointText.getAppearance().getText().getFont().getSize_Y_1eIUA());
            int fontStyle2 = FontExtKt.getFontStyle(this.pointText.getAppearance().getText().getFont());
            y2.p_2 fontWeight2 = FontExtKt.getFontWeight(this.pointText.getAppearance().getText().getFont());
            z_2 textStyle2 = z_2.a(16711679, 0L, 0L, 0L, null, (z_2) composer.v(providableCompositionLocal), null, null, new e3.i_2(4));
            // Unlike the unit text, this call also passes e3.g_2(6), and its final mask differs
            // (64960 vs 65472).
            d1_2.b(pointText, then2, colorValue2, composeSp_XSAIIZE2, new y2.n_2(fontStyle2), fontWeight2, null, 0L, null,
                    new e3.g_2(6), 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 64960);
            // These closing calls follow the three e(...) opening calls made above. Changing one
            // side alone breaks the pairing.
            composer.F();
            composer.G();
            composer.F();
            composer.F();
        }
        return r_2.a;
    }
}

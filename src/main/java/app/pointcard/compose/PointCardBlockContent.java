package app.pointcard.compose;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.WithAlignmentLineElement;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.e_2$a;

import cn.Function2;

import dn.Intrinsics;
import dn.Lambda;

import f1.d1_2;

import app.codec2.cb_2;

import h1.Composer;
import h1.b3_2;
import h1.f0_2;
import h1.f0_2$b;
import h1.f2_2;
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

import om.Unit;

import t2.z_2;

import w0.c1_2;

import y1.v_2;

/**
 * Content of the point row: a weighted Row holding the unit label, an 8 dp spacer, then the point
 * value.
 */
public final class PointCardBlockContent extends Lambda implements Function2 {
    public final PointCardBlockViewBlueprint.Item.Barcode barcode;
    public final PointCardBlockViewBlueprint.PointText pointText;

    public PointCardBlockContent(PointCardBlockViewBlueprint.Item.Barcode barcode, PointCardBlockViewBlueprint.PointText pointText) {
        super(2);
        this.barcode = barcode;
        this.pointText = pointText;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Masked bits equal to 2 with skipping allowed mean nothing changed, so the whole body is
        // skipped.
        if ((((Number) o2).intValue() & 0xb) == 2 && composer.s()) {
            composer.w();
        } else {
            f0_2$b traceMarker = f0_2.a_5;
            Modifier.Companion modifier = Modifier.Companion.c;
            Modifier baseModifier = androidx.compose.foundation.layout.g_2.q(modifier);
            // Guard on the weight; a literal 1.0 always passes, so the throw is never reached.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException(("invalid weight " + 1.0F + "; must be greater than zero").toString());
            }
            // Reads the margin from the barcode's point text but the alignment from the pointText
            // field; the margin is applied mirrored horizontally.
            Modifier rowModifier = ModifierExtKt.padding(baseModifier.then(new LayoutWeightElement(1.0F, true)),
                    barcode.getPointText().getAppearance().getMargin().reverseHorizontal());
            PointCardBlockViewBlueprint.PointText pointText = this.pointText;
            // The alignment is reversed, so that the arrangement mirrors the configured alignment.
            w0.b_2.d_2 arrangement = HorizontalAlignmentExtKt.getComposeArrangementHorizontal(pointText.getAppearance()
                    .getAlignment().reverse());
            // Group keys must pair with the end calls at the bottom; adding or dropping either
            // side breaks the composer's group structure.
            composer.e(693286680);
            b0_2 measurePolicy = c1_2.a(arrangement, t1.a_2.a_3.j, composer);
            composer.e(-1323940314);
            int compositeKeyHash = cb_2.o(composer);
            f2_2 localMap = composer.z();
            n2.e_2.T.getClass();
            e_2$a nodeFactory = n2.e_2.a_2.b_4;
            o1.a_2 content = l2.q_2.b(rowModifier);
            // The node must be created under the expected applier type; otherwise the call fails
            // before any node is emitted.
            if (!(composer.u() instanceof h1.d_2)) {
                cb_2.p();
                throw null;
            }
            composer.r();
            // Creates a new node while inserting and reuses the existing one otherwise.
            if (composer.k()) {
                composer.x(nodeFactory);
            } else {
                composer.A();
            }
            be.a_2.p(composer, measurePolicy, n2.e_2.a_2.f_4);
            be.a_2.p(composer, localMap, n2.e_2.a_2.e_4);
            e_2$a_2$a setCompositeKeyHash = n2.e_2.a_2.i;
            // Writes the key hash only on insert or when the stored value differs, which avoids
            // needless updates.
            if (composer.k() || !Intrinsics.areEqual(composer.f(), Integer.valueOf(compositeKeyHash))) {
                androidx.appcompat.widget.c1_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            content.invoke(new b3_2(composer), composer, Integer.valueOf(0));
            composer.e(2058660585);
            // Unit label, then a spacer, then the point value, both aligned on the same line
            Modifier unitModifier = androidx.compose.foundation.layout.g_2.r(modifier, null, 3);
            l2.j_2 alignmentLine = l2.b_2.b_4;
            Modifier alignedUnitModifier = unitModifier.then(new WithAlignmentLineElement(alignmentLine));
            String pointUnitText = pointText.getPointUnitText();
            // The unit takes its color, style and weight from the main text font and only its size
            // from the unit text font.
            long unitColor = v_2.b(pointText.getAppearance().getText().getFont().getColor());
            long unitFontSize = Sp.getComposeSp_XSAIIZE(pointText.getAppearance().getUnitText().getFont()
                    .getSize_Y_1eIUA());
            int unitFontStyle = FontExtKt.getFontStyle(pointText.getAppearance().getText().getFont());
            y2.p_2 unitFontWeight = FontExtKt.getFontWeight(pointText.getAppearance().getText().getFont());
            x0_2 localTextStyle = d1_2.a_5;
            // Both styles merge onto the ambient text style read from the composer.
            z_2 unitStyle = z_2.a(16711679, 0L, 0L, 0L, null, (z_2) composer.v(localTextStyle), null, null, new e3.i_2(4));
            d1_2.b(pointUnitText, alignedUnitModifier, unitColor, unitFontSize, new y2.n_2(unitFontStyle), unitFontWeight,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, unitStyle, composer, 0, 0, 65472);
            a2.c_2.b(androidx.compose.foundation.layout.g_2.o(modifier, Dp.getComposeDp_D9Ej5fM(DpKt.getDp(8))), composer, 0);
            Modifier valueModifier = androidx.compose.foundation.layout.g_2.s(modifier);
            Modifier alignedValueModifier = valueModifier.then(new WithAlignmentLineElement(alignmentLine));
            String pointValueText = pointText.getPointText();
            long valueColor = v_2.b(pointText.getAppearance().getText().getFont().getColor());
            long valueFontSize = Sp.getComposeSp_XSAIIZE(pointText.getAppearance().getText().getFont().getSize_Y_1eIUA());
            int valueFontStyle = FontExtKt.getFontStyle(pointText.getAppearance().getText().getFont());
            y2.p_2 valueFontWeight = FontExtKt.getFontWeight(pointText.getAppearance().getText().getFont());
            z_2 valueStyle = z_2.a(16711679, 0L, 0L, 0L, null, (z_2) composer.v(localTextStyle), null, null, new e3.i_2(4));
            // Unlike the unit, the value passes an extra text option and a different default mask,
            // 64960 against 65472.
            d1_2.b(pointValueText, alignedValueModifier, valueColor, valueFontSize, new y2.n_2(valueFontStyle),
                    valueFontWeight, null, 0L, null, new e3.g_2(6), 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0,
                    64960);
            // Closes the groups opened above in reverse order; the count must match the opens.
            composer.F();
            composer.G();
            composer.F();
            composer.F();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws one horizontal row on a Composer: the point unit text, an 8 dp spacer, then the point
 * value text, with both texts aligned on their first baseline. The two strings, the fonts and the
 * alignment come from pointText. The row padding comes from the QR code's point-text margin. If
 * the changed flags show nothing new and the composer is skipping, the body is skipped entirely.
 * Otherwise the row node is created or reused, and its properties are written only when they
 * differ from the remembered values. The start and end calls for groups and the node must stay
 * matched for the composer to stay consistent.
 */
package app.pointcard.compose;

import androidx.compose.foundation.layout.WithAlignmentLineElement;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.ComposablesKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.ui.layout.MeasurePolicy;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.core.domain.util.DpKt;
import li.yapp.sdk.core.domain.util.Sp;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.FontExtKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.HorizontalAlignmentExtKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.RowKt;

import androidx.compose.ui.graphics.ColorKt;

public final class PointCardContentLambda extends Lambda implements Function2 {
    /**
     * Read only to get the margin of its point text, which becomes the row's padding.
     */
    public final PointCardBlockViewBlueprint.Item.QRCode qrCode;
    /**
     * Supplies both strings, all font settings and the alignment that decides the row's horizontal
     * arrangement.
     */
    public final PointCardBlockViewBlueprint.PointText pointText;

    public PointCardContentLambda(PointCardBlockViewBlueprint.Item.QRCode qrCode, PointCardBlockViewBlueprint.PointText pointText) {
        super(2);
        this.qrCode = qrCode;
        this.pointText = pointText;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        // The skip check passes only when the changed value masked with 11 equals exactly 2 and
        // the composer reports skipping. Any other value re-emits the whole row.
        if ((((Number) changedValue).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The row fills the full width and wraps its height, centered vertically. It is then
            // padded by the point-text margin after reverseHorizontal has been applied.
            Modifier padding = ModifierExtKt.padding(androidx.compose.foundation.layout.SizeKt.wrapContentHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), androidx.compose.ui.Alignment.Companion.getCenterVertically(), false),
                    this.qrCode.getPointText().getAppearance().getMargin().reverseHorizontal());
            // The arrangement comes from the alignment after reverse(), not from the alignment as
            // stored.
            androidx.compose.foundation.layout.Arrangement.Horizontal composeArrangementHorizontal = HorizontalAlignmentExtKt.getComposeArrangementHorizontal(this.pointText.getAppearance()
                    .getAlignment().reverse());
            composer.startReplaceableGroup(693286680);
            // The measure policy is built before the node starts so it can be compared with the
            // remembered value further down.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(composeArrangementHorizontal, androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int slotCount = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            Modifier materializerOf = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padding);
            // invalidApplier is expected to throw, so the throw after it is reached only if that
            // call returns.
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is built from the constructor function. On later
            // passes the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // This block and the three after it push the measure policy, composition locals, key
            // hash and modifier to the node. Each push happens only while inserting or when the
            // value differs from the remembered one, so an unchanged recomposition touches none of
            // them.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowMeasurePolicy)) {
                composer.updateRememberedValue(rowMeasurePolicy);
                composer.apply(rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            }
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositionLocalMap)) {
                composer.updateRememberedValue(currentCompositionLocalMap);
                composer.apply(currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            }
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), slotCount)) {
                composer.updateRememberedValue(Integer.valueOf(slotCount));
                composer.apply(Integer.valueOf(slotCount), setCompositeKeyHash);
            }
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), materializerOf)) {
                composer.updateRememberedValue(materializerOf);
                composer.apply(materializerOf, ComposeUiNode.Companion.getSetModifier());
            }
            composer.startReplaceableGroup(2058660585);
            // The unit text wraps its width, centered, and aligns to the first baseline. The same
            // firstBaseline line is reused for the value text, which is what puts both texts on
            // one shared baseline.
            Modifier wrapContentWidth$default = androidx.compose.foundation.layout.SizeKt.wrapContentWidth(Modifier.Companion, androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), false);
            androidx.compose.ui.layout.HorizontalAlignmentLine firstBaseline = androidx.compose.ui.layout.AlignmentLineKt.getFirstBaseline();
            Intrinsics.checkNotNullParameter(wrapContentWidth$default, "<this>");
            Intrinsics.checkNotNullParameter(firstBaseline, "alignmentLine");
            Modifier then = wrapContentWidth$default.then(new WithAlignmentLineElement(firstBaseline));
            String pointUnitText = this.pointText.getPointUnitText();
            long colorValue = ColorKt.Color(this.pointText.getAppearance().getText().getFont().getColor());
            // The unit text takes its size from the unit-text font, but its color, style and
            // weight come from the main text font.
            long composeSp_XSAIIZE = Sp.getComposeSp_XSAIIZE(this.pointText.getAppearance().getUnitText().getFont()
                    .getSize_Y_1eIUA());
            int fontStyle = FontExtKt.getFontStyle(this.pointText.getAppearance().getText().getFont());
            androidx.compose.ui.text.font.FontWeight fontWeight = FontExtKt.getFontWeight(this.pointText.getAppearance().getText().getFont());
            ProvidableCompositionLocal providableCompositionLocal = TextKt.getLocalTextStyle();
            // The ambient text style is copied with only the text direction changed to
            // ContentOrLtr. Every other argument keeps its default.
            TextStyle textStyle = TextStyle.copy$default((TextStyle) composer.consume(providableCompositionLocal), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, androidx.compose.ui.text.style.TextDirection.Companion.getContentOrLtr(), 0L, null, null, null, null, null, null, 16711679, null);
            // FontStyle is chosen by index from the values() list, so fontStyle must be a valid
            // position in that list.
            TextKt.Text(pointUnitText, then, colorValue, composeSp_XSAIIZE, androidx.compose.ui.text.font.FontStyle.Companion.values().get(fontStyle), fontWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65472);
            // A fixed 8 dp gap separates the unit text from the value text.
            androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.width(Modifier.Companion, Dp.getComposeDp_D9Ej5fM(DpKt.getDp(8))), composer, 0);
            // The value text uses fillMaxSize instead of a wrapped width. It therefore stretches
            // over whatever space the row still has after the unit text and the spacer.
            Modifier wrapContentHeight$default = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Intrinsics.checkNotNullParameter(wrapContentHeight$default, "<this>");
            Modifier then2 = wrapContentHeight$default.then(new WithAlignmentLineElement(firstBaseline));
            String pointText = this.pointText.getPointText();
            long colorValue2 = ColorKt.Color(this.pointText.getAppearance().getText().getFont().getColor());
            long composeSp_XSAIIZE2 = Sp.getComposeSp_XSAIIZE(this.pointText.getAppearance().getText().getFont().getSize_Y_1eIUA());
            int fontStyle2 = FontExtKt.getFontStyle(this.pointText.getAppearance().getText().getFont());
            androidx.compose.ui.text.font.FontWeight fontWeight2 = FontExtKt.getFontWeight(this.pointText.getAppearance().getText().getFont());
            // The ambient text style is read again here instead of reusing the first copy. The
            // result is the same copy with ContentOrLtr direction.
            TextStyle textStyle2 = TextStyle.copy$default((TextStyle) composer.consume(providableCompositionLocal), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, androidx.compose.ui.text.style.TextDirection.Companion.getContentOrLtr(), 0L, null, null, null, null, null, null, 16711679, null);
            // Unlike the unit text, this call also passes androidx.compose.ui.text.style.TextAlign(6), and its final mask differs
            // (64960 vs 65472).
            TextKt.Text(pointText, then2, colorValue2, composeSp_XSAIIZE2, androidx.compose.ui.text.font.FontStyle.Companion.values().get(fontStyle2), fontWeight2, null, 0L, null,
                    androidx.compose.ui.text.style.TextAlign.Companion.values().get(5), 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 64960);
            // These closing calls follow the three startReplaceableGroup calls made above. Changing one
            // side alone breaks the pairing.
            composer.endReplaceableGroup();
            // endNode closes the node opened by startReusableNode. It must sit between the
            // innermost group end and the two outer ones.
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        // Unit is returned on both the skipped path and the drawn path.
        return Unit.INSTANCE;
    }
}

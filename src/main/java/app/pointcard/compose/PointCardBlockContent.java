/*
 * Row content for a barcode point card that shows a unit label and the point value side by side.
 * It skips when the composer has nothing to redo; otherwise it builds a row modifier that takes a
 * weighted share of the parent with margins from the barcode's point text, and an arrangement from
 * this lambda's point text alignment. It then creates or reuses a layout node by hand, updating
 * its measure policy, composition locals, key hash and modifier only when they differ from the
 * remembered values, and emits the two texts with a fixed 8 dp gap between them.
 */
package app.pointcard.compose;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.WithAlignmentLineElement;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.ComposablesKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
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
        // The row is left untouched only when the incoming flags masked with 0xb equal 2 and the
        // composer is skipping; for example flags 2 skip, while flags 3 give 3 & 0xb = 3 and are
        // composed again.
        if ((((Number) o2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            // The row wraps its content height and is centered vertically within the height it is
            // given.
            Modifier baseModifier = androidx.compose.foundation.layout.SizeKt.wrapContentHeight(modifier, androidx.compose.ui.Alignment.Companion.getCenterVertically(), false);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException(("invalid weight " + 1.0F + "; must be greater than zero").toString());
            }
            // The row takes weight 1 with fill set, then gets the barcode point text's margin as
            // returned by reverseHorizontal.
            Modifier rowModifier = ModifierExtKt.padding(baseModifier.then(new LayoutWeightElement(1.0F, true)),
                    barcode.getPointText().getAppearance().getMargin().reverseHorizontal());
            PointCardBlockViewBlueprint.PointText pointText = this.pointText;
            // Arrangement comes from this lambda's pointText alignment after reverse(), while the
            // margin above comes from the barcode's own point text.
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = HorizontalAlignmentExtKt.getComposeArrangementHorizontal(pointText.getAppearance()
                    .getAlignment().reverse());
            // Outer replaceable group for the row; it is the last group closed.
            composer.startReplaceableGroup(693286680);
            // Children are placed with the chosen horizontal arrangement and aligned to the top.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The key hash and current composition locals are read before the node is emitted so
            // they can be applied to it below.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            // materializeModifier resolves the row modifier against this composer before it is set
            // on the node.
            Modifier content = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            // The node can only be emitted under an Applier; otherwise invalidApplier is called
            // and this path ends.
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition a new node is made from the factory; on later ones the existing
            // node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Each of the four node properties follows one rule: when inserting, or when the
            // remembered value differs, the new value is remembered and applied through its
            // setter, so unchanged values are not reapplied; the remembered slots are read in this
            // fixed order, so the four checks must keep it.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), measurePolicy)) {
                composer.updateRememberedValue(measurePolicy);
                composer.apply(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            }
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), localMap)) {
                composer.updateRememberedValue(localMap);
                composer.apply(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            }
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is boxed so it can be compared with and stored as a remembered value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                composer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                composer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), content)) {
                composer.updateRememberedValue(content);
                composer.apply(content, ComposeUiNode.Companion.getSetModifier());
            }
            // Group for the row's children, closed just before endNode.
            composer.startReplaceableGroup(2058660585);
            // Unit label, then a spacer, then the point value, both aligned on the same line
            Modifier unitModifier = androidx.compose.foundation.layout.SizeKt.wrapContentWidth(modifier, androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), false);
            androidx.compose.ui.layout.HorizontalAlignmentLine alignmentLine = androidx.compose.ui.layout.AlignmentLineKt.getFirstBaseline();
            Modifier alignedUnitModifier = unitModifier.then(new WithAlignmentLineElement(alignmentLine));
            String pointUnitText = pointText.getPointUnitText();
            long unitColor = ColorKt.Color(pointText.getAppearance().getText().getFont().getColor());
            // The unit label's size comes from the unit text font, while its color, style and
            // weight come from the main text font.
            long unitFontSize = Sp.getComposeSp_XSAIIZE(pointText.getAppearance().getUnitText().getFont()
                    .getSize_Y_1eIUA());
            int unitFontStyle = FontExtKt.getFontStyle(pointText.getAppearance().getText().getFont());
            androidx.compose.ui.text.font.FontWeight unitFontWeight = FontExtKt.getFontWeight(pointText.getAppearance().getText().getFont());
            ProvidableCompositionLocal localTextStyle = TextKt.getLocalTextStyle();
            // The style is the current LocalTextStyle with only the text direction changed to
            // ContentOrLtr; every other copy argument keeps its default.
            TextStyle unitStyle = TextStyle.copy$default((TextStyle) composer.consume(localTextStyle), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, androidx.compose.ui.text.style.TextDirection.Companion.getContentOrLtr(), 0L, null, null, null, null, null, null, 16711679, null);
            // The font style is looked up by index in FontStyle.values() using the int returned by
            // getFontStyle.
            TextKt.Text(pointUnitText, alignedUnitModifier, unitColor, unitFontSize, androidx.compose.ui.text.font.FontStyle.Companion.values().get(unitFontStyle), unitFontWeight,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, unitStyle, composer, 0, 0, 65472);
            // A fixed 8 dp spacer separates unit and value regardless of the appearance settings.
            androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.width(modifier, Dp.getComposeDp_D9Ej5fM(DpKt.getDp(8))), composer, 0);
            // The value fills the remaining size of the row.
            Modifier valueModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifier, 1.0f);
            Modifier alignedValueModifier = valueModifier.then(new WithAlignmentLineElement(alignmentLine));
            // The value text takes size, color, style and weight all from the main text font.
            String pointValueText = pointText.getPointText();
            long valueColor = ColorKt.Color(pointText.getAppearance().getText().getFont().getColor());
            long valueFontSize = Sp.getComposeSp_XSAIIZE(pointText.getAppearance().getText().getFont().getSize_Y_1eIUA());
            int valueFontStyle = FontExtKt.getFontStyle(pointText.getAppearance().getText().getFont());
            androidx.compose.ui.text.font.FontWeight valueFontWeight = FontExtKt.getFontWeight(pointText.getAppearance().getText().getFont());
            TextStyle valueStyle = TextStyle.copy$default((TextStyle) composer.consume(localTextStyle), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, androidx.compose.ui.text.style.TextDirection.Companion.getContentOrLtr(), 0L, null, null, null, null, null, null, 16711679, null);
            TextKt.Text(pointValueText, alignedValueModifier, valueColor, valueFontSize, androidx.compose.ui.text.font.FontStyle.Companion.values().get(valueFontStyle),
                    valueFontWeight, null, 0L, null, androidx.compose.ui.text.style.TextAlign.Companion.values().get(5), 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0,
                    64960);
            // Closing happens in reverse order of opening: the children group, then the node, then
            // the node group, then the outer row group.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Lays out the three texts of a horizontal item in a column layout node that invoke emits itself
 * on the composer. When not skipped, invoke builds a measure policy that aligns items to the top
 * and start, and creates a node on first composition or reuses it later. It updates the node's
 * measure policy, composition locals, composite key hash and modifier only where they differ from
 * remembered slots, then emits the three AtomText children. Every start call is matched by an end
 * call in reverse order, and that nesting must be kept when editing.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.ComposablesKt;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.layout.MeasurePolicy;

import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Text content of a Horizontal Item C: three text views.
 */
public final class HorizontalItemCTextContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    /**
     * Supplies all three text slots. It is assigned in the constructor and only read afterwards.
     */
    public final HorizontalItemCViewBlueprint blueprint;

    public HorizontalItemCTextContent(HorizontalItemCViewBlueprint horizontalItemCBlueprint) {
        super(2);
        this.blueprint = horizontalItemCBlueprint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();

        // Skip test on the change mask: for example, 2 & 0xb = 2 skips when the composer allows
        // it, while 3 & 0xb = 3 builds the column and its three texts.
        if ((intValue & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
            // Inlined layout node that hosts the text views
            composer.startReplaceableGroup(-483455358);
            // Items are stacked from the top and aligned to the start edge. The policy is computed
            // here so that it can be compared with the remembered value further down.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // This position key is written onto the node only when it differs from the one
            // remembered in the slot table.
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Composed modifiers in the width-filling chain are materialized against this composer
            // before being assigned to the node.
            Modifier layoutContent = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);

            // The node can only be emitted into an applier of type androidx.compose.runtime.Applier; otherwise this throws
            // instead of emitting.
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }

            composer.startReusableNode();

            // While inserting, a fresh node comes from the factory; otherwise the existing node at
            // this position is reused. Either way, endNode closes it after the children.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            // Inserting always writes all four values; otherwise each is written only if the
            // slot's remembered value differs. Because rememberedValue reads slots in order, the
            // sequence of policy, locals, key hash and then modifier must stay fixed, or values
            // would be compared against the wrong slots.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), measurePolicy)) {
                composer.updateRememberedValue(measurePolicy);
                composer.apply(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            }
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), localMap)) {
                composer.updateRememberedValue(localMap);
                composer.apply(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            }
            Function2<ComposeUiNode, Integer, kotlin.Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(Integer.valueOf(keyHash));
                composer.apply(Integer.valueOf(keyHash), setKeyHash);
            }

            {
                if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), layoutContent)) {
                    composer.updateRememberedValue(layoutContent);
                    composer.apply(layoutContent, ComposeUiNode.Companion.getSetModifier());
                }
                composer.startReplaceableGroup(2058660585);
                {
                    Modifier firstTextModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
                    HorizontalItemCViewBlueprint horizontalItemCBlueprint = this.blueprint;
                    // Because these run between the node start and endNode, the three texts become
                    // the column's children, stacked first to third. Each is padded by the margin
                    // of its own index over fillMaxWidth.
                    AtomTextKt.AtomText(ModifierExtKt.padding(firstTextModifier, horizontalItemCBlueprint.getTextView1Margin()), horizontalItemCBlueprint.getText1Appearance(), horizontalItemCBlueprint.getText1(), composer, 0, 0);
                    AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), horizontalItemCBlueprint.getTextView2Margin()), horizontalItemCBlueprint.getText2Appearance(), horizontalItemCBlueprint.getText2(), composer, 0, 0);
                    AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), horizontalItemCBlueprint.getTextView3Margin()), horizontalItemCBlueprint.getText3Appearance(), horizontalItemCBlueprint.getText3(), composer, 0, 0);
                }
                // This closes the children group first, then the node, then the outer groups,
                // mirroring the opening order.
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

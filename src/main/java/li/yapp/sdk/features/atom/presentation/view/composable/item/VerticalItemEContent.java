/*
 * Renders a full-width column of three AtomText elements from a VerticalItemEViewBlueprint, as a
 * Compose content lambda called with a Composer and changed flags. When skipping is allowed it
 * returns at once. Otherwise it opens nested groups and creates or reuses a single layout node
 * whose column policy stacks children from the top. It updates only the changed node properties,
 * emits the three texts as children and closes node and groups in reverse order. The blueprint is
 * captured at construction and is the only state the lambda reads.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.ComposablesKt;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.layout.MeasurePolicy;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VerticalItemEContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final VerticalItemEViewBlueprint blueprint;

    public VerticalItemEContent(VerticalItemEViewBlueprint blueprint) {
        super(2);
        this.blueprint = blueprint;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        // Nothing changed and the composer may skip: reuse the previous output
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            // Masking with 0xb turns 2 and 6 into 2, which allows this skip. A value of 3 leaves
            // bit 0 set, so the full body runs.
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // The modifier fills the incoming width and sizes the height to the content, centred
            // vertically. With unbounded=false, the content is kept within the incoming maximum
            // height.
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.wrapContentHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), androidx.compose.ui.Alignment.Companion.getCenterVertically(), false);
            // The group opened here is closed by the last endReplaceableGroup() call at the end of this branch;
            // starts and ends must stay paired or the slot table desynchronises.
            composer.startReplaceableGroup(-483455358);
            // Children are placed top to bottom against the start edge. The policy is computed
            // before the node exists so that it can be checked against the remembered policy
            // below.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Composed elements of the modifier chain are resolved against this composer before
            // the chain reaches the node.
            androidx.compose.ui.Modifier materializer = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            // The node can be built only under an Applier. Otherwise invalidApplier() reports the
            // error and this call goes no further.
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // When this position is new, a node is created from the constructor. Otherwise the
            // node from the previous composition is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // Each of the four blocks writes to the node only when inserting or when its value
            // differs from the one remembered in the next slot. The blocks consume these slots in
            // sequence, so moving one would compare it against another value's slot.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), measurePolicy)) {
                composer.updateRememberedValue(measurePolicy);
                composer.apply(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            }
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositionContext)) {
                composer.updateRememberedValue(compositionContext);
                composer.apply(compositionContext, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            }
            Function2<ComposeUiNode, Integer, kotlin.Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The int hash is boxed for the equality test, for storage in the slot and for the
            // node setter.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                composer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                composer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), materializer)) {
                composer.updateRememberedValue(materializer);
                composer.apply(materializer, ComposeUiNode.Companion.getSetModifier());
            }
            composer.startReplaceableGroup(2058660585);
            VerticalItemEViewBlueprint blueprint = this.blueprint;
            // Every text spans the full width and uses its own blueprint margin as inner padding;
            // the trailing 0, 0 pass no changed or default flags.
            AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), blueprint.getTextView1Margin()), blueprint.getText1Appearance(), blueprint.getText1(), composer, 0, 0);
            AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), blueprint.getTextView2Margin()), blueprint.getText2Appearance(), blueprint.getText2(), composer, 0, 0);
            // The third text is placed last, below the second, because the column policy follows
            // call order.
            AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), blueprint.getTextView3Margin()), blueprint.getText3Appearance(), blueprint.getText3(), composer, 0, 0);
            composer.endReplaceableGroup();
            // This closes the node opened earlier. The next two calls close the outer groups in
            // reverse order of opening.
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return kotlin.Unit.INSTANCE;
    }
}

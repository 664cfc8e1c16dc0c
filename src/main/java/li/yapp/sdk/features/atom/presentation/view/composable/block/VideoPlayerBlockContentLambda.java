/*
 * Lays out a video-player block as a full-width box sized by the blueprint's video aspect ratio,
 * drawing the video element inside once the player state holds a player. The inline Box code
 * creates or reuses the layout node. It pushes the measure policy, composition locals, key hash
 * and modifier only when inserting or when each differs from its remembered copy. When a player
 * exists, a remembered active flag and the container's scrolling flag key an effect that starts or
 * pauses playback.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposablesKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.EffectsKt;

import androidx.compose.ui.layout.MeasurePolicy;

import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerStateKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class VideoPlayerBlockContentLambda extends Lambda implements Function3 {
    public final VideoPlayerBlockViewBlueprint $blueprint;
    public final MutableState<androidx.media3.exoplayer.ExoPlayer> $playerState$delegate;

    public VideoPlayerBlockContentLambda(VideoPlayerBlockViewBlueprint videoPlayerBlockViewBlueprint, MutableState<androidx.media3.exoplayer.ExoPlayer> playerState) {
        super(3);
        this.$blueprint = videoPlayerBlockViewBlueprint;
        this.$playerState$delegate = playerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.foundation.layout.BoxScope containerScope, androidx.compose.runtime.Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(containerScope, "$this$AtomContainer");
        // Mask 81 leaves out the scope's own bits. For example, changed 16 gives 16 and can skip
        // when the composer allows, while changed 0 always composes.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            VideoPlayerBlockViewBlueprint videoPlayerBlockViewBlueprint = this.$blueprint;
            // For example, a width ratio of 2.0 makes a 360 dp wide box 180 dp tall.
            androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(fillWidth,
                    videoPlayerBlockViewBlueprint.getAppearance().getVideoAspectRatio().getWidthRatio(), false);
            // Box that holds the video at the configured aspect ratio
            composer.startReplaceableGroup(733328855);
            // Children align top-start and minimum constraints are not passed on. The remembered
            // policy lets the node update below run only when it changes.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The key hash, locals and materialized modifier are gathered before the node opens
            // because they are compared and written to it right after.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            androidx.compose.ui.Modifier skippableContent = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
            // The node is built only under an Applier; otherwise invalidApplier is called before
            // any node work.
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition a node is created from the factory; on recomposition the
            // existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Each of the four updates compares against its remembered copy, so unchanged values
            // cost no apply call, while inserting always writes because a new node has nothing
            // set.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), measurePolicy)) {
                composer.updateRememberedValue(measurePolicy);
                composer.apply(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            }
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), localMap)) {
                composer.updateRememberedValue(localMap);
                composer.apply(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            }
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                composer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                composer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), skippableContent)) {
                composer.updateRememberedValue(skippableContent);
                composer.apply(skippableContent, ComposeUiNode.Companion.getSetModifier());
            }
            composer.startReplaceableGroup(2058660585);
            // While this returns null, only the empty sized box is drawn.
            androidx.media3.exoplayer.ExoPlayer player = VideoPlayerKt._access$VideoPlayer$lambda$0(this.$playerState$delegate);
            composer.startReplaceableGroup(1528396660);
            if (player != null) {
                composer.startReplaceableGroup(-105070375);
                Object cachedActiveState = composer.rememberedValue();
                Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                if (cachedActiveState == empty) {
                    // The flag is remembered with no keys, so it starts false and survives
                    // recompositions, and playback waits until the callback sets it true.
                    cachedActiveState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(cachedActiveState);
                }
                MutableState isActiveState = (MutableState) cachedActiveState;
                composer.endReplaceableGroup();
                androidx.compose.ui.Modifier videoModifier = androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f),
                        videoPlayerBlockViewBlueprint.getAppearance().getVideoAspectRatio().getWidthRatio(), false);
                composer.startReplaceableGroup(-105070058);
                Object cachedCallback = composer.rememberedValue();
                if (cachedCallback == empty) {
                    // The callback is remembered once and always writes to the same remembered
                    // flag, so the two stay paired for this slot's lifetime.
                    cachedCallback = new VideoActiveChangedLambda(isActiveState);
                    composer.updateRememberedValue(cachedCallback);
                }
                Function1 onActiveChanged = (Function1) cachedCallback;
                composer.endReplaceableGroup();
                // The video modifier repeats the box's full-width aspect-ratio sizing and chains
                // the active-change callback onto it.
                AtomVideoKt.AtomVideo(VideoPlayerKt._access$onActiveChanged(videoModifier, onActiveChanged), player,
                        videoPlayerBlockViewBlueprint.getAppearance().getPlaceholder(), videoPlayerBlockViewBlueprint.getPlaceholderImageUri(), composer, 4160);
                videoPlayerBlockViewBlueprint.getAppearance().getFullScreenButtonHidden();
                videoPlayerBlockViewBlueprint.getAppearance().getSoundButtonHidden();
                // The scrolling flag is read at composition and captured by value in the effect,
                // so each coroutine sees the value from the composition that launched it. A change
                // in either key cancels the running effect and starts a new one.
                boolean scrollInProgress = ((AtomScrollableContainerState) composer.consume(AtomScrollableContainerStateKt.getLocalAtomScrollableContainerState()))
                        .isScrollInProgress();
                // Restart playback handling whenever visibility or scrolling changes
                EffectsKt.LaunchedEffect(((Boolean) isActiveState.getValue()).booleanValue(), scrollInProgress,
                        new VideoPlayerSuspendLambda(scrollInProgress, player, isActiveState, null), composer, 0);
            }
            // Groups close innermost first: the player group, the content group, the node, then
            // the two outer Box groups, mirroring the starts above.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
    }
}

package li.yapp.sdk.features.atom.presentation.view.composable.block;

import androidx.activity.p_2;
import androidx.appcompat.widget.c1_2;
import androidx.compose.ui.node.e_2$a;

import cn.l_2;
import cn.q_2;

import dn.k_2;
import dn.m_2;

import app.codec2.cb_2;

import h1.b3_2;
import h1.f2_2;
import h1.j_2$a_2$a;
import h1.u1_2;
import h1.y0_2;

import l2.b0_2;

import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerStateKt;

import n2.e_2$a_2$a;

import om.r_2;

/**
 * Draws the video block: a box at the configured aspect ratio, with the player and its playback
 * effect inside it once a player exists.
 */
public final class VideoPlayerBlockContentLambda extends m_2 implements q_2 {
    public final VideoPlayerBlockViewBlueprint $blueprint;
    public final u1_2<p5.m_2> $playerState$delegate;

    public VideoPlayerBlockContentLambda(VideoPlayerBlockViewBlueprint videoPlayerBlockViewBlueprint, u1_2<p5.m_2> playerState) {
        super(3);
        this.$blueprint = videoPlayerBlockViewBlueprint;
        this.$playerState$delegate = playerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((w0.h_2) obj, (h1.j_2) obj2, ((Number) obj3).intValue());
        return r_2.a;
    }

    public final void invoke(w0.h_2 containerScope, h1.j_2 composer, int changed) {
        k_2.f(containerScope, "$this$AtomContainer");
        // Skips only when the caller marks the scope unchanged and the composer allows skipping.
        if ((changed & 81) != 16 || !composer.s()) {
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_2.c;
            androidx.compose.ui.e_2 fillWidth = androidx.compose.foundation.layout.g_2.d(modifierCompanion);
            VideoPlayerBlockViewBlueprint videoPlayerBlockViewBlueprint = this.$blueprint;
            androidx.compose.ui.e_2 boxModifier = androidx.compose.foundation.layout.b_2.a(fillWidth,
                    videoPlayerBlockViewBlueprint.getAppearance().getVideoAspectRatio().getWidthRatio());
            // Box that holds the video at the configured aspect ratio
            composer.e(733328855);
            b0_2 measurePolicy = w0.f_2.c(t1.a_2.a_3.a, false, composer);
            composer.e(-1323940314);
            int compositeKeyHash = cb_2.o(composer);
            f2_2 localMap = composer.z();
            e_2$a nodeFactory = n2.e_2.a_2.b_4;
            o1.a_2 skippableContent = l2.q_2.b(boxModifier);
            // The box node can only be inserted into a composer whose applier is of the expected
            // node type; any other applier fails at this point.
            if (!(composer.u() instanceof h1.d_2)) {
                cb_2.p();
                throw null;
            }
            composer.r();
            // A new node is created during insertion; otherwise the existing node is reused.
            if (composer.k()) {
                composer.x(nodeFactory);
            } else {
                composer.A();
            }
            be.a_2.p(composer, measurePolicy, n2.e_2.a_2.f_4);
            be.a_2.p(composer, localMap, n2.e_2.a_2.e_4);
            e_2$a_2$a setCompositeKeyHash = n2.e_2.a_2.i;
            // The composite key hash is written only on insertion or when the stored value
            // differs.
            if (composer.k() || !k_2.a(composer.f(), compositeKeyHash)) {
                c1_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            skippableContent.invoke(new b3_2(composer), composer, Integer.valueOf(0));
            composer.e(2058660585);
            p5.m_2 player = VideoPlayerKt._access$VideoPlayer$lambda$0(this.$playerState$delegate);
            composer.e(1528396660);
            // Nothing is drawn inside the box until a player has been set in the player state.
            if (player != null) {
                composer.e(-105070375);
                Object cachedActiveState = composer.f();
                j_2$a_2$a empty = h1.j_2.a_2.a;
                // Visibility starts as false and is remembered across recompositions, so playback
                // waits for the first visibility report.
                if (cachedActiveState == empty) {
                    cachedActiveState = p_2.I(Boolean.FALSE);
                    composer.B(cachedActiveState);
                }
                u1_2 isActiveState = (u1_2) cachedActiveState;
                composer.F();
                androidx.compose.ui.e_2 videoModifier = androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.g_2.d(modifierCompanion),
                        videoPlayerBlockViewBlueprint.getAppearance().getVideoAspectRatio().getWidthRatio());
                composer.e(-105070058);
                Object cachedCallback = composer.f();
                if (cachedCallback == empty) {
                    cachedCallback = new VideoActiveChangedLambda(isActiveState);
                    composer.B(cachedCallback);
                }
                l_2 onActiveChanged = (l_2) cachedCallback;
                composer.F();
                AtomVideoKt.AtomVideo(VideoPlayerKt._access$onActiveChanged(videoModifier, onActiveChanged), player,
                        videoPlayerBlockViewBlueprint.getAppearance().getPlaceholder(), videoPlayerBlockViewBlueprint.getPlaceholderImageUri(), composer, 4160);
                // These two getters are read but their results are discarded.
                videoPlayerBlockViewBlueprint.getAppearance().getFullScreenButtonHidden();
                videoPlayerBlockViewBlueprint.getAppearance().getSoundButtonHidden();
                boolean scrollInProgress = ((AtomScrollableContainerState) composer.v(AtomScrollableContainerStateKt.getLocalAtomScrollableContainerState()))
                        .isScrollInProgress();
                // Restart playback handling whenever visibility or scrolling changes
                y0_2.d(((Boolean) isActiveState.getValue()).booleanValue(), scrollInProgress,
                        new VideoPlayerSuspendLambda(scrollInProgress, player, isActiveState, null), composer);
            }
            // These end calls close the groups and the node in the reverse order they were opened;
            // changing the order or count corrupts the composition.
            composer.F();
            composer.F();
            composer.G();
            composer.F();
            composer.F();
        } else {
            composer.w();
        }
    }
}

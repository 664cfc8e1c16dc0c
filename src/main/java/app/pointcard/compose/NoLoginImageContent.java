/*
 * Content slot for an asynchronously loaded no-login image, called with the image scope, a
 * Composer and changed flags. It builds one shadowed, rounded-corner modifier from the image's
 * appearance, then chooses what to draw from the painter's state: nothing while Empty, a
 * placeholder while Loading, the loaded image on Success, and a no-image box on Error. Each branch
 * opens and closes its own replaceable group so the composer can tell the cases apart across
 * recompositions.
 */
package app.pointcard.compose;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectionModeKt;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.draw.ShadowKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomNoImageKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.ColorKt;

import coil.compose.SubcomposeAsyncImageScope;

public final class NoLoginImageContent extends Lambda implements Function3 {
    public final PointCardBlockViewBlueprint.Item.NoLogin.Image image;

    public NoLoginImageContent(PointCardBlockViewBlueprint.Item.NoLogin.Image image) {
        super(3);
        this.image = image;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        SubcomposeAsyncImageScope scope = (SubcomposeAsyncImageScope) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        // When the caller has not supplied the scope's change state (bits 0xe all clear), it is
        // worked out here: 4 if the composer sees the scope as changed, 2 if not.
        if ((changed & 0xe) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // Drawing is skipped only when the masked flags are exactly 18 and the composer is
        // skipping; for example, incoming flags 0 with an unchanged scope become 2, and 2 & 0x5b
        // is 2, so that case is still drawn.
        if ((changed & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            PointCardBlockViewBlueprint.Item.NoLogin.Image image = this.image;
            // Elevation sets the shadow depth, and the corner radius is turned into pixels by
            // multiplying its Dp value by the LocalDensity density, e.g. 8 dp at density 2.0 gives
            // 16 px; the trailing true clips the content to that shape.
            Modifier imageModifier = ShadowKt.shadow(modifier, Dp.getComposeDp_D9Ej5fM(image.getAppearance().getElevation_La96OBg()),
                    androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(Dp.getComposeDp_D9Ej5fM(image.getAppearance().getCornerRadius_La96OBg()) * ((androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity())).getDensity()), true);
            // Picks what to draw from the current state of the image request
            coil.compose.AsyncImagePainter.State state = (coil.compose.AsyncImagePainter.State) scope.getPainter().getState();
            // Empty draws nothing but still opens and closes its own group.
            if (Intrinsics.areEqual(state, coil.compose.AsyncImagePainter.State.Empty.INSTANCE)) {
                composer.startReplaceableGroup(-1776433137);
                composer.endReplaceableGroup();
            } else if (state instanceof coil.compose.AsyncImagePainter.State.Loading) {
                composer.startReplaceableGroup(-1776433078);
                // When LocalInspectionMode is true, the no-image box is drawn in place of the
                // loading placeholder.
                if ((Boolean) composer.consume(InspectionModeKt.getLocalInspectionMode())) {
                    composer.startReplaceableGroup(-1776433023);
                    AtomNoImageKt.AtomNoImage_3IgeMak(imageModifier, ColorKt.Color(image.getAppearance().getNoImageBackgroundColor()),
                            image.getAspectRatio(), composer, 0, 0);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-1776432681);
                    // Outside inspection mode, loading reserves space with a full-width Spacer
                    // whose aspect ratio is the image's width ratio; a ratio of 2.0 on a 300 px
                    // width gives a 150 px tall area.
                    androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f),
                            image.getAspectRatio().getWidthRatio(), false), composer, 0);
                    composer.endReplaceableGroup();
                }
                composer.endReplaceableGroup();
            } else if (state instanceof coil.compose.AsyncImagePainter.State.Success) {
                composer.startReplaceableGroup(-1776432331);
                // On Success the loaded painter is drawn with the shared shadow modifier; only the
                // scope bits of changed (mask 0xe) are forwarded, and the remaining arguments are
                // left as null or zero.
                coil.compose.SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(scope, imageModifier, null, null, null, null, 0.0F, null, composer, changed & 0xe, 126);
                composer.endReplaceableGroup();
            } else if (state instanceof coil.compose.AsyncImagePainter.State.Error) {
                composer.startReplaceableGroup(-1776432163);
                // On Error the same no-image box used in inspection mode is drawn, with the
                // appearance's no-image background color and the image's aspect ratio.
                AtomNoImageKt.AtomNoImage_3IgeMak(imageModifier, ColorKt.Color(image.getAppearance().getNoImageBackgroundColor()),
                        image.getAspectRatio(), composer, 0, 0);
                composer.endReplaceableGroup();
            } else {
                // Any other painter state draws nothing.
                composer.startReplaceableGroup(-1776431916);
                composer.endReplaceableGroup();
            }
        }
        return Unit.INSTANCE;
    }
}

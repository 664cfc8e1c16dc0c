/*
 * Turns a type projection into text with the captured descriptor renderer. Star projections become
 * "*", invariant projections render as the bare type, and any other projection puts its variance
 * and a space before the rendered type.
 */
package renderer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class ProjectionRenderer extends Lambda implements Function1 {
    public final DescriptorRendererImpl $tmp0;

    public ProjectionRenderer(DescriptorRendererImpl descriptorRendererImpl) {
        super(1);
        this.$tmp0 = descriptorRendererImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        TypeProjection typeProjection = (TypeProjection) obj;
        Intrinsics.checkNotNullParameter(typeProjection, "it");
        // Star projections are handled first, so their type is never rendered.
        if (typeProjection.isStarProjection()) {
            return "*";
        }
        KotlinType type = typeProjection.getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        String renderedType = this.$tmp0.renderType(type);
        if (typeProjection.getProjectionKind() == Variance.INVARIANT) {
            return renderedType;
        }
        // Example: a non-invariant projection over a type that renders as String yields the
        // variance's string form, then a space, then String.
        return typeProjection.getProjectionKind() + " " + renderedType;
    }
}

/*
 * Adapts the captured descriptor renderer's renderType to a one-argument function that returns the
 * text it produces for each KotlinType passed in.
 */
package renderer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TypeRenderer extends Lambda implements Function1 {
    public final DescriptorRendererImpl renderer;

    public TypeRenderer(DescriptorRendererImpl descriptorRendererImpl) {
        super(1);
        this.renderer = descriptorRendererImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        KotlinType kotlinType = (KotlinType) obj;
        // A null argument throws here before it reaches the renderer.
        Intrinsics.checkNotNull(kotlinType);
        return this.renderer.renderType(kotlinType);
    }
}

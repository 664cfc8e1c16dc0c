/*
 * Wraps a simple type and reports its own attributes instead of the wrapped type's. Other behavior
 * comes from the delegating base class.
 */
package types;

import dn.k_2;

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType;
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

/** A delegating type that carries its own attributes. */
public final class AttributedSimpleType extends DelegatingSimpleTypeImpl {
    /** The attributes reported instead of the delegate's. */
    public final TypeAttributes attributes;

    public AttributedSimpleType(SimpleType delegate, TypeAttributes attributes) {
        super(delegate);
        k_2.f(delegate, "delegate");
        k_2.f(attributes, "attributes");
        this.attributes = attributes;
    }

    @Override
    public final TypeAttributes getAttributes() {
        return this.attributes;
    }

    /**
     * A swapped delegate gets a new wrapper carrying these same attributes, so the override
     * survives the swap; a null delegate fails the check.
     */
    @Override
    public final DelegatingSimpleType replaceDelegate(SimpleType delegate) {
        k_2.f(delegate, "delegate");
        return new AttributedSimpleType(delegate, attributes);
    }
}

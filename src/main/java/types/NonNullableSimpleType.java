/*
 * Wraps a simple type so that isMarkedNullable always reports false, whatever the wrapped type
 * says. replaceDelegate puts any new delegate in the same wrapper, so the override survives a
 * swap.
 */
package types;

import dn.k_2;

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType;
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

/** A delegating type that is never marked nullable. */
public final class NonNullableSimpleType extends DelegatingSimpleTypeImpl {
    public NonNullableSimpleType(SimpleType delegate) {
        super(delegate);
        k_2.f(delegate, "delegate");
    }

    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final DelegatingSimpleType replaceDelegate(SimpleType delegate) {
        k_2.f(delegate, "delegate");
        return new NonNullableSimpleType(delegate);
    }
}

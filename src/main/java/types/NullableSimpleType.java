/*
 * Wraps a simple type so that isMarkedNullable always reports true, whatever the wrapped type
 * says. replaceDelegate builds the same wrapper around a new delegate, so the override stays in
 * place.
 */
package types;

import dn.k_2;

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType;
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

/** An adapter to mark a type as nullable. */
public final class NullableSimpleType extends DelegatingSimpleTypeImpl {
    public NullableSimpleType(SimpleType delegate) {
        super(delegate);
        k_2.f(delegate, "delegate");
    }

    @Override
    public final boolean isMarkedNullable() {
        return true;
    }

    @Override
    public final DelegatingSimpleType replaceDelegate(SimpleType delegate) {
        k_2.f(delegate, "delegate");
        return new NullableSimpleType(delegate);
    }
}

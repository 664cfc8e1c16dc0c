/*
 * Builds an error message for a set of types that should not be empty. invoke adds a fixed prefix
 * to the string that CollectionsKt.Q returns for the set.
 */
package reflect.types;

import cn.Function0;

import dn.Lambda;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;

import pm.CollectionsKt;

public final class EmptyInputTypesMessage extends Lambda implements Function0 {
    public final Set<SimpleType> $types;

    @Override
    public final Object invoke() {
        return "This collections cannot be empty! input types: ".concat(CollectionsKt.Q((Iterable<? extends Object>)this.$types, null, null, null, null, 63));
    }

    /**
     * Only a reference to the set is kept, and it is read when invoke runs, so later changes to
     * the set show up in the message.
     */
    public EmptyInputTypesMessage(LinkedHashSet linkedHashSet) {
        super(0);
        this.$types = (Set<SimpleType>) linkedHashSet;
    }
}

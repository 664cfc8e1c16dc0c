/*
 * Wraps TypeIntersector's isStrictSupertype as a two-argument function object. invoke does not
 * call the method on the receiver directly; it passes the receiver, cast to TypeIntersector, along
 * with both types to the static accessor and boxes the result.
 */
package reflect.types;

import cn.Function2;

import dn.FunctionReference;
import dn.Reflection;

import kn.KDeclarationContainer;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector;

public final class IsStrictSupertypeRef extends FunctionReference implements Function2<KotlinType, KotlinType, Boolean> {
    /**
     * The receiver is typed Object here, but invoke casts it to TypeIntersector, so any other
     * object fails with ClassCastException only when invoke runs.
     */
    public IsStrictSupertypeRef(Object obj) {
        super(2, obj);
    }

    @Override
    public final String getName() {
        return "isStrictSupertype";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TypeIntersector.class);
    }

    @Override
    public final String getSignature() {
        return "isStrictSupertype(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z";
    }

    @Override
    public final Boolean invoke(KotlinType p0, KotlinType p1) {
        return Boolean.valueOf(TypeIntersector._access$isStrictSupertype((TypeIntersector) this.receiver, p0, p1));
    }
}

/*
 * Wraps NewKotlinTypeCheckerImpl.equalTypes as a two-argument function object, so it can be passed
 * wherever a Function2 of two types to Boolean is expected. invoke passes both types to the
 * checker given at construction and boxes the boolean result.
 */
package reflect.types;

import cn.Function2;

import dn.FunctionReference;
import dn.Reflection;

import kn.KDeclarationContainer;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl;

public final class EqualTypesRef extends FunctionReference implements Function2<KotlinType, KotlinType, Boolean> {
    /**
     * The 2 is the arity, and obj becomes the receiver that invoke casts back to the checker.
     */
    public EqualTypesRef(NewKotlinTypeCheckerImpl obj) {
        super(2, obj);
    }

    @Override
    public final String getName() {
        return "equalTypes";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(NewKotlinTypeCheckerImpl.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor: two KotlinType parameters and Z, a boolean return.
        return "equalTypes(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z";
    }

    @Override
    public final Boolean invoke(KotlinType p0, KotlinType p1) {
        return Boolean.valueOf(((NewKotlinTypeCheckerImpl) this.receiver).equalTypes(p0, p1));
    }
}

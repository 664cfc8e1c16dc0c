/*
 * Computes on demand the erased upper bound of a Java type parameter. Each call builds type
 * attributes from the captured ones, taking the default type from the type constructor's
 * declaration and the raw flag from the Java classifier type. It then asks the resolver's
 * upper-bound eraser for the result. Nothing is cached here, so every invoke repeats the work.
 */
package app.types;

import cn.Function0;

import dn.Lambda;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser;

public final class ErasedBoundProvider extends Lambda implements Function0 {
    public final JavaTypeAttributes attributes;
    public final TypeConstructor constructor;
    public final JavaTypeResolver resolver;
    public final JavaClassifierType type;
    public final TypeParameterDescriptor typeParameter;

    public ErasedBoundProvider(JavaTypeResolver resolver, TypeParameterDescriptor typeParameter, JavaTypeAttributes attributes, TypeConstructor constructor, JavaClassifierType javaClassifierType) {
        super(0);
        this.resolver = resolver;
        this.typeParameter = typeParameter;
        this.attributes = attributes;
        this.constructor = constructor;
        this.type = javaClassifierType;
    }

    @Override
    public final Object invoke() {
        TypeParameterUpperBoundEraser typeParameterUpperBoundEraser = this.resolver.d;
        JavaTypeAttributes javaTypeAttributes = this.attributes;
        ClassifierDescriptor declarationDescriptor = this.constructor.getDeclarationDescriptor();
        // If the constructor has no declaration descriptor, null is passed to withDefaultType. The
        // raw flag follows type.isRaw() in both cases.
        return typeParameterUpperBoundEraser.getErasedUpperBound(this.typeParameter, javaTypeAttributes.withDefaultType(declarationDescriptor != null ? declarationDescriptor.getDefaultType() : null).markIsRaw(this.type.isRaw()));
    }
}

/*
 * A mutable two-receiver property whose setter object is built on first request rather than in the
 * constructor. The constructor registers a lazy holder fed by SetterFactory, getSetter reads that
 * holder, and the nested Setter's invoke reads the same holder again, so every path reaches the
 * one stored Setter.
 */
package reflect;

import cn.Function3;
import kn.KMutableProperty2;
import kn.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import om.Lazy;
import om.LazyThreadSafetyMode;
import om.Unit;
import pc.LazyKt;

public final class ReflectiveProperty<D, E, V> extends PropertyImpl<D, E, V> implements KMutableProperty2 {
    /**
     * Created in the constructor with PUBLICATION mode and SetterFactory as initializer; read by
     * both getSetter and Setter.invoke.
     */
    public final Lazy<Setter<D, E, V>> setterLazy;

    /**
     * Setter object for the owning property; getProperty and getOwner both return that property.
     */
    public static final class Setter<D, E, V> extends PropertyAccessor.SetterBase<V> implements Function3 {
        public final ReflectiveProperty<D, E, V> property;

        public Setter(final ReflectiveProperty<D, E, V> property) {
            this.property = property;
        }

        @Override
        public final KProperty getProperty() {
            return this.property;
        }

        @Override
        public final Object invoke(final Object receiver1, final Object receiver2, final Object value) {
            // Delegates to call on the setter kept in the property's lazy holder, passing both
            // receivers then the value, and reports Unit.INSTANCE as the result.
            this.property.setterLazy.getValue().call(receiver1, receiver2, value);
            return Unit.INSTANCE;
        }

        @Override
        public final PropertyAccessor getOwner() {
            return this.property;
        }
    }

    public ReflectiveProperty(final DeclarationContainer container, final PropertyDescriptor descriptor) {
        super(container, descriptor);
        // The raw cast lets the factory take this property with Object type arguments whatever D,
        // E and V are.
        this.setterLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                new SetterFactory((ReflectiveProperty<Object, Object, Object>) (ReflectiveProperty) this));
    }

    @Override
    public final KMutableProperty2.Setter getSetter() {
        return this.setterLazy.getValue();
    }
}

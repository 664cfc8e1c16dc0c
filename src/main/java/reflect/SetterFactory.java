package reflect;

import cn.Function0;
import dn.Lambda;

// Builds the setter for the owning property on first access.
public final class SetterFactory extends Lambda implements Function0 {
    public final ReflectiveProperty<Object, Object, Object> owner;

    public SetterFactory(final ReflectiveProperty<Object, Object, Object> owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new Setter; the owning lazy keeps only one.
        return new ReflectiveProperty.Setter<>(this.owner);
    }
}

/*
 * Delegate storage for one property value. getValue returns the stored value. setValue calls the
 * overridable beforeChange hook and then overwrites the value. The hook returns nothing, so it
 * cannot stop a change.
 */
package property;

import kn.k_2;

/**
 * 値を保持し、変更前にbeforeChangeを呼び出すプロパティ
 */
public abstract class ObservableProperty<V> implements ReadWriteProperty<Object, V> {
    public V value;

    public ObservableProperty(V initialValue) {
        this.value = initialValue;
    }

    public void beforeChange(k_2 property) {
        dn.k_2.f(property, "property");
    }

    @Override
    public V getValue(Object thisRef, k_2<?> property) {
        dn.k_2.f(property, "property");
        return value;
    }

    @Override
    public void setValue(Object thisRef, k_2<?> property, V value) {
        dn.k_2.f(property, "property");

        // The hook runs before the assignment, so an override reading value still sees the old
        // one.
        beforeChange(property);

        this.value = value;
    }

    @Override
    public String toString() {
        return "ObservableProperty(value=" + value + ")";
    }
}

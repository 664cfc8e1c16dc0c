/*
 * Adds a setter to the read-only delegate contract; ObservableProperty implements both methods.
 */
package property;

import kn.k_2;

/**
 * 読み書き可能なプロパティ（getValue, setValueに相当する。）
 */
public interface ReadWriteProperty<T, V> extends ReadOnlyProperty<T, V> {
    @Override
    V getValue(T thisRef, k_2<?> property);

    void setValue(T thisRef, k_2<?> property, V value);
}

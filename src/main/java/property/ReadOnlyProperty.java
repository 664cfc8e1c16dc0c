/*
 * Getter contract for a delegated property, given the owner object and the property's descriptor.
 */
package property;

import kn.k_2;

/**
 * 読み取り専用プロパティ（getValueに相当する。）
 */
public interface ReadOnlyProperty<T, V> {
    V getValue(T thisRef, k_2<?> property);
}

/*
 * Wraps a non-null Boolean as a script runtime value and exposes two native methods, looked up by
 * name in one map shared by all instances. The map is built once when the class loads and cannot
 * be changed afterwards. Callers are expected to check hasNativeMethod before calling
 * getNativeMethod, which throws for any other name.
 */
package app.task;

import checks.Checks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class BooleanValue extends RuntimeValue {
    public static final Map NATIVE_METHODS;
    public final Boolean value;

    static {
        HashMap hashMap = new HashMap();
        hashMap.put("hasOwnProperty", HasOwnPropertyFunction.INSTANCE);
        hashMap.put("toString", new CoreFunction(3));
        NATIVE_METHODS = Collections.unmodifiableMap(hashMap);
    }

    public BooleanValue(Boolean bool) {
        // Rejecting null here lets equals, getValue and toString use the wrapped Boolean without
        // null checks.
        Checks.checkNotNull(bool);
        this.value = bool;
    }

    @Override
    public final NativeFunction getNativeMethod(String str) {
        // Any name other than hasOwnProperty or toString is an IllegalStateException rather than a
        // null return.
        if (hasNativeMethod(str)) {
            return (NativeFunction) NATIVE_METHODS.get(str);
        }
        throw new IllegalStateException(android.support.v4.media.b_2.f("Native Method ", str, " is not defined for type BooleanWrapper."));
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BooleanValue) {
            // Equality follows the wrapped Boolean, so two separate instances that both wrap true
            // are equal.
            return ((BooleanValue) obj).value.equals(this.value);
        }
        return false;
    }

    @Override
    public final boolean hasNativeMethod(String str) {
        return NATIVE_METHODS.containsKey(str);
    }

    @Override
    public final String toString() {
        return this.value.toString();
    }
}

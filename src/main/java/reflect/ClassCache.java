/*
 * Pairs a per-Class compute function with an empty concurrent map from Class to value; the
 * constructor only stores the function and creates the map.
 */
package reflect;

import androidx.datastore.preferences.protobuf.Cache;
import cn.Function1;

import java.util.concurrent.ConcurrentHashMap;

public final class ClassCache<V> extends Cache {
    public final Function1<Class<?>, V> computeFn;
    public final ConcurrentHashMap<Class<?>, V> cache;

    public ClassCache(Function1<? super Class<?>, ? extends V> compute) {
        super();
        // The raw double cast narrows the wildcard function type to the field's exact type without
        // a compile error.
        computeFn = (Function1<Class<?>, V>) (Function1) compute;
        cache = new ConcurrentHashMap<>();
    }
}

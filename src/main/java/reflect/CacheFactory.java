/*
 * Hands out ClassCache instances built around a caller-supplied compute function. The static
 * initializer tries to load java.lang.ClassValue by name when this class initializes, and any
 * throwable from that lookup is caught rather than failing class initialization.
 */
package reflect;

import cn.Function1;
import om.Result;
import om.ResultKt;

public final class CacheFactory {

    // Probes for java.lang.ClassValue; the outcome is computed but not kept.
    static {
        Object probe;
        try {
            probe = Class.forName("java.lang.ClassValue");
        } catch (Throwable e) {
            probe = ResultKt.createFailure(e);
        }
        if (!(probe instanceof Result.Failure)) {
            Class loaded = (Class) probe;
            probe = Boolean.TRUE;
        }
        Boolean fallback = Boolean.FALSE;
        ((Boolean) (probe instanceof Result.Failure ? fallback : probe)).booleanValue();
    }

    /**
     * Each call builds a new ClassCache with its own empty map, so separate callers never share
     * cached entries.
     */
    public static final ClassCache createCache(Function1 compute) {
        return new ClassCache<>(compute);
    }
}

/*
 * Returns the calling thread's own Random, so different threads get different instances and do not
 * contend on one generator.
 */
package util.random;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomSource {
    public final RandomThreadLocal threadLocal = new RandomThreadLocal();

    @Override
    public final Random getRandom() {
        Object obj = this.threadLocal.get();
        return (Random) obj;
    }
}

/*
 * Keeps one shared counter per caller name: computeIfAbsent creates each counter once, and
 * incrementAndGet bumps it without a lock.
 */
package tracking;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the calls of the login service's public methods, by calling method.
 */
public final class CallTracker {
    public static final ConcurrentHashMap<String, AtomicInteger> calls = new ConcurrentHashMap<>();

    private CallTracker() {
    }

    public static void trackCall() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // stack[0] is trackCall itself, so stack[1] is its caller, keyed like Foo.bar; if the VM
        // gives no such frame, the key is ?.
        String caller = stack.length > 1 ? stack[1].getClassName() + "." + stack[1].getMethodName() : "?";
        calls.computeIfAbsent(caller, k -> new AtomicInteger()).incrementAndGet();
    }
}

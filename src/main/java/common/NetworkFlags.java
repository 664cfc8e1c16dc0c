/*
 * One mutable static flag, true by default; the private constructor forbids instances.
 */
package common;

/**
 * Whether the analytics may read the network state.
 */
public final class NetworkFlags {
    public static Boolean enabled = Boolean.TRUE;

    private NetworkFlags() {
    }
}

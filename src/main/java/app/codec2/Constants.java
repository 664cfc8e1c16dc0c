/*
 * Holds one integer constant, set to zero in the static initializer.
 */
package app.codec2;

import java.util.HashMap;

public final class Constants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new HashMap<>();
    }
}

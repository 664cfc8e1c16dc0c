/*
 * Holds a constant zero and, when loaded, fetches a logger named after this class.
 */
package app.codec2;

import java.util.logging.Logger;

public final class Logging {
    public static final int ZERO;

    static {
        ZERO = 0;
        Logger.getLogger(Logging.class.getName());
    }
}

/*
 * Holds one shared SuppressorImpl, created when this class is first initialised.
 */
package app.errors;

import app.compat.SuppressorImpl;

public final class SuppressorHolder {
    public static final SuppressorImpl instance = new SuppressorImpl();
}

/*
 * Declares nothing, so instances hold no values and add no methods.
 */
package app.codec2;

public final class EmptyOptions {}

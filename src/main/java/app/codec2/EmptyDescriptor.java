/*
 * Memberless final class, so any use depends on its type and identity.
 */
package app.codec2;

public final class EmptyDescriptor {}

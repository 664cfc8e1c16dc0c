/*
 * Final class with no members, usable only by its type or identity.
 */
package app.codec2;

public final class EmptyMarker {}

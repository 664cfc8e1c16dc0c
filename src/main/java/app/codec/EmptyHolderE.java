/*
 * Final class with no fields, methods or constructors of its own.
 */
package app.codec;

public final class EmptyHolderE {
}

/*
 * Declares a single contract for objects that report an integer size.
 */
package app.codec2;

public interface Sized {
    int getSize();
}

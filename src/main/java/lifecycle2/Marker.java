/*
 * An empty generic interface that declares no methods.
 */
package lifecycle2;

public interface Marker<E> {
}

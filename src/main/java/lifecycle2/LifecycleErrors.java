/*
 * Shared Rx-style helpers for lifecycle binding: a predicate that reads its input as a boolean,
 * and an error mapper that lets only the not-bound exception through as a value.
 */
package lifecycle2;

import ll.Function;
import ll.Predicate;
import zl.Exceptions;

public final class LifecycleErrors {

    public static final Predicate truthPredicate = new Predicate() {
        @Override
        public final boolean test(final Object value) throws Exception {
            // Unboxing cast: a null value throws NullPointerException and a non-Boolean throws
            // ClassCastException, so callers must feed it Boolean items only.
            return (boolean) value;
        }
    };

    // Turns a LifecycleNotBoundException into true and rethrows any other error.
    public static final Function outsideLifecycleFilter = new Function() {
        @Override
        public final Object apply(final Object error) throws Exception {
            final Throwable throwable = (Throwable) error;
            if (throwable instanceof LifecycleNotBoundException) {
                return Boolean.TRUE;
            }
            // Any other throwable goes to Exceptions.propagate and whatever that returns is
            // thrown, so apply never returns normally here.
            throw Exceptions.propagate(throwable);
        }
    };
}

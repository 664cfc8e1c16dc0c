/*
 * Attaches one throwable to another as suppressed, using Throwable.addSuppressed found by
 * reflection. The nested holder looks the method up once. suppress invokes it on the cause if it
 * was found and does nothing if it was not. Any failure is rethrown as is through
 * rethrowUnchecked, so callers need no throws clause.
 */
package app.errors;

import dn.Intrinsics;

import java.lang.reflect.Method;

public class ThrowableSuppressor {
    public void suppress(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method addSuppressedMethod = AddSuppressedHolder.addSuppressedMethod;
            if (addSuppressedMethod != null) {
                // Throwable.addSuppressed rejects null and self-suppression. Through reflection
                // those errors arrive wrapped in InvocationTargetException, and that wrapper is
                // what gets rethrown.
                addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows the reflective call's exceptions as they are, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class AddSuppressedHolder {
        public static final Method addSuppressedMethod;

        static {
            // Runs once, on the first use of addSuppressedMethod. It picks the first public method
            // named addSuppressed that takes exactly one Throwable, or leaves the field null if
            // there is none.
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methods);
            int length = methods.length;
            int index = 0;
            Method method;
            while (true) {
                if (index >= length) {
                    method = null;
                    break;
                }
                Method candidate = methods[index];
                if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    // A method with any other parameter count gives null here, which never equals
                    // Throwable.class, so that method is skipped.
                    Object singleType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    if (Intrinsics.areEqual(singleType, Throwable.class)) {
                        method = candidate;
                        break;
                    }
                }
                index++;
            }
            addSuppressedMethod = method;
            // Looks up getSuppressed as well; the result is not kept.
            int suppressedIndex = 0;
            while (suppressedIndex < length && !Intrinsics.areEqual(methods[suppressedIndex].getName(), "getSuppressed")) {
                suppressedIndex++;
            }
        }
    }
}

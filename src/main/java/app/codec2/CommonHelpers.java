/*
 * Gathers standalone static helpers: UTF-8 file writing, zigzag decoding, tri-state Boolean/byte
 * mapping, lenient string formatting, lock-free request counters, coroutine undelivered-element
 * handling, Matrix conversion and argument checks. The helpers keep no mutable state, and most
 * stand alone. A few call each other: addCapped uses saturatedAdd, deliverElement uses
 * invokeHandlerSafely, and closeWithSuppression uses sneakyThrow. The class also acts as a Gson
 * ObjectConstructor, and INSTANCE and ALTERNATE are two shared instances of it.
 */
package app.codec2;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CommonHelpers implements com.google.gson.internal.ObjectConstructor {
    public static final CommonHelpers INSTANCE = new CommonHelpers();
    public static final CommonHelpers ALTERNATE = new CommonHelpers();

    /**
     * Encodes the whole string to UTF-8 before opening the file, then writes it in one call,
     * replacing any existing content. The stream is closed on both paths, and a failed write
     * passes its exception to closeFinally so that a close failure cannot replace it.
     */
    public static void writeText(File file, String str) throws IOException {
        Charset charset = kotlin.text.Charsets.UTF_8;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charset, "charset");
        byte[] bytes = str.getBytes(charset);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            fileOutputStream.write(bytes);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, e);
            }
        }
        kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
    }

    /**
     * Maps a nullable Boolean to a tri-state byte: true gives 1, false gives 0 and null gives -1,
     * which byteToBoolean reverses.
     */
    public static byte booleanToByte(Boolean value) {
        if (value != null) {
            return value.booleanValue() ? (byte) 1 : (byte) 0;
        }
        return (byte) -1;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        return new com.google.gson.internal.LinkedTreeMap<>();
    }

    /**
     * Zigzag decoding: the low bit carries the sign and the remaining bits the magnitude. For
     * example, 3 gives -1 ^ 1 = -2 and 4 gives 0 ^ 2 = 2; the unsigned shift keeps the top bit
     * from smearing.
     */
    public static long unZigZagLong(long value) {
        return (-(value & 1)) ^ (value >>> 1);
    }

    /**
     * Replaces each %s in template, in order, with the next argument. Surplus arguments are
     * appended in square brackets and surplus placeholders stay literal. For example, "a%sb" with
     * 1 and 2 yields "a1b [2]".
     */
    public static String lenientFormat(String template, Object... args) {
        String text;
        int length = args.length;
        int argIndex = 0;
        // The first pass overwrites every slot of the caller's args array with its string form,
        // mutating the varargs array in place.
        while (true) {
            if (argIndex < length) {
                Object arg = args[argIndex];
                if (arg != null) {
                    try {
                        text = arg.toString();
                    } catch (Exception e) {
                        String description = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                        Logger logger = Logger.getLogger("com.google.common.base.Strings");
                        Level level = Level.WARNING;
                        StringBuilder message = new StringBuilder("Exception during lenientFormat for ");
                        message.append(description);
                        logger.logp(level, "com.google.common.base.Strings", "lenientToString", message.toString(), (Throwable) e);
                        text = new StringBuilder("<").append(description).append(" threw ").append(e.getClass().getName()).append(">").toString();
                    }
                } else {
                    text = "null";
                }
                args[argIndex] = text;
                argIndex++;
            } else {
                // Presizes for the template plus about 16 characters per argument.
                StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
                int start = 0;
                int placeholderIndex = 0;
                int argCount;
                while (true) {
                    // argCount is assigned inside the loop so it holds args.length on every exit
                    // path, which the surplus check after the loop relies on.
                    argCount = args.length;
                    if (placeholderIndex >= argCount) {
                        break;
                    }
                    int indexOf = template.indexOf("%s", start);
                    if (indexOf == -1) {
                        break;
                    }
                    builder.append((CharSequence) template, start, indexOf);
                    builder.append(args[placeholderIndex]);
                    start = indexOf + 2;
                    placeholderIndex++;
                }
                // Copies the tail after the last substituted placeholder, including any %s left
                // without an argument.
                builder.append((CharSequence) template, start, template.length());
                if (placeholderIndex < argCount) {
                    builder.append(" [");
                    builder.append(args[placeholderIndex]);
                    for (int rest = placeholderIndex + 1; rest < args.length; rest++) {
                        builder.append(", ");
                        builder.append(args[rest]);
                    }
                    builder.append(']');
                }
                return builder.toString();
            }
        }
    }

    public static int unZigZagInt32(int value) {
        return (-(value & 1)) ^ (value >>> 1);
    }

    public static Boolean byteToBoolean(byte value) {
        if (value == 0) {
            return Boolean.FALSE;
        }
        if (value != 1) {
            return null;
        }
        return Boolean.TRUE;
    }

    public static long unZigZagLongValue(long value) {
        return (-(value & 1)) ^ (value >>> 1);
    }

    public static int unZigZagInt(int value) {
        return (-(value & 1)) ^ (value >>> 1);
    }

    /**
     * Maps keys 1 through 5 to fixed property names; any other key throws a NullPointerException.
     */
    public static String keyName(int key) {
        if (key == 1) {
            return "isLoggedIn";
        }
        if (key == 2) {
            return "userId";
        }
        if (key == 3) {
            return "loginMethod";
        }
        if (key == 4) {
            return "logoutMethod";
        }
        if (key == 5) {
            return "push_notification";
        }
        throw null;
    }

    /**
     * Lock-free add that saturates at Long.MAX_VALUE. It returns at once when the value is already
     * MAX_VALUE, and otherwise retries compareAndSet until no other thread changed the value
     * between the read and the write.
     */
    public static void addCapped(AtomicLong atomicLong, long amount) {
        while (true) {
            long current = atomicLong.get();
            if (current != Long.MAX_VALUE && !atomicLong.compareAndSet(current, saturatedAdd(current, amount))) {
                // another thread changed the value; retry
            } else {
                return;
            }
        }
    }

    /**
     * Clamps any negative sum to Long.MAX_VALUE, which catches wraparound for non-negative inputs:
     * MAX_VALUE + 1 wraps to MIN_VALUE and comes back as MAX_VALUE.
     */
    public static long saturatedAdd(long first, long second) {
        long sum = first + second;
        return sum < 0 ? Long.MAX_VALUE : sum;
    }

    /**
     * Rejects a negative capacity before allocating; zero yields an empty array.
     */
    public static final Object[] newArray(int capacity) {
        if (!(capacity >= 0)) {
            throw new IllegalArgumentException("capacity must be non-negative.".toString());
        }
        return new Object[capacity];
    }

    public static final float computeOffset(androidx.compose.ui.unit.Density scope, int first, int second, int third, int fourth, int value, int sixth) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "<this>");
        return (float) value - 0;
    }

    /**
     * Runs the handler on the element; if it threw, the wrapped failure goes to coroutine
     * exception handling for callContext instead of propagating to the caller.
     */
    public static final void deliverElement(kotlin.jvm.functions.Function1 handler, Object element, kotlin.coroutines.CoroutineContext callContext) {
        kotlinx.coroutines.internal.UndeliveredElementException error = invokeHandlerSafely(handler, element, null);
        if (error != null) {
            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(callContext, error);
        }
    }

    /**
     * Returns previous unchanged when the handler succeeds. On failure it adds the throwable as
     * suppressed to previous and returns previous, unless previous is null or already has that
     * throwable as its cause. In either of those cases it returns a new exception wrapping the
     * throwable, so repeated calls can gather failures into one exception.
     */
    public static final kotlinx.coroutines.internal.UndeliveredElementException invokeHandlerSafely(kotlin.jvm.functions.Function1 handler, Object element, kotlinx.coroutines.internal.UndeliveredElementException previous) {
        try {
            handler.invoke(element);
        } catch (Throwable error) {
            if (previous != null && previous.getCause() != error) {
                kotlin.ExceptionsKt.addSuppressed(previous, error);
                return previous;
            }
            return new kotlinx.coroutines.internal.UndeliveredElementException("Exception in undelivered element handler for " + element, error);
        }
        return previous;
    }

    /**
     * A null resource is ignored. With no pending error a close failure propagates; with a pending
     * error the close failure is added to it as suppressed and not thrown.
     */
    public static final void closeWithSuppression(AutoCloseable autoCloseable, Throwable error) {
        try {
            if (autoCloseable != null) {
                if (error == null) {
                    autoCloseable.close();
                    return;
                }
                try {
                    autoCloseable.close();
                } catch (Throwable suppressed) {
                    kotlin.ExceptionsKt.addSuppressed(error, suppressed);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows through sneakyThrow so a checked close exception escapes unwrapped without
            // being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Joins items with separator and no prefix or suffix. CharSequences and nulls are appended
     * directly, with null appearing as "null", Characters as single chars, and anything else
     * through String.valueOf. An empty list gives an empty string.
     */
    public static String joinToString(List list, String separator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<this>");
        StringBuilder builder = new StringBuilder();
        builder.append((CharSequence) "");
        int size = list.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object item = list.get(index);
            // count reaches 2 only from the second item onward, so the separator goes between
            // items, never before the first.
            count++;
            if (count > 1) {
                builder.append((CharSequence) separator);
            }
            if (item != null ? item instanceof CharSequence : true) {
                builder.append((CharSequence) item);
            } else if (item instanceof Character) {
                builder.append(((Character) item).charValue());
            } else {
                builder.append((CharSequence) String.valueOf(item));
            }
        }
        builder.append((CharSequence) "");
        String result = builder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "fastJoinTo(StringBuilder\u2026form)\n        .toString()");
        return result;
    }

    public static final void throwInvalidApplier() {
        throw new IllegalStateException("Invalid applier".toString());
    }

    /**
     * Exposes the LiveData's current value as Compose State for the calling composition.
     */
    public static final androidx.compose.runtime.State rememberLiveDataState(androidx.lifecycle.MutableLiveData liveData, androidx.compose.runtime.Composer composer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "<this>");
        return androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(liveData, composer, 8);
    }

    /**
     * Subtracts produced items from the outstanding request count in a CAS loop, leaving an
     * unbounded request of Long.MAX_VALUE untouched.
     */
    public static void decrementProduced(AtomicLong requested, long produced) {
        long current;
        long remaining;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return;
            }
            // Overproduction is reported and clamped. For example, requested 5 and produced 7
            // gives -2, which is sent to RxJavaPlugins.onError and stored as 0.
            remaining = current - produced;
            if (remaining < 0) {
                io.reactivex.plugins.RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + remaining));
                remaining = 0;
            }
        } while (!requested.compareAndSet(current, remaining));
    }

    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Nulls the half-open range from inclusive to to exclusive; from >= to changes nothing, and
     * indices outside the array throw.
     */
    public static final void fillNulls(int from, int to, Object[] array) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "<this>");
        while (from < to) {
            array[from] = null;
            from++;
        }
    }

    /**
     * Rewrites the array in place from the 3x3 Matrix into a column-major 4x4 layout, so the array
     * needs at least 16 slots. The x and y entries fill the first two rows and columns,
     * translation goes to column 3, the perspective row becomes row 4, and the z row and column
     * are identity.
     */
    public static final void setFromMatrix(Matrix matrix, float[] values) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(values, "$this$setFrom");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matrix, "matrix");
        matrix.getValues(values);
        // All nine entries are read into locals first because the writes below reuse the same
        // slots; for example, slot 1 takes skewY while skewX moves to slot 4.
        float scaleX = values[0];
        float skewX = values[1];
        float transX = values[2];
        float skewY = values[3];
        float scaleY = values[4];
        float transY = values[5];
        float persp0 = values[6];
        float persp1 = values[7];
        float persp2 = values[8];
        values[0] = scaleX;
        values[1] = skewY;
        values[2] = 0.0f;
        values[3] = persp0;
        values[4] = skewX;
        values[5] = scaleY;
        values[6] = 0.0f;
        values[7] = persp1;
        values[8] = 0.0f;
        values[9] = 0.0f;
        values[10] = 1.0f;
        values[11] = 0.0f;
        values[12] = transX;
        values[13] = transY;
        values[14] = 0.0f;
        values[15] = persp2;
    }

    /**
     * Rethrows only VM errors, ThreadDeath and linkage errors; any other throwable returns
     * normally for the caller to handle.
     */
    public static void rethrowFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw ((VirtualMachineError) error);
        }
        if (error instanceof ThreadDeath) {
            throw ((ThreadDeath) error);
        }
        if (error instanceof LinkageError) {
            throw ((LinkageError) error);
        }
    }

    /**
     * Zero also fails; for example, value 0 throws "name > 0 required but it was 0".
     */
    public static void requirePositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
    }

    /**
     * Maps each primitive Class, including void, to its wrapper class; a non-primitive type is
     * returned unchanged.
     */
    public static Class boxedType(Class type) {
        return type == Integer.TYPE ? Integer.class : type == Float.TYPE ? Float.class : type == Byte.TYPE ? Byte.class : type == Double.TYPE ? Double.class : type == Long.TYPE ? Long.class : type == Character.TYPE ? Character.class : type == Boolean.TYPE ? Boolean.class : type == Short.TYPE ? Short.class : type == Void.TYPE ? Void.class : type;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}

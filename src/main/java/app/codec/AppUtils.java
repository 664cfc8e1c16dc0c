/*
 * Static helpers plus four interface implementations that share this class. The helpers cover
 * layout constraint coercion, pointer-change tests and bounds checks, packing two 32-bit values
 * into a long, run penalties over a cell matrix, ASCII case folding, 4x4 matrix inversion,
 * GF(2^128) block doubling, camera rotation arithmetic, crash reporting under a temporarily raised
 * log level, and binder lookup from a Bundle. The instance methods implement BinderConverter,
 * HostResolver, ValueSupplier and RemoteCall and read no instance state. Mutable static state is
 * limited to the lazily built logger cache, the cached reflective getIBinder Method and the
 * instance field.
 */
package app.codec;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.api.Api;
import app.bridge.Component;
import app.callback.RemoteCall;
import app.camera.CameraLogger;
import app.clientapi.RemoteService;
import app.clientapi.ServiceClient;
import app.clientbase.BaseClient;
import app.collections.ArrayLists;
import app.constraints.ConstraintBits;
import app.constraints.ConstraintsFactory;
import app.constraints.FloatPairValues;
import app.constraints.IntSizes;
import app.crash.CrashReporter;
import app.geometry.Offsets;
import app.geometry.Sizes;
import app.measurement.FlagRegistry;
import app.measurement.ValueSupplier;
import app.media.Logs;
import app.media.Platform;
import app.net.HostResolver;
import app.pointer.PointerChange;
import app.qrcode.CellMatrix;
import app.ranges.Ranges;
import app.review.BinderConverter;
import app.review.ReviewService;
import app.review.ReviewServiceProxy;
import app.review.ReviewServiceStub;
import app.rounding.FloatRounding;
import app.runtime.NullChecks;
import app.support.LogGate;
import app.support.Outlined;
import app.tasks.ResultSink;
import app.transform.FloatPairs;
import app.units.IntPairs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class AppUtils implements Component, BinderConverter, HostResolver, RemoteCall, ValueSupplier {
    /**
     * Three separate objects of this class; AppUtils has no instance fields, so any of them
     * behaves the same in convert, lookup, resolveToken and accept.
     */
    public static final AppUtils dnsLookupInstance = new AppUtils();
    public static final AppUtils binderInstance = new AppUtils();
    public static final AppUtils clientInstance = new AppUtils();
    /**
     * Created on first use inside getOrCreateInstance under the AppUtils.class lock, then reused
     * for every later lookup.
     */
    public static LoggerCache cache = null;
    public static AppUtils instance = null;
    /**
     * Set by getBinderCompat on the first successful reflective lookup and reused afterwards; it
     * stays null at SDK 18 and above, where Bundle.getBinder is called directly.
     */
    public static Method getIBinderMethod = null;

    public AppUtils() {
    }

    public static final long coerceDimension(long constraints, boolean z, int mode, float width) {
        int maxWidth;
        // The width stays capped by the constraints' max width only when z is set or mode is 2 and
        // that max is bounded; otherwise the upper limit is Integer.MAX_VALUE.
        boolean bounded = z || mode == 2;
        if (bounded && ConstraintBits.hasBoundedWidth(constraints)) {
            maxWidth = ConstraintBits.maxWidth(constraints);
        } else {
            maxWidth = Integer.MAX_VALUE;
        }
        int result = maxWidth;
        // When min equals the chosen max, the width is fixed and the requested width is ignored;
        // otherwise it is rounded up and clamped, so with min 10 and no bound a width of 12.3
        // gives 13.
        if (ConstraintBits.minWidth(constraints) != maxWidth) {
            result = Ranges.coerceIn(FloatRounding.roundUp(width), ConstraintBits.minWidth(constraints), maxWidth);
        }
        // The new constraints keep the original max height and take the fixed 5 as their third
        // argument.
        return ConstraintsFactory.create(result, ConstraintBits.maxHeight(constraints), 5);
    }

    public static void completeWithStatus(Status status, Object obj, ResultSink sink) {
        // Success is decided by status.r1(); on failure the sink receives
        // androidx.activity.p_2.x(status). notifyWithStatus follows the same split through offer
        // and offerFailure instead of complete and fail.
        if (status.r1()) {
            sink.complete(obj);
        } else {
            sink.fail(androidx.activity.p_2.x(status));
        }
    }

    public static int computeRunPenalty(CellMatrix matrix, boolean isHorizontal) {
        int outerLimit;
        int cell;
        int innerLimit = matrix.height;
        int width = matrix.width;
        // Horizontal scans walk rows (outer loop over height, inner over width, cells[i][j]);
        // vertical scans walk columns (outer over width, inner over height, cells[j][i]).
        if (isHorizontal) {
            outerLimit = innerLimit;
        } else {
            outerLimit = width;
        }
        if (isHorizontal) {
            innerLimit = width;
        }
        int penalty = 0;
        for (int i = 0; i < outerLimit; i++) {
            // Starting at -1 makes the first cell of each line open a new run, and resetting per
            // line keeps runs from joining across lines.
            byte previous = -1;
            int runLength = 0;
            for (int j = 0; j < innerLimit; j++) {
                if (isHorizontal) {
                    cell = matrix.cells[i][j];
                } else {
                    cell = matrix.cells[j][i];
                }
                if (cell == previous) {
                    runLength++;
                } else {
                    // A run of five or more is scored through Outlined.sum when it ends; shorter
                    // runs add nothing. In a row 0,0,0,0,0,0,1 the six zeros are scored when the 1
                    // arrives.
                    if (runLength >= 5) {
                        penalty = Outlined.sum(runLength, -5, 3, penalty);
                    }
                    previous = (byte) cell;
                    runLength = 1;
                }
            }
            // Scores a run that reaches the end of the line, which the in-loop check never sees.
            if (runLength >= 5) {
                penalty = Outlined.sum(runLength, -5, 3, penalty);
            }
        }
        return penalty;
    }

    public static void appendShortIdentity(Object obj, StringBuilder builder) {
        if (obj == null) {
            builder.append("null");
        } else {
            String simpleName = obj.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the full name is cut after its last
            // dot, e.g. a.b.Outer$1 becomes Outer$1; a name with no dot is kept whole.
            if (simpleName.length() <= 0) {
                simpleName = obj.getClass().getName();
                int lastDot = simpleName.lastIndexOf('.');
                if (lastDot > 0) {
                    simpleName = simpleName.substring(lastDot + 1);
                }
            }
            // Produces text such as Foo{1b6d3586; nothing is appended after the hex digits here.
            builder.append(simpleName);
            builder.append('{');
            builder.append(Integer.toHexString(System.identityHashCode(obj)));
        }
    }

    public static void reportErrorMessage(Context context, String message) {
        // The level is raised before the report so it applies while CrashReporter runs, then set
        // to 2; the warning variant uses 5, and reportException passes the throwable unwrapped.
        LogGate.setLevel(6);
        CrashReporter.report(context, new RuntimeException(message));
        LogGate.setLevel(2);
    }

    public static void reportException(Throwable throwable, Context context) {
        LogGate.setLevel(6);
        CrashReporter.report(context, throwable);
        LogGate.setLevel(2);
    }

    public static void reportWarningMessage(Context context, String message) {
        LogGate.setLevel(5);
        CrashReporter.report(context, new RuntimeException(message));
        LogGate.setLevel(2);
    }

    public static void requireNonNullReturn(Object obj) {
        if (obj != null) {
        } else {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    // Rewrites each packed three-bit group using its low and high bits.
    public static final int spreadBits(int flags) {
        // lowBits holds bit 3k+1, the middle bit of each three-bit group, and highBits holds bit
        // 3k+2.
        int lowBits = 0x12492492 & flags;
        int highBits = 0x24924924 & flags;
        // Bit 3k and bits 30 and 31 pass through unchanged; the new middle bit is middle OR high
        // and the new high bit is middle AND high. For flags 0b101 the middle is 0 and the high is
        // 1, giving 0b011 = 3.
        return flags & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits;
    }

    public static synchronized BarcodeLogger getOrCreateInstance(String name) {
        // The flag byte is 1|2 = 3, so both required properties count as set and the logger branch
        // is taken.
        byte setFlags = (byte) ((byte) (0 | 1) | 2);
        if (setFlags == 3) {
            // Both the method and this block lock AppUtils.class, so creating the cache and
            // looking up the logger for these options happen under one lock.
            LoggerOptions options = new LoggerOptions(name, true, 1);
            BarcodeLogger logger;
            synchronized (AppUtils.class) {
                if (cache == null) {
                    cache = new LoggerCache();
                }
                logger = (BarcodeLogger) cache.get(options);
            }
            return logger;
        }
        StringBuilder missing = new StringBuilder();
        // Each clear bit adds the name of one missing property to the exception message.
        if ((setFlags & 1) == 0) {
            missing.append(" enableFirelog");
        }
        if ((setFlags & 2) == 0) {
            missing.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
    }

    public static final long getOffsetOrDefault(PointerChange change, boolean ignoreConsumed) {
        // The delta is current position minus previous position; a consumed change yields
        // Offsets.zero unless ignoreConsumed is set, in which case the raw delta is returned
        // either way.
        long delta = Offsets.minus(change.position, change.previousPosition);
        if (!ignoreConsumed) {
            if (!change.isConsumed()) {
                return delta;
            }
            int marker = Offsets.initMarker;
            return Offsets.zero;
        }
        return delta;
    }

    // Lets a checked exception pass through a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable, checked or not, propagates
        // unchanged; the RuntimeException return type lets callers write throw
        // rethrowUnchecked(e).
        throw (T) thrown;
    }

    public static void notifyWithStatus(Status status, Object obj, ResultSink sink) {
        if (status.r1()) {
            sink.offer(obj);
        } else {
            sink.offerFailure(androidx.activity.p_2.x(status));
        }
    }

    public static int surfaceRotationToDegrees(int rotation) {
        // Rotation codes 0 to 3 map to 0, 90, 180 and 270 degrees; any other value throws
        // IllegalArgumentException.
        if (rotation == 0) {
            return 0;
        }
        if (rotation == 1) {
            return 90;
        }
        if (rotation == 2) {
            return 180;
        }
        if (rotation == 3) {
            return 270;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.c("Unsupported surface rotation: ", rotation));
    }

    // Multiplies the 16-byte block by x in GF(2^128), as used for CMAC subkeys.
    public static byte[] doubleBlock(byte[] block) {
        if (block.length == 16) {
            byte[] doubled = new byte[16];
            for (int i = 0; i < 16; i++) {
                // Each byte is shifted left by one, and for all but the last byte the top bit of
                // the following byte is carried into bit 0, giving a 128-bit left shift.
                doubled[i] = (byte) ((block[i] << 1) & 254);
                if (i < 15) {
                    doubled[i] = (byte) (((byte) (((block[i + 1] >> 7) & 1) ^ doubled[i])) ^ 0);
                }
            }
            // block[0] >> 7 sign-extends to -1 when the top bit is set, so 135 & -1 = 0x87 is
            // folded into the last byte; otherwise it is 0. A block of 0x80 followed by zeros
            // doubles to fifteen zero bytes and then 0x87.
            doubled[15] = (byte) ((135 & (block[0] >> 7)) ^ doubled[15]);
            return doubled;
        }
        throw new IllegalArgumentException("value must be a block.");
    }

    public static String toLowerAscii(String str) {
        int length = str.length();
        // Returns the same String instance when no letter from A to Z is present; otherwise it
        // copies once from the first capital on and flips bit 0x20 of each ASCII capital, so aBc
        // becomes abc and non-ASCII letters are left alone.
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) >= 'A' && str.charAt(i) <= 'Z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'A' && c <= 'Z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    public static String toUpperAscii(String str) {
        int length = str.length();
        // Mirrors toLowerAscii: only a to z change, and an input with none is returned as is.
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) >= 'a' && str.charAt(i) <= 'z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    public static int clampInt(int value, int min, int max) {
        // If min exceeds max, values below min give min and all others give max, e.g. clampInt(5,
        // 10, 3) returns 10.
        return value < min ? min : value > max ? max : value;
    }

    public static int hashLong(long value) {
        // Folds the high 32 bits onto the low 32 bits with XOR, the same result as Long.hashCode.
        return (int) (value ^ (value >>> 32));
    }

    public static final boolean invertMatrix4x4(float[] matrix, float[] other) {
        float m00 = matrix[0];
        float m01 = matrix[1];
        float m02 = matrix[2];
        float m03 = matrix[3];
        float m10 = matrix[4];
        float m11 = matrix[5];
        float m12 = matrix[6];
        float m13 = matrix[7];
        float m20 = matrix[8];
        float m21 = matrix[9];
        float m22 = matrix[10];
        float m23 = matrix[11];
        float m30 = matrix[12];
        float m31 = matrix[13];
        float m32 = matrix[14];
        float m33 = matrix[15];
        // b00 to b05 are 2x2 determinants built from elements 0 to 7 and b06 to b11 from elements
        // 8 to 15; the determinant combines them in pairs.
        float b00 = m00 * m11 - m01 * m10;
        float b01 = m00 * m12 - m02 * m10;
        float b02 = m00 * m13 - m03 * m10;
        float b03 = m01 * m12 - m02 * m11;
        float b04 = m01 * m13 - m03 * m11;
        float b05 = m02 * m13 - m03 * m12;
        float b06 = m20 * m31 - m21 * m30;
        float b07 = m20 * m32 - m22 * m30;
        float b08 = m20 * m33 - m23 * m30;
        float b09 = m21 * m32 - m22 * m31;
        float b10 = m21 * m33 - m23 * m31;
        float b11 = m22 * m33 - m23 * m32;
        float det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07);
        // Only an exact zero determinant is rejected, leaving other untouched; every input element
        // is read into a local first, so matrix and other may be the same array.
        if (det == 0.0f) {
            return false;
        }
        float invDet = 1.0f / det;
        // Each output element is a cofactor sum of the stored 2x2 determinants, scaled by 1/det.
        other[0] = (m13 * b09 + (m11 * b11 - m12 * b10)) * invDet;
        other[1] = (m02 * b10 + -m01 * b11 - m03 * b09) * invDet;
        other[2] = (m33 * b03 + (m31 * b05 - m32 * b04)) * invDet;
        other[3] = (m22 * b04 + -m21 * b05 - m23 * b03) * invDet;
        float negM10 = -m10;
        other[4] = (m12 * b08 + negM10 * b11 - m13 * b07) * invDet;
        other[5] = (m03 * b07 + (b11 * m00 - m02 * b08)) * invDet;
        float negM30 = -m30;
        other[6] = (m32 * b02 + negM30 * b05 - m33 * b01) * invDet;
        other[7] = (m23 * b01 + (b05 * m20 - m22 * b02)) * invDet;
        other[8] = (m13 * b06 + (m10 * b10 - m11 * b08)) * invDet;
        other[9] = (b08 * m01 + -m00 * b10 - m03 * b06) * invDet;
        other[10] = (m33 * b00 + (m30 * b04 - m31 * b02)) * invDet;
        other[11] = (b02 * m21 + -m20 * b04 - m23 * b00) * invDet;
        other[12] = (m11 * b07 + negM10 * b09 - m12 * b06) * invDet;
        other[13] = (m02 * b06 + (m00 * b09 - m01 * b07)) * invDet;
        other[14] = (m31 * b01 + negM30 * b03 - m32 * b00) * invDet;
        other[15] = (m22 * b00 + (m20 * b03 - m21 * b01)) * invDet;
        return true;
    }

    public static final boolean isActive(PointerChange change) {
        // True on the step where the pointer goes from pressed to released, whether or not the
        // change was consumed.
        return change.previousPressed && !change.pressed;
    }

    public static final boolean isEntering(PointerChange change) {
        // Same released transition as isActive, but only for an unconsumed change.
        return !change.isConsumed() && change.previousPressed && !change.pressed;
    }

    public static final boolean isExiting(PointerChange change) {
        // True when the pointer goes from released to pressed.
        return !change.previousPressed && change.pressed;
    }

    public static boolean isOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static final boolean isOutOfBounds(PointerChange change, long size) {
        long position = change.position;
        float x = Offsets.x(position);
        float y = Offsets.y(position);
        int height = IntSizes.height(size);
        // The high 32 bits of size hold the width; edges count as inside, so with a width of 100
        // an x of 100 is inside and 100.5 is outside.
        return x < 0.0f || x > ((float) ((int) (size >> 32))) || y < 0.0f || y > ((float) height);
    }

    public static final boolean isOutsideBoundsWithOffset(PointerChange change, long size, long padding) {
        // Only changes of type 1 get padded bounds, which extend each side by the padding's width
        // or height; other types use the plain size check.
        if (change.type != 1) {
            return isOutOfBounds(change, size);
        }
        long position = change.position;
        float x = Offsets.x(position);
        float y = Offsets.y(position);
        return x < (-Sizes.width(padding)) || x > Sizes.width(padding) + ((float) ((int) (size >> 32))) || y < (-Sizes.height(padding)) || y > ((float) IntSizes.height(size)) + Sizes.height(padding);
    }

    public static final long packFloatPairOne(float x, float y) {
        // The bits of x fill the high half and those of y the low half; the 0xFFFFFFFF mask stops
        // a negative bit pattern for y, such as that of -1.0f, from sign-extending over x.
        long packed = (((long) Float.floatToIntBits(y)) & 4294967295L) | (((long) Float.floatToIntBits(x)) << 32);
        int marker = FloatPairs.defaultValue;
        return packed;
    }

    public static final long packFloatPairTwo(float x, float y) {
        long packed = (((long) Float.floatToIntBits(y)) & 4294967295L) | (((long) Float.floatToIntBits(x)) << 32);
        int marker = FloatPairValues.defaultValue;
        return packed;
    }

    public static final long packIntHigh(int value) {
        int marker = IntPairs.defaultValue;
        // Puts value in the high 32 bits with zero below, e.g. 3 becomes 3L << 32 = 12884901888.
        return (((long) 0) & 4294967295L) | (((long) value) << 32);
    }

    public static void checkMainThread() {
        app.util2.AppUtils.checkState("Not in application's main thread", isOnMainThread());
    }

    public static IBinder getBinderCompat(Bundle bundle, String key) {
        // From SDK 18 the public getBinder is used; older platforms fall back to Bundle.getIBinder
        // found by reflection.
        if (Platform.SDK_INT >= 18) {
            return bundle.getBinder(key);
        }
        // A failed lookup leaves the field null, so each later call tries again; reflection
        // failures are logged and return null instead of throwing.
        if (getIBinderMethod == null) {
            try {
                Method method = Bundle.class.getMethod("getIBinder", String.class);
                getIBinderMethod = method;
                method.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Logs.log("Failed to retrieve getIBinder method", e);
                Logs.flush();
                return null;
            }
        }
        try {
            return (IBinder) getIBinderMethod.invoke(bundle, key);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Logs.log("Failed to invoke getIBinder via reflection", e);
            Logs.flush();
            return null;
        }
    }

    public static int getRelativeImageRotation(int destRotationDegrees, boolean isOppositeFacing, int sourceRotationDegrees) {
        int result;
        // The opposite-facing case adds 360 before the modulo so the difference stays
        // non-negative: source 90 and dest 270 give 180, while the same inputs in the other case
        // give (90 + 270) % 360 = 0.
        if (isOppositeFacing) {
            result = ((sourceRotationDegrees - destRotationDegrees) + 360) % 360;
        } else {
            result = (sourceRotationDegrees + destRotationDegrees) % 360;
        }
        if (CameraLogger.isLoggable(3, "CameraOrientationUtil")) {
            String.format("getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s", new Object[]{Integer.valueOf(destRotationDegrees), Integer.valueOf(sourceRotationDegrees), Boolean.valueOf(isOppositeFacing), Integer.valueOf(result)});
            CameraLogger.isLoggable(3, "CameraOrientationUtil");
        }
        return result;
    }

    @Override // app.review.BinderConverter
    public Object convert(IBinder binder) {
        int code = ReviewServiceStub.code;
        // A null binder yields null.
        if (binder == null) {
            return null;
        }
        // When the binder's local interface in this process is already a ReviewService, that
        // object is returned directly; otherwise calls go through a ReviewServiceProxy wrapping
        // the binder.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        if (localInterface instanceof ReviewService) {
            return (ReviewService) localInterface;
        }
        return new ReviewServiceProxy(binder);
    }

    @Override // app.net.HostResolver
    public List lookup(String hostname) {
        try {
            NullChecks.checkParameter(hostname, "hostname");
            try {
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                NullChecks.checkExpression(allByName, "getAllByName(hostname)");
                return ArrayLists.toList(allByName);
            } catch (NullPointerException cause) {
                UnknownHostException unknownHostException = new UnknownHostException(NullChecks.concat(hostname, "Broken system behaviour for dns lookup of "));
                unknownHostException.initCause(cause);
                throw unknownHostException;
            }
        } catch (Throwable thrown) {
            // lookup declares no checked exceptions, so this lets the UnknownHostException, or any
            // other throwable, escape unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override // app.measurement.ValueSupplier
    public Object resolveToken() {
        List list = FlagRegistry.entries;
        return com.google.android.gms.internal.measurement.z9_2.e.c().h();
    }

    @Override // app.callback.RemoteCall
    public void accept(Api.Client client, Object result) throws RemoteException {
        // The client must be a ServiceClient whose service is a RemoteService; the fetch result
        // for the client's own package name is offered to the sink, and a RemoteException from
        // that call propagates.
        BaseClient baseClient = (ServiceClient) client;
        ((ResultSink) result).offer(((RemoteService) baseClient.getService()).fetchForPackage(baseClient.context.getPackageName()));
    }
}

/*
 * Static helpers that share no state and can be called in any order: a float hash-combining step,
 * two string-joining helpers, a cast check that accepts only null, and two mappings from small
 * integer codes to state names.
 */
package androidx.activity;

import app.codec.ProtoTag;

import java.util.Collections;
import java.util.HashMap;

public final class ActivityUtils {
    /**
     * Folds a float into a running hash by adding i to the float's hash and multiplying by i2,
     * with int overflow wrapping. For example, hashStep(0.0f, 0, 31) gives 0 because
     * Float.hashCode(0.0f) is 0.
     */
    public static int hashStep(float f, int i, int i2) {
        return (Float.hashCode(f) + i) * i2;
    }

    public static ProtoTag createTag(HashMap hashMap, int i) {
        Collections.unmodifiableMap(new HashMap(hashMap));
        return new ProtoTag(i);
    }

    public static String concat(String str, int i, String str2, int i2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        return sb.toString();
    }

    /**
     * Appends the three strings to the caller's builder, which keeps them afterwards, and returns
     * its whole contents, including anything it held before.
     */
    public static String append(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    // Only null passes; any other value fails the cast.
    public static void checkNullCast(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static String configSizeName(int i) {
        if (i == 1) {
            return "VGA";
        }
        if (i == 2) {
            return "PREVIEW";
        }
        if (i == 3) {
            return "RECORD";
        }
        if (i == 4) {
            return "MAXIMUM";
        }
        // Codes 1 to 5 map to names. Any other code, including 0 and negatives, returns the
        // literal text "null", not a null reference.
        if (i != 5) {
            return "null";
        }
        return "NOT_SUPPORT";
    }

    public static String layoutStateName(int i) {
        if (i == 1) {
            return "Measuring";
        }
        if (i == 2) {
            return "LookaheadMeasuring";
        }
        if (i == 3) {
            return "LayingOut";
        }
        if (i == 4) {
            return "LookaheadLayingOut";
        }
        // Same pattern as configSizeName: codes outside 1 to 5 give the text "null".
        if (i != 5) {
            return "null";
        }
        return "Idle";
    }
}

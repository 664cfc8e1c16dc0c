/*
 * Reads the Android SDK level once by reflection into a nested holder, leaving it null where the
 * platform class is absent or the value cannot be used.
 */
package app.compat;

import java.lang.reflect.Field;

import app.platform.PlatformInfo;

public final class AndroidBuild extends PlatformInfo {

    public static final class SdkVersion {
        public static final Integer sdkInt;

        // SDK level read by reflection; null when it cannot be read or is not positive.
        static {
            Object value;
            try {
                Field field = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
                value = field.get(null);
            } catch (Throwable throwable) {
                value = null;
            }
            Integer num = value instanceof Integer ? (Integer) value : null;
            int intValue = num != null ? num.intValue() : 0;
            // Only a positive Integer survives: 33 is kept, while 0, -1 or a missing value give
            // null. Null was mapped to 0 just above, so this comparison never unboxes null.
            sdkInt = (intValue > 0 ? 1 : (intValue == 0 ? 0 : -1)) > 0 ? num : null;
        }
    }
}

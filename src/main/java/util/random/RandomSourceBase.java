/*
 * Picks the shared RandomSource stored in SOURCE once, when the class is initialized, based on the
 * Android SDK version. DEFAULT is a separate serializable instance that is created eagerly.
 */
package util.random;

import app.compat.AndroidBuild;
import app.platform.Platform;

import util.random.platform.NativeRandomSource;

import java.io.Serializable;

public abstract class RandomSourceBase {

    public static final RandomSource SOURCE;

    public static final SerializableRandomSource DEFAULT = new SerializableRandomSource(0);

    public static final class SerializableRandomSource extends RandomSourceBase implements Serializable {
        /**
         * The int argument is ignored.
         */
        public SerializableRandomSource(int i) {
        }
    }

    static {
        // Reading Platform.INSTANCE makes its class initialize before the SDK version is read.
        Platform.INSTANCE.getClass();
        Integer num = AndroidBuild.SdkVersion.sdkInt;
        // unknown SDK version or API 34+ uses the platform source
        SOURCE = (num == null || num.intValue() >= 34) ? new NativeRandomSource() : new ThreadLocalRandomSource();
    }
}

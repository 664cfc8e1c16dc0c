/*
 * Narrows a list of camera infos; a filter receives an unmodifiable list and returns a new list.
 */
package camera;

import java.util.ArrayList;
import java.util.List;

public interface CameraFilter {

    int DEFAULT_VALUE = defaultValue();

    boolean INITIALIZED = initialize();

    ArrayList filter(List cameraInfos);

    static int defaultValue() {
        return 0;
    }

    static boolean initialize() {
        Object value = new Object();
        new b0.ValueWrapper(value);
        return true;
    }
}

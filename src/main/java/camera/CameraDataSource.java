/*
 * Supplies a camera setting as live data, with checks on which values are supported.
 */
package camera;

public interface CameraDataSource {

    androidx.lifecycle.n0_2 getLiveData();

    int getSupportedValue(int value);

    boolean isSupported();
}

package camera;

/**
 * Factory for retrieving {@link b0.CameraInstance} instances.
 */
public interface CameraFactory {

    /**
     * Returns a {@link b0.CameraInstance} instance.
     */
    b0.CameraInstance newInstance();
}

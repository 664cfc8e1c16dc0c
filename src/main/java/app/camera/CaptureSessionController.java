/*
 * Declares what a capture-session holder offers: opening a session on a camera device, setting its
 * session config, issuing and aborting capture requests, and closing it or releasing it
 * asynchronously.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;

import java.util.List;

import sf.ListenableFuture;

public interface CaptureSessionController {

    void abortCaptures();

    void close();

    List<b0.d0_2> getCaptureConfigs();

    b0.l1_2 getSessionConfig();

    void issueCaptureRequests(List<b0.d0_2> captureConfigs);

    ListenableFuture<Void> openCaptureSession(b0.l1_2 sessionConfig, CameraDevice cameraDevice, t2_2 stateCallback);

    void setSessionConfig(b0.l1_2 sessionConfig);

    ListenableFuture releaseAsync();

}

/*
 * Releases the SurfaceTexture held by the shared GLSupport singleton, if one is present, and then
 * clears the field.
 */
package auth.ui;

import android.graphics.SurfaceTexture;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;

public final class SurfaceTextureReleaser implements Runnable {
    @Override
    public final void run() {
        YLAuthActivity.Companion companion = YLAuthActivity.Companion;
        YLAuthActivity.GLSupport gLSupport = YLAuthActivity.GLSupport.INSTANCE;
        SurfaceTexture surfaceTexture = gLSupport.getSurfaceTexture();
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        // The field is cleared even when it was already null, so a second run finds nothing and
        // releases nothing.
        gLSupport.setSurfaceTexture(null);
    }
}

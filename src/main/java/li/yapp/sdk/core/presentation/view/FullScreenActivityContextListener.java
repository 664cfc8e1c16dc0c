package li.yapp.sdk.core.presentation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects FullScreenFragmentActivity's members once its context is available.
 */
public final class FullScreenActivityContextListener implements OnContextAvailableListener {
  public final Hilt_FullScreenFragmentActivity activity;

  public FullScreenActivityContextListener(Hilt_FullScreenFragmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    activity.inject();
  }
}

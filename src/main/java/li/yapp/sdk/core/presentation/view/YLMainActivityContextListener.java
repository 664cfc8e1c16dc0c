/*
 * The same pattern for Hilt_YLMainActivity: the constructor fixes the activity, and
 * onContextAvailable drops the Context argument and has that activity inject itself.
 */
package li.yapp.sdk.core.presentation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects YLMainActivity's members once its context is available.
 */
public final class YLMainActivityContextListener implements OnContextAvailableListener {
  public final Hilt_YLMainActivity activity;

  public YLMainActivityContextListener(Hilt_YLMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    activity.inject();
  }
}

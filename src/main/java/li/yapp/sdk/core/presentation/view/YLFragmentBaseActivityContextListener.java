/*
 * Holds the Hilt_YLFragmentBaseActivity passed in and, when the callback fires, ignores the given
 * Context and calls that activity's inject; one listener serves exactly one activity.
 */
package li.yapp.sdk.core.presentation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects YLFragmentBaseActivity's members once its context is available.
 */
public final class YLFragmentBaseActivityContextListener implements OnContextAvailableListener {
  public final Hilt_YLFragmentBaseActivity activity;

  public YLFragmentBaseActivityContextListener(Hilt_YLFragmentBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    activity.inject();
  }
}

/*
 * Handles a click by int code. Code 1 makes YLBookReaderActivity's view model load the activity's
 * book data again. Any other code opens the system location settings screen from
 * GPSCheckinFragment's host activity. The target must be the class its code expects.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity;
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment;
import kotlin.jvm.internal.Intrinsics;

public final class GpsSettingsClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public GpsSettingsClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (type) {
            case 1: {
                YLBookReaderActivity activity = (YLBookReaderActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().loadData(
                     activity.getBookData()
                );
                break;
            }
            default: {
                Fragment fragment = (GPSCheckinFragment) target;
                GPSCheckinFragment.Companion companion = GPSCheckinFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // This action string is the platform's location source settings action, so the
                // device's location settings page opens.
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                fragment.requireActivity().startActivity(intent);
                break;
            }
        }
    }
}

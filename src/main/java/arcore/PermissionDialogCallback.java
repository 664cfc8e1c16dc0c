/*
 * Dialog listener tied to one AR fragment; on any button it finishes the fragment's host activity.
 */
package arcore;

import android.app.Activity;
import android.content.DialogInterface;

import li.yapp.sdk.features.ar.presentation.view.YLARCoreBaseFragment;

/**
 * OK button of the dialog that tells a permission was denied: the AR screen cannot run without
 * it, so its activity is finished, as the screen's close button does.
 */
public final class PermissionDialogCallback implements DialogInterface.OnClickListener {
    public final YLARCoreBaseFragment fragment;

    public PermissionDialogCallback(YLARCoreBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // getActivity() is null once the fragment is detached, as when the dialog outlives it; the
        // click then does nothing.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}

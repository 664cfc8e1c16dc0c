/*
 * Handles the result of a permission request made by an AR fragment, as a Kotlin one-argument
 * function. When not every requested permission was granted, it shows a message dialog carrying
 * the fragment's permission error text. When all were granted it does nothing. It always returns
 * Unit.
 */
package arcore;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.view.dialog.PermissionDialogManager;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreBaseFragment;

import kotlin.Unit;

public final class ArPermissionResultHandler extends Lambda implements Function1 {
    public final YLARCoreBaseFragment fragment;

    public ArPermissionResultHandler(YLARCoreBaseFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        PermissionManager.PermissionRequestResult result = (PermissionManager.PermissionRequestResult) p1;
        Intrinsics.checkNotNullParameter(result, "result");
        // The dialog is shown only when getAllGranted is false, so one denied permission out of
        // several is enough to trigger it.
        if (!result.getAllGranted()) {
            PermissionDialogManager manager = PermissionDialogManager.INSTANCE;
            YLARCoreBaseFragment fragment = this.fragment;
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            // The child fragment manager is used, so the dialog is tied to this fragment rather
            // than to the activity.
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
            String message = fragment.getString(fragment.getPermissionErrorMessageId());
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            // The title argument is null, so only the message is supplied; the callback is built
            // with the same fragment.
            manager.showMessageDialog(requireActivity, fragmentManager, (String) null, message, new PermissionDialogCallback(fragment));
        }
        return Unit.INSTANCE;
    }
}

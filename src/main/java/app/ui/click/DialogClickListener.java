/*
 * Dispatches a View click by an int code set at construction. Code 1 finishes the host activity,
 * code 2 dismisses the image pager dialog, and any other code asks the Form2 fragment's view model
 * to retry loading its layout. The Object target is cast to the class its code expects, so a
 * mismatched pair throws ClassCastException on click.
 */
package app.ui.click;

import android.app.Activity;
import android.view.View;

import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment;
import li.yapp.sdk.features.valvilia.presentation.view.dialog.YLValviLiaImagePagerDialog;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {

    public final Object target;
    /**
     * Only 1 and 2 are matched, and every other value, 0 included, takes the Form2Fragment branch.
     */
    public final int type;

    public DialogClickListener(
            Object target,
            int type
    ) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 1: {
                // The target is cast to FragmentActivity and used as an Activity, so it must be both.
                Activity activity = (androidx.fragment.app.FragmentActivity) target;
                YLBarcodeReaderFragment.Companion companion = YLBarcodeReaderFragment.Companion;
                // Throws if the target is null, before finish is reached.
                Intrinsics.checkNotNullParameter(activity, "$it");
                activity.finish();
                break;
            }
            case 2: {
                YLValviLiaImagePagerDialog dialog = (YLValviLiaImagePagerDialog) target;
                YLValviLiaImagePagerDialog.Companion companion = YLValviLiaImagePagerDialog.Companion;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            default: {
                Form2Fragment fragment = (Form2Fragment) target;
                Form2Fragment.Companion companion = Form2Fragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().retryLoadingLayout();
                break;
            }
        }
    }
}

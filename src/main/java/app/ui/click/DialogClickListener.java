package app.ui.click;

import android.app.Activity;
import android.view.View;

import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment;
import li.yapp.sdk.features.valvilia.presentation.view.dialog.YLValviLiaImagePagerDialog;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener whose action is chosen by type. The target must match the class that case casts
 * to.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final Object target;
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
            case 0: {
                androidx.media3.ui.c_2.f_2 holder = (androidx.media3.ui.c_2.f_2) target;
                // Position 0 calls f with j and position 1 calls f with l, both anchored at C. Any
                // other position, including -1 for an unbound holder, dismisses n.
                int position = holder.getAdapterPosition();
                androidx.media3.ui.c_2 outer = holder.this$0;

                View actionView = outer.C;
                if (position == 0) {
                    // Throws a NullPointerException if C is null, before f is called.
                    actionView.getClass();
                    outer.f(outer.j, actionView);
                } else if (position == 1) {
                    actionView.getClass();
                    outer.f(outer.l, actionView);
                } else {
                    outer.n.dismiss();
                }
                break;
            }
            case 1: {
                // The target is cast to q_2 and used as an Activity, so it must be both.
                Activity activity = (androidx.fragment.app.FragmentActivity) target;
                YLBarcodeReaderFragment.Companion companion = YLBarcodeReaderFragment.Companion;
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
                // Asks the view model to load the layout again.
                fragment.getViewModel().retryLoadingLayout();
                break;
            }
        }
    }
}

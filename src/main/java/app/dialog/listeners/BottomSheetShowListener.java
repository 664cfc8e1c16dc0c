/*
 * Sizes and opens a bottom sheet when its dialog is shown: the sheet container is made as tall as
 * the display minus a fixed top margin, given the same peek height and switched to the expanded
 * state.
 */
package app.dialog.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog;
import li.yapp.sdk.core.util.YLWindowUtil;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final YLFragmentBaseBottomSheetDialog dialog;

    public BottomSheetShowListener(YLFragmentBaseBottomSheetDialog fragment) {
        this.dialog = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        YLFragmentBaseBottomSheetDialog.Companion companion = YLFragmentBaseBottomSheetDialog.Companion;

        Fragment fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Only BottomSheetDialog instances are handled; any other dialog, or one without the
        // design_bottom_sheet container, is left as it is.
        BottomSheetDialog bottomSheetDialog = dialogInterface instanceof BottomSheetDialog ? (BottomSheetDialog) dialogInterface : null;
        if (bottomSheetDialog != null) {
            FrameLayout frameLayout = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (frameLayout != null) {
                Context context = fragment.getContext();
                // Stays 0 when the fragment has no context, so a detached fragment gets a
                // zero-height sheet and a zero peek height.
                int height = 0;
                // For example, a 2000 px display with a 96 px margin gives 1904; the int cast
                // truncates any fraction from the float dimension.
                if (context != null) {
                    // Display height minus the sheet's top margin
                    height = (int) (YLWindowUtil.getApplicationDisplayHeight(context)
                            - fragment.getResources().getDimension(R.dimen.dialog_fragment_bottom_sheet_margin_top));
                }

                frameLayout.getLayoutParams().height = height;
                final BottomSheetBehavior behaviour = BottomSheetBehavior.from(frameLayout);
                // Peek height equals the full height, so the collapsed state shows the same extent
                // as the expanded one.
                behaviour.setPeekHeight(height);
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}

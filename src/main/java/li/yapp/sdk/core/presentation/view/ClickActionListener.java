/*
 * One click-listener class serves three screens. The int given at construction picks the action,
 * and the owner object is the screen it acts on. Index 0 reloads a YLBaseFragment's data, 1
 * finishes a YLARCoreActivity, and any other value dismisses a YLGPSDialog.
 */
package li.yapp.sdk.core.presentation.view;

import android.view.View;

import li.yapp.sdk.features.ar.presentation.view.YLARCoreActivity;
import li.yapp.sdk.features.shop.presentation.view.YLGPSDialog;

public final class ClickActionListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public ClickActionListener(Object obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        Object obj = this.owner;
        // The owner must have the type that matches the index, or the cast throws
        // ClassCastException at click time. For example, index 1 with a fragment owner fails. Any
        // index other than 0 or 1, negatives included, falls to the dialog case.
        switch (i) {
            case 0:
                YLBaseFragment yLBaseFragment = (YLBaseFragment) obj;
                YLBaseFragment.Companion baseFragmentCompanion = YLBaseFragment.Companion;
                yLBaseFragment.reloadData();
                return;
            case 1:
                YLARCoreActivity yLARCoreActivity = (YLARCoreActivity) obj;
                YLARCoreActivity.Companion companion = YLARCoreActivity.Companion;
                yLARCoreActivity.finish();
                return;
            default:
                YLGPSDialog yLGPSDialog = (YLGPSDialog) obj;
                YLGPSDialog.Companion companion2 = YLGPSDialog.Companion;
                yLGPSDialog.dismiss();
                return;
        }
    }
}

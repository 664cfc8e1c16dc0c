/*
 * One click listener serves four screens, and the constructor's kind chooses the action. Kind 0
 * finishes the activity hosting a message dialog. Kind 1 dismisses the image pager dialog. Kind 2
 * opens the system app-details settings page for the app's own package. Any other kind dismisses
 * the shop list dialog.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment;
import li.yapp.sdk.features.valvilia.presentation.view.dialog.YLValviLiaImagePagerDialog;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputShopSelectComponentItem;
import li.yapp.sdk.features.shop.presentation.view.YLShopListDialog;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Its runtime type must match kind, or the cast in onClick throws ClassCastException; null
     * makes checkNotNullParameter throw NullPointerException.
     */
    public final Object target;
    /**
     * Only 0, 1 and 2 have their own branch; every other value, negative ones included, falls to
     * the shop list branch.
     */
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                YLMessageDialog dialog = (YLMessageDialog) target;
                YLBarcodeReaderFragment.Companion companion = YLBarcodeReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                Activity activity = dialog.getActivity();
                // A dialog detached from its activity returns null here, and then the click does
                // nothing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;

            case 1:
                YLValviLiaImagePagerDialog ydialog = (YLValviLiaImagePagerDialog) target;
                YLValviLiaImagePagerDialog.Companion ycompanion = YLValviLiaImagePagerDialog.Companion;
                Intrinsics.checkNotNullParameter(ydialog, "this$0");
                ydialog.dismiss();
                return;

            case 2:
                InputShopSelectComponentItem input = (InputShopSelectComponentItem) target;
                int i = InputShopSelectComponentItem.$stable;
                Intrinsics.checkNotNullParameter(input, "this$0");
                // The "package:" scheme plus the package name builds a URI such as
                // package:com.example.app, which points the settings screen at this app.
                Uri packageUri = Uri.parse("package:" + input.context.getPackageName());
                input.context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri));
                return;

            // Kind 3 or any other value lands here.
            default:
                YLShopListDialog slDialog = (YLShopListDialog) target;
                YLShopListDialog.Companion slCompanion = YLShopListDialog.Companion;
                Intrinsics.checkNotNullParameter(slDialog, "this$0");
                Objects.toString(it);
                slDialog.dismiss();
        }
    }
}

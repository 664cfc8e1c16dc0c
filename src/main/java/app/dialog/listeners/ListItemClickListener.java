/*
 * Shared item-click listener for two list screens, chosen by kind: 0 treats fragment as a share
 * menu and any other value treats it as a product list. A share-menu click shares the chosen
 * item's title once all of the dialog's permissions are granted, requesting them first when
 * needed. A product click redirects to the clicked entry and passes the whole list along as JSON.
 */
package app.dialog.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog;
import li.yapp.sdk.core.util.YLGsonUtil;
import li.yapp.sdk.features.catalog.data.api.CatalogJSON;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment;
import li.yapp.sdk.model.YLRedirectConfig;
import li.yapp.sdk.model.YLShareItem;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {

    public final Fragment fragment;
    /**
     * Decides which class fragment is cast to in onItemClick; a value that disagrees with the
     * fragment's class throws ClassCastException.
     */
    public final int kind;
    public ListItemClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int index, final long id) {
        switch (kind) {
            case 0:
                final YLShareMenuDialog.Companion companion = YLShareMenuDialog.Companion;
                YLShareMenuDialog dialog = (YLShareMenuDialog) this.fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                FragmentActivity hostActivity = dialog.getActivity();
                // A dialog no longer attached to an activity ignores the click.
                if (hostActivity != null) {
                    // No header offset is applied here, so the click position indexes shareItems
                    // directly, unlike the product case below.
                    final Object item = dialog.shareItems.get(index);
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    final YLShareItem shareItem = (YLShareItem) item;
                    final PermissionManager permissionManager = dialog.getPermissionManager();
                    final List<PermissionManager.Permission> permissions = dialog.permissions;
                    // When every permission is granted, sharing happens at once; otherwise
                    // SharePermissionCallback receives the activity, dialog and item, and the
                    // request's result is handled there.
                    if (permissionManager.checkPermissionStates(permissions).getAllGranted()) {
                        dialog.share(shareItem.getTitle(), hostActivity);
                    }
                    else {
                        dialog.getPermissionManager().requestPermissions(permissions, new SharePermissionCallback(hostActivity, dialog, shareItem));
                    }
                }
                break;
            default:
                final YLProductFragment.Companion productCompanion = YLProductFragment.Companion;

                final YLProductFragment productFragment = (YLProductFragment) this.fragment;

                Intrinsics.checkNotNullParameter(productFragment, "this$0");

                // item position
                final int i = index - productFragment.getListView().getHeaderViewsCount();

                // Header rows count in the ListView position but not in the adapter, hence the
                // subtraction above: with one header, position 3 maps to adapter item 2.
                final CatalogJSON.Entry entry = productFragment.getAdapter().getItem(i);

                // The full adapter list is sent along with the single clicked entry.
                final List<CatalogJSON.Entry> list = productFragment.getAdapter().getListItems();

                // construct bundle
                final YLRedirectConfig.Builder builder = YLRedirectConfig.Companion.from(productFragment).entry(entry);
                final Gson gson = YLGsonUtil.gson();

                // The list is serialized to JSON through GsonInstrumentation and stored under
                // list_items; redirect is called only after both the entry and this bundle are on
                // the builder.
                builder.putBundle("list_items",
                        !(gson instanceof Gson) ? gson.i(list) : GsonInstrumentation.toJson(gson, list))
                        .redirect();

                break;
        }
    }
}

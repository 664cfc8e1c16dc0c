/*
 * Handles a tap on an item in the horizontal home list. It looks up the tapped entry and takes the
 * href of the entry's first link. A link whose host matches the host taken from the app's API
 * endpoint is redirected inside the app: the redirect config gets the entry plus the whole entry
 * list as JSON under "list_items". Any other link is opened with a VIEW intent.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.core.util.YLGsonUtil;
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeHorizontalFragment;
import li.yapp.sdk.model.YLRedirectConfig;
import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.YLLink;

public final class HorizontalItemClickListener implements AdapterView.OnItemClickListener {
    public final YLHomeHorizontalFragment fragment;

    public HorizontalItemClickListener(YLHomeHorizontalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        List<YLHomeJSON.Entry> entries = fragment.entries;
        // No entries are loaded yet, so the position cannot be mapped to anything.
        if (entries == null) {
            return;
        }
        // The position indexes entries directly; a position outside the list throws
        // IndexOutOfBoundsException.
        YLCommonEntry entry = entries.get(position);
        if (entry == null) {
            return;
        }
        List<YLLink> links = entry.link;
        int linkCount = links != null ? links.size() : 0;
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment, which has no activity, or an entry without links ends the tap
        // silently.
        if (activity == null || linkCount <= 0) {
            return;
        }
        // Only the first link is used; a null link, null href or empty href leaves nothing to
        // open.
        boolean hasHref = false;
        if (links != null) {
            YLLink firstLink = links.get(0);
            if (firstLink != null) {
                String href = firstLink.href;
                if (href != null) {
                    hasHref = href.length() > 0;
                }
            }
        }
        if (!hasHref) {
            return;
        }
        Uri uri = Uri.parse(links.get(0).href);
        String host = YLAPIUtil.endpoint(activity).component3();
        // Links to the app's own API host are routed inside the app, others open externally
        if (uri.getHost() != null && Intrinsics.areEqual(uri.getHost(), host)) {
            YLRedirectConfig.Builder builder = YLRedirectConfig.Companion.from(activity).entry(entry);
            Gson gson = YLGsonUtil.gson();
            List<YLHomeJSON.Entry> items = fragment.entries;
            // The whole current list is serialized, not just the tapped entry, so the redirected
            // screen receives every item.
            builder.putBundle("list_items",
                    !(gson instanceof Gson) ? gson.toJson(items) : GsonInstrumentation.toJson(gson, items))
                    .redirect();
        } else {
            // Hosts that differ, and URIs with no host at all, go to whatever app handles
            // ACTION_VIEW; if no app does, startActivity throws ActivityNotFoundException.
            fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
        }
    }
}

/*
 * Reads a JSON-encoded link from the "link" extra of an activity result and, when one is present,
 * redirects the main activity to it through the fake-entry redirect flow.
 */
package pointcard;

import android.content.Intent;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.util.YLGsonUtil;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.model.YLRedirectConfig;
import li.yapp.sdk.model.gson.YLLink;

import kotlin.jvm.internal.Intrinsics;

public final class ResultRedirectRunnable implements BaseApplication.MainActivityRunnable {
    public final androidx.activity.result.ActivityResult result;

    public ResultRedirectRunnable(androidx.activity.result.ActivityResult result) {
        this.result = result;
    }

    @Override // li.yapp.sdk.BaseApplication.MainActivityRunnable
    public final void run(YLMainActivity it) {
        Intent intent;
        YLPointCardFragment.Companion unused = YLPointCardFragment.Companion;
        androidx.activity.result.ActivityResult result = this.result;
        Intrinsics.checkNotNullParameter(result, "$result");
        Intrinsics.checkNotNullParameter(it, "it");
        String link = null;
        intent = result.getData();
        if (intent != null) {
            // A result with no data intent, or with no "link" extra, leaves link null and the
            // method does nothing.
            link = intent.getStringExtra("link");
        }
        // An empty string is treated like a missing link, so only a non-empty string reaches the
        // parser.
        if (link != null && link.length() != 0) {
            Gson gson = YLGsonUtil.gson();
            YLLink ylLink;
            if (!(gson instanceof Gson)) {
                ylLink = (YLLink) gson.fromJson(link, YLLink.class);
            } else {
                // Parsing goes through GsonInstrumentation with the shared Gson instance from
                // YLGsonUtil.
                ylLink = (YLLink) GsonInstrumentation.fromJson(gson, link, YLLink.class);
            }
            YLRedirectConfig.Builder builder = YLRedirectConfig.Companion.from(it);
            // fromJson returns null for input such as the JSON literal null, which throws here;
            // malformed JSON throws from the parse call above instead.
            Intrinsics.checkNotNull(ylLink);
            builder.fakeEntry(ylLink).redirect();
        }
    }
}

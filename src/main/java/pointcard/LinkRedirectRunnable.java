/*
 * Redirects the main activity to a given link by building a redirect config from that activity,
 * registering the link as a fake entry and calling redirect().
 */
package pointcard;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.model.YLRedirectConfig;
import li.yapp.sdk.model.gson.YLLink;

import kotlin.jvm.internal.Intrinsics;

public final class LinkRedirectRunnable implements BaseApplication.MainActivityRunnable {
    public final YLLink link;

    public LinkRedirectRunnable(YLLink link) {
        this.link = link;
    }

    @Override // li.yapp.sdk.BaseApplication.MainActivityRunnable
    public final void run(YLMainActivity it) {
        YLPointCardFragment.Companion unused = YLPointCardFragment.Companion;
        Intrinsics.checkNotNullParameter(it, "it");
        YLRedirectConfig.Builder builder = YLRedirectConfig.Companion.from(it);
        YLLink link = this.link;
        // A null link throws here, so no redirect is started.
        Intrinsics.checkNotNull(link);
        builder.fakeEntry(link).redirect();
    }
}

/*
 * Redirects the main activity to a target identified by an id and a type string, passed as a fake
 * entry to a redirect config built from that activity.
 */
package pointcard;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.model.YLRedirectConfig;

import kotlin.jvm.internal.Intrinsics;

public final class TypedRedirectRunnable implements BaseApplication.MainActivityRunnable {
    public final String id;
    public final String type;

    public TypedRedirectRunnable(String id, String type) {
        this.id = id;
        this.type = type;
    }

    @Override // li.yapp.sdk.BaseApplication.MainActivityRunnable
    public final void run(YLMainActivity activity) {
        String str = this.type;
        // Only type is null-checked here; id is handed to fakeEntry as is.
        Intrinsics.checkNotNullParameter(str, "$type");
        Intrinsics.checkNotNullParameter(activity, "activity");
        YLRedirectConfig.Companion.from(activity).fakeEntry(this.id, str).redirect();
    }
}

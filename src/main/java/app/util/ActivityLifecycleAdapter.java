/*
 * Gives Application.ActivityLifecycleCallbacks a base class whose callbacks do nothing but pass
 * each argument, with its parameter name, to k_2.g, so subclasses override only the events they
 * need. onActivityResumed has no body here, so each concrete subclass must supply it.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import dn.k_2;

public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        k_2.g(activity, "activity");
    }

    /**
     * Declared final, as onActivitySaveInstanceState is, so subclasses cannot override these two
     * events.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        k_2.g(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        k_2.g(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        k_2.g(activity, "activity");
        k_2.g(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        k_2.g(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        k_2.g(activity, "activity");
    }
}

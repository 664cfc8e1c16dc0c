/*
 * A StopCallback bound to one activity; each invoke forwards to
 * ComponentActivity.invokeReportFullyDrawn for that activity and returns its result.
 */
package androidx.activity;

import functions.StopCallback;

public final class ComponentActivityInvoker implements StopCallback {
    public final ComponentActivity activity;

    public ComponentActivityInvoker(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return ComponentActivity.invokeReportFullyDrawn(activity);
    }
}

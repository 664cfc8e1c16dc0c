/*
 * Kotlin one-argument function used as an error callback for the splash activity: given a
 * Throwable, it shows a long toast with the boot connection error string and returns Unit.
 */
package li.yapp.sdk;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

// Shows a toast when the boot connection fails.
public final class BootConnectionErrorHandler extends Lambda implements Function1 {
    public final YLSplashActivity activity;

    public BootConnectionErrorHandler(YLSplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unchecked cast, so a non-Throwable argument throws ClassCastException.
        Throwable error = (Throwable) obj;
        String tag = YLSplashActivity.simpleName;
        error.getMessage();
        // The activity itself serves as the Context for both the string lookup and the toast.
        Context context = this.activity;
        Toast.makeText(context, context.getString(R.string.boot_connection_error_message), Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}

/*
 * Looks up, once when the class loads, two hidden platform methods by reflection:
 * JobScheduler.scheduleAsPackage taking a JobInfo, a String, an int and a String, and
 * UserHandle.myUserId. Each field holds the Method found, or null when the platform does not
 * declare it, so callers must check for null before invoking.
 */
package app.task;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.UserHandle;
import android.util.Log;

import java.lang.reflect.Method;

@TargetApi(24)
public final class JobSchedulerCompat {
    public static final Method myUserIdMethod;
    public static final Method scheduleAsPackageMethod;

    static {
        Method method;
        Method method2 = null;
        try {
            method = JobScheduler.class.getDeclaredMethod("scheduleAsPackage", new Class[]{JobInfo.class, String.class, Integer.TYPE, String.class});
        } catch (NoSuchMethodException unused) {
            Log.isLoggable("JobSchedulerCompat", 6);
            // A missing method is recorded as null instead of failing class initialization.
            method = null;
        }
        scheduleAsPackageMethod = method;
        try {
            method2 = UserHandle.class.getDeclaredMethod("myUserId", new Class[0]);
        } catch (NoSuchMethodException unused2) {
            Log.isLoggable("JobSchedulerCompat", 6);
        }
        myUserIdMethod = method2;
    }
}

/*
 * Runnable that fills a TaskState's request with app, locale, region, device and user details,
 * then hands the holder to the logger's provider. run stores the task info in the state's config,
 * picks the region from the config's device info or uses "NA", and builds a RequestBuilder. System
 * locale tags are read once under a lock on BarcodeLogger.class and kept in a static field for
 * later runs.
 */
package app.codec;

import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleRefreshTask implements Runnable {
    public final BarcodeLogger logger;
    public final TaskHolder holder;
    public final TaskInfo taskInfo;
    public final String deviceId;

    public LocaleRefreshTask(BarcodeLogger logger, TaskHolder holder, TaskInfo taskInfo, String deviceId) {
        this.logger = logger;
        this.holder = holder;
        this.taskInfo = taskInfo;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() {
        String str;
        BarcodeLogger logger = this.logger;
        TaskHolder holder = this.holder;
        TaskInfo tasks = this.taskInfo;
        String deviceId = this.deviceId;
        // The holder must be a TaskState, or this cast throws ClassCastException.
        TaskState state = (TaskState) holder;
        TaskConfig config = state.config;
        config.taskInfo = tasks;
        DeviceInfo deviceInfo = config.deviceInfo;
        // The region is "NA" when there is no device info or when its region is null or empty; a
        // non-empty region is first passed to StringChecks.check.
        if (deviceInfo != null) {
            str = deviceInfo.region;
            int level = TextChecks.level;
            if (str != null && !str.isEmpty()) {
                checks.StringChecks.check(str);
            } else {
                str = "NA";
            }
        } else {
            str = "NA";
        }
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.bundleId = logger.packageName;
        requestBuilder.versionCode = logger.appVersion;
        LocaleSet locales;
        // The system locale tags are computed once and cached for all loggers.
        synchronized (BarcodeLogger.class) {
            locales = BarcodeLogger.cachedLocales;
            if (locales == null) {
                // Tags come from the system configuration, not the app's, and keep the list's
                // order.
                LocaleList list = localecompat.ConfigLocales.getLocales(Resources.getSystem().getConfiguration());
                localecompat.LocaleListWrapper wrapper =
                        new localecompat.LocaleListWrapper(new localecompat.PlatformLocaleList(list));
                LocaleSetBuilder builder = new LocaleSetBuilder();
                for (int index = 0; index < wrapper.size(); index++) {
                    Locale locale = wrapper.impl.get(index);
                    checks.Rule rule = platform.Rules.DEFAULT;
                    builder.add(locale.toLanguageTag());
                }
                locales = builder.build();
                BarcodeLogger.cachedLocales = locales;
            }
        }
        requestBuilder.locales = locales;
        requestBuilder.enabled = Boolean.TRUE;
        requestBuilder.region = str;
        requestBuilder.deviceId = deviceId;
        // A present fallbackTask value takes priority over the userId from the options.
        requestBuilder.userId = logger.fallbackTask.isPresent()
                ? (String) logger.fallbackTask.get()
                : logger.options.userId();
        requestBuilder.payload = 10;
        requestBuilder.modelName = logger.moduleId;
        // The request is set on the state before send, so the provider gets the holder with the
        // request already filled.
        state.request = requestBuilder;
        logger.provider.send(holder);
    }
}

/*
 * Builds one DetectorResult from a BarcodeLogger's stored app details plus the locales, detector
 * version and instance id found at run time, then sends the holder to the logger's dispatcher. The
 * constructor fixes the event kind to INPUT_IMAGE_CONSTRUCTION, and run stamps it onto the
 * holder's CodecSource. The system language tags are computed once and then reused by every run
 * through the static BarcodeLogger.cachedLanguages field. The holder must be a
 * DetectorResultHolder, because run casts it.
 */
package app.codec2;

import android.content.res.Resources;
import android.os.LocaleList;

import codec.CodecSource;
import common.Checks;
import common.TextJoiner;
import localeutil.ConfigurationLocales;
import localeutil.LocaleListHolder;
import localeutil.PlatformLocaleAdapter;
import app.mlkit.internal.CommonUtils;

import java.util.Arrays;
import java.util.Locale;

public final class DetectorRunnable implements Runnable {
    public final BarcodeLogger logger;
    public final ResultHolder holder;
    public final EventKind eventKind;
    public final String moduleKey;

    public DetectorRunnable(BarcodeLogger logger, DetectorResultHolder holder, String moduleKey) {
        EventKind kind = EventKind.INPUT_IMAGE_CONSTRUCTION;
        this.logger = logger;
        this.holder = holder;
        eventKind = kind;
        this.moduleKey = moduleKey;
    }

    @Override
    public final void run() {
        BarcodeLogger logger = this.logger;
        ResultHolder holder = this.holder;
        EventKind eventKind = this.eventKind;
        String moduleKey = this.moduleKey;
        DetectorResultHolder resultHolder = (DetectorResultHolder) holder;
        CodecSource source = resultHolder.source;
        // The event kind is written onto the source the holder references, so the dispatched
        // holder carries it.
        source.eventKind = eventKind;
        DetectorOptions detectorOptions = (DetectorOptions) source.options;
        int index = 0;
        String detectorVersion;
        // The version falls back to "NA" when the options are absent or versionName is null or
        // empty; for example, a versionName of "" gives "NA".
        if (detectorOptions != null) {
            int zero = Logging.ZERO;
            detectorVersion = detectorOptions.versionName;
            if (detectorVersion != null && !detectorVersion.isEmpty()) {
                Checks.checkNotNull(detectorVersion);
            } else {
                detectorVersion = "NA";
            }
        } else {
            detectorVersion = "NA";
        }
        DetectorResult result = new DetectorResult();
        result.packageName = logger.packageName;
        result.appId = logger.appId;
        ImmutableStringList languages;
        synchronized (BarcodeLogger.class) {
            languages = BarcodeLogger.cachedLanguages;
            if (languages == null) {
                // Collect the system locales' language tags once and cache them.
                LocaleList localeList = ConfigurationLocales.getLocales(Resources.getSystem().getConfiguration());
                LocaleListHolder localeListHolder = new LocaleListHolder(new PlatformLocaleAdapter(localeList));
                // Starts with room for four tags and grows on demand; count, not the array length,
                // tracks how many slots hold tags.
                Object[] tags = new Object[4];
                int count = 0;
                while (index < localeListHolder.size()) {
                    Locale locale = localeListHolder.locales.get(index);
                    TextJoiner joiner = CommonUtils.JOINER;
                    String tag = locale.toLanguageTag();
                    int needed = count + 1;
                    int length = tags.length;
                    if (length < needed) {
                        // Grows by half plus one: a full array of 4 becomes 7, then 11 when the
                        // eighth tag arrives.
                        int newLength = length + (length >> 1) + 1;
                        if (newLength < needed) {
                            int highestOneBit = Integer.highestOneBit(needed - 1);
                            newLength = highestOneBit + highestOneBit;
                        }
                        // A size past Integer.MAX_VALUE wraps to a negative number, so it is
                        // clamped to the largest int.
                        if (newLength < 0) {
                            newLength = Integer.MAX_VALUE;
                        }
                        tags = Arrays.copyOf(tags, newLength);
                    }
                    tags[count] = tag;
                    index++;
                    count = needed;
                }
                ListIteratorImpl emptyIterator = BaseImmutableList.EMPTY_ITERATOR;
                // With no locales the shared EMPTY list is used; otherwise count is passed
                // together with the possibly oversized array.
                languages = count == 0 ? ImmutableStringList.EMPTY : new ImmutableStringList(count, tags);
                BarcodeLogger.cachedLanguages = languages;
            }
        }
        result.languages = languages;
        result.enabled = Boolean.TRUE;
        result.detectorVersion = detectorVersion;
        result.moduleKey = moduleKey;
        // Takes the fallback task's string only when that task reports success; otherwise it asks
        // the provider's getInstanceId.
        result.instanceId = logger.fallbackTask.isSuccessful() ? (String) logger.fallbackTask.getResult() : logger.options.getInstanceId();
        // Masking with 0x7fffffff clears only the sign bit, so 10 stays 10.
        result.sdkLevel = Integer.valueOf(10).intValue() & 0x7fffffff;
        result.moduleVersion = logger.moduleVersion;
        resultHolder.result = result;
        logger.dispatcher.send(holder);
    }
}

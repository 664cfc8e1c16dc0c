/*
 * Holds one shared AnalyticsSettings instance, built with the argument 0, for callers to reuse.
 */
package jp.co.valvilio.sdtd.analytics;

/**
 * Flush settings of the retry timer: upload the stored events at once.
 */
public final class FlushSettings {
    public static final AnalyticsSettings STANDARD = new AnalyticsSettings(0);

    private FlushSettings() {
    }
}

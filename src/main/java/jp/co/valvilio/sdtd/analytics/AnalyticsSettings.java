/*
 * Holds one immutable flush setting; DEFAULT uses a delay of 0, so stored events are flushed right
 * after saving.
 */
package jp.co.valvilio.sdtd.analytics;

/**
 * How stored events are flushed: cacheDelay seconds after saving (at most 60), 0 at once.
 */
public final class AnalyticsSettings {
    public static final AnalyticsSettings DEFAULT = new AnalyticsSettings(0);

    public final int cacheDelay;

    public AnalyticsSettings(int cacheDelay) {
        this.cacheDelay = cacheDelay;
    }
}

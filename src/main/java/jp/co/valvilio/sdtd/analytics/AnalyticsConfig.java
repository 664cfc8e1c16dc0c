/*
 * A single shared, mutable settings object; staging stays false unless some code sets the field.
 */
package jp.co.valvilio.sdtd.analytics;

/**
 * The analytics environment: staging events go to the staging collector and database.
 */
public final class AnalyticsConfig {
    public static final AnalyticsConfig instance = new AnalyticsConfig();

    public boolean staging = false;
}

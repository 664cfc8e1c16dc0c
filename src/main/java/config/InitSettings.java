/*
 * Read-only view of two flags; InitSettingsImpl backs them with the SDK's preferences.
 */
package config;

/**
 * What the SDK's start screen keeps between runs for the signed-in user.
 */
public interface InitSettings {
    boolean isInitialized();

    boolean isMailMagazineRequested();
}

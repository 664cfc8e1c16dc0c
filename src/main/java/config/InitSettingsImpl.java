/*
 * Reads and writes the start-screen flags in the shared RPC preferences, building each per-user
 * key from RpcPreferences.getKeyPrefix; commit saves the finished set-up, and notifyFinished then
 * runs the optional callback.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import rpc.RpcPreferences;

/**
 * The start screen's settings in the SDK's preferences: per-user keys carry the hashed user name
 * as prefix, as the terms pages write them, so each user accepts the terms for himself.
 */
public final class InitSettingsImpl implements InitSettings {
    public final Context context;
    private final Runnable onFinished;

    public InitSettingsImpl(Context context, Runnable onFinished) {
        // Only the application context is kept, so this object can outlive the screen that created
        // it.
        this.context = context.getApplicationContext();
        this.onFinished = onFinished;
    }

    public static SharedPreferences getPreferences(Context context) {
        return RpcPreferences.getPreferences(context);
    }

    private String prefix() {
        // Evaluated on every access, never cached, so a changed prefix takes effect on the next
        // read or write.
        return RpcPreferences.getKeyPrefix(context);
    }

    /**
     * A user is set up once he has accepted the terms.
     */
    @Override
    public boolean isInitialized() {
        return getPreferences(context).getBoolean(prefix() + ".rpc.terms_conditions", false);
    }

    /**
     * Set when the user ticked the mail magazine on the terms page; the permission is then still
     * to be sent.
     */
    @Override
    public boolean isMailMagazineRequested() {
        return getPreferences(context).getBoolean(prefix() + ".rpc.register_permission", false);
    }

    public void setMailMagazineRequested(boolean requested) {
        getPreferences(context).edit().putBoolean(prefix() + ".rpc.register_permission", requested).apply();
    }

    /**
     * Keeps the finished set-up: terms accepted for this user and the user guide seen.
     */
    public void commit() {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(prefix() + ".rpc.terms_conditions", true);
        // This key has no user prefix, so once anyone finishes, the guide counts as seen for every
        // user of these preferences.
        editor.putBoolean(".rpc.user_guide_shown", true);
        // apply writes to disk asynchronously, but the next read sees the new values at once.
        editor.apply();
    }

    public void notifyFinished() {
        if (onFinished != null) {
            onFinished.run();
        }
    }
}

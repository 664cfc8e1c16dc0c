/*
 * Backs the store with one private SharedPreferences file per name and app key. The runtime type
 * of the value passed in picks both which typed editor call put uses and which typed getter get
 * uses, so a key must be read back with a default of the same type it was written with.
 */
package storage;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesStore implements PreferenceStore {

    public final SharedPreferences prefs;

    public SharedPreferencesStore(Application context, String appKey, String name) {
        // The file name is the fixed prefix followed by name then appKey; for example name "a" and
        // appKey "b" give the prefix plus "ab".
        this.prefs = context.getSharedPreferences("io.karte.android.tracker.Data_" + name + appKey, Context.MODE_PRIVATE);
    }

    @Override
    public final void put(Object obj, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null value goes through putString, which clears the key rather than storing a null.
        if (obj == null || obj instanceof String) {
            editor.putString(key, (String) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj);
        } else if (obj instanceof Long) {
            editor.putLong(key, (Long) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj);
        } else if (obj instanceof Double) {
            // Doubles are narrowed to float, so 0.1 comes back as the nearest float and get
            // returns a Float, not a Double.
            editor.putFloat(key, ((Double) obj).floatValue());
        } else if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj);
        }
        // Unsupported types write nothing yet still apply an empty edit; apply updates memory at
        // once and writes to disk in the background.
        editor.apply();
    }

    @Override
    public final Object get(Object obj, String key) {
        // A null or String default reads with getString; if the stored value has another type the
        // typed getter throws ClassCastException.
        if (obj == null || obj instanceof String) {
            obj = prefs.getString(key, (String) obj);
        } else if (obj instanceof Integer) {
            obj = prefs.getInt(key, (Integer) obj);
        } else if (obj instanceof Long) {
            obj = prefs.getLong(key, (Long) obj);
        } else if (obj instanceof Float) {
            obj = prefs.getFloat(key, (Float) obj);
        } else if (obj instanceof Double) {
            obj = prefs.getFloat(key, ((Double) obj).floatValue());
        } else if (obj instanceof Boolean) {
            obj = prefs.getBoolean(key, (Boolean) obj);
        }
        // For a default of an unsupported type, the argument is returned unchanged without reading
        // the store.
        return obj;
    }
}

/*
 * Key-value store contract; both methods take the value or default first and the key second.
 */
package storage;

/**
 * {@link SharedPreferences} に関する処理を担う
 */
public interface PreferenceStore {
    void put(Object value, String key);

    Object get(Object defaultValue, String key);
}

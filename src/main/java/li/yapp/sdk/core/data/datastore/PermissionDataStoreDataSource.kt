/*
 * Keeps the set of permission names shown during the intro in a preferences DataStore named
 * "permissions". Each call reads once, merges in more names or clears the set, and reads fall back
 * to an empty list on an IOException.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PermissionDataStoreDataSource(
    private val context: Context,
) {
    companion object {
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "permissions")
    }

    /**
     * Stored as a string set, so duplicate names collapse and the order in which permissions were
     * added is not kept.
     */
    private val displayedAtIntroKey = stringSetPreferencesKey("displayed_at_intro_permissions")

    suspend fun displayedAtIntroPermissions(): List<String> =
        context.dataStore.data
            .catchIOException()
            .map { preferences ->
                preferences[displayedAtIntroKey]?.toList() ?: emptyList()
            }.first()

    suspend fun addDisplayedAtIntroPermissions(permissions: List<String>) {
        context.dataStore.edit { preferences ->
            val currentSet = preferences[displayedAtIntroKey]
            // Merges the new names into any existing set, or uses the given list alone when none
            // is stored; e.g. stored {A} plus [A, B] gives {A, B}.
            preferences[displayedAtIntroKey] =
                currentSet?.toMutableList()?.apply { addAll(permissions) }?.toSet()
                    ?: permissions.toSet()
        }
    }

    suspend fun deleteDisplayedAtIntroPermissions() {
        context.dataStore.edit { preferences ->
            preferences.remove(displayedAtIntroKey)
        }
    }
}

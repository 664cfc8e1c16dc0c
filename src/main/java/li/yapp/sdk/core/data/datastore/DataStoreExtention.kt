package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * A failed read of the backing file yields empty preferences, so callers see defaults instead of
 * an error; other exceptions still propagate.
 */
fun Flow<Preferences>.catchIOException(): Flow<Preferences> =
    this.catch { e ->
        if (e is IOException) {
            emit(emptyPreferences())
        } else {
            throw e
        }
    }

/**
 * The file the web-form autocomplete DataStore keeps its encrypted fields in, in the app's
 * DataStore folder.
 */
val Context.webFormAutoCompleteFile: File
    get() = File(applicationContext.filesDir, "datastore/web_form_auto_complete.pb")

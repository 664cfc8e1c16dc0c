/*
 * Keeps the signed-in member's email in private shared preferences and answers from it whether a
 * member is signed in.
 */
package li.yapp.sdk.features.auth

import android.content.Context
import li.yapp.sdk.R

/**
 * The member sign-in state of a member-only app (R.bool.auth_enabled): the email of the signed-in
 * member is kept until sign-out.
 */
class AuthenticationManager(context: Context) {
    /**
     * Only the application context is kept, so a passed activity is not retained.
     */
    private val appContext = context.applicationContext
    private val prefs = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun isAuthEnabled(): Boolean = appContext.resources.getBoolean(R.bool.auth_enabled)

    /**
     * The callback runs before this returns; a stored empty email counts as signed out.
     */
    fun isSignedIn(callback: (Boolean) -> Unit) {
        callback(!getEmail().isNullOrEmpty())
    }

    fun getEmail(): String? = prefs.getString(KEY_EMAIL, null)

    fun signIn(email: String) {
        prefs.edit().putString(KEY_EMAIL, email).apply()
    }

    fun signOut() {
        prefs.edit().remove(KEY_EMAIL).apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "yl_auth"
        private const val KEY_EMAIL = "email"
    }
}

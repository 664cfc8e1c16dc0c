/*
 * Tracks whether Repro was set up with the app's token, so callers can read isEnabled before using
 * it.
 */
package li.yapp.sdk.support

import android.app.Application
import io.repro.android.Repro

/**
 * Repro's in-app marketing: on when the app has a Repro token (string resource "repro_token").
 */
object YLRepro {
    private const val TOKEN_RESOURCE = "repro_token"

    /**
     * False until setup finds a token, and false again after dispose.
     */
    var isEnabled = false
        private set

    fun setup(application: Application) {
        val token = stringResource(application, TOKEN_RESOURCE)
        if (token.isEmpty()) {
            return
        }
        Repro.setup(application, token)
        isEnabled = true
    }

    /**
     * Repro keeps no resources of the app's; the app only stops counting it as on.
     */
    fun dispose(application: Application) {
        isEnabled = false
    }
}

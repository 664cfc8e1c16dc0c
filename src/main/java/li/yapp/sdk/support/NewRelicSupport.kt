package li.yapp.sdk.support

import android.app.Application
import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.config.YLDefaultManager

/**
 * Starts New Relic's monitoring when the app has a New Relic token (string resource
 * "new_relic_application_token"), reporting this installation and its activation code.
 */
class NewRelicSupport(private val defaultManager: YLDefaultManager) {

    fun setup(application: Application) {
        val token = stringResource(application, TOKEN_RESOURCE)
        if (token.isEmpty() || NewRelic.isStarted()) {
            return
        }
        NewRelic.withApplicationToken(token).start(application)
        NewRelic.setUserId(defaultManager.udid)
        NewRelic.setAttribute(ATTRIBUTE_ACTIVATION_CODE, defaultManager.activationCode)
    }

    fun dispose() {
        if (NewRelic.isStarted()) {
            NewRelic.shutdown()
        }
    }

    private companion object {
        const val TOKEN_RESOURCE = "new_relic_application_token"
        const val ATTRIBUTE_ACTIVATION_CODE = "activation_code"
    }
}

/**
 * The app's string resource of that name; empty when the app has none, which leaves the SDK off.
 */
internal fun stringResource(application: Application, name: String): String {
    val id = application.resources.getIdentifier(name, "string", application.packageName)
    return if (id == 0) "" else application.getString(id)
}

/*
 * Resets four process-wide SDK singletons from Robolectric's environment setup, which runs before
 * each test's application is built.
 */
package start

import app.login.LoginService
import app.login.NotInitializedLoginService
import app.smsauth.SmsAuthSdk
import barcode.BarcodeApi
import jp.co.valvilio.rennevia.partnersdk.RPCManager
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each test's application is created: the partner SDK's singletons, which the app sets up
 * once in its process (a second set-up throws), start unset as in a fresh process; the last
 * set-up's request queue stops.
 */
class FreshPartnerSdk : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // Only an instance of a class other than RPCManager itself has its requestQueue stopped
        // before being replaced; this plugin never installs such an instance.
        if (RPCManager.INSTANCE.javaClass != RPCManager::class.java) RPCManager.INSTANCE.requestQueue.stop()
        RPCManager.INSTANCE = RPCManager()
        LoginService.instance = NotInitializedLoginService()
        BarcodeApi.instance = BarcodeApi()
        SmsAuthSdk.instance = SmsAuthSdk()
    }
}

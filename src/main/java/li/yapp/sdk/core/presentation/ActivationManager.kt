/*
 * Manages which activation code the app uses and stores the active code in YLDefaultManager. The
 * default code comes from a raw properties resource keyed by device locale, with a string resource
 * as fallback. activate accepts a code by checking it against launch info and wipes cached and
 * local data when the code changes. It then fetches tab bar settings and clears the stored code on
 * any failure. When billing requires it, activate can fall back to the default code through a
 * recursive call.
 */
package li.yapp.sdk.core.presentation

import android.app.Application
import android.content.Context

import dagger.Lazy
import dagger.hilt.android.EntryPointAccessors

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.AppLaunchInfoRepository
import li.yapp.sdk.core.data.TabBarSettingsRepository
import li.yapp.sdk.core.presentation.extension.clearTmpCacheDir
import li.yapp.sdk.di.ApplicationEntryPoint

import java.io.IOException
import java.util.Locale
import java.util.Properties

import okhttp3.OkHttpClient

class ActivationManager(
    private val application: Application,
    private val tabBarSettingsRepository: TabBarSettingsRepository,
    private val appLaunchInfoRepository: AppLaunchInfoRepository,
    private val defaultManager: YLDefaultManager,
    private val okHttpClient: Lazy<OkHttpClient>,
    private val billingManager: BillingManager,
) {
    companion object {
        private val TAG = ActivationManager::class.simpleName

        @JvmStatic
        fun getInstance(context: Context): ActivationManager {
            return EntryPointAccessors
                .fromApplication(context.applicationContext, ApplicationEntryPoint::class.java)
                .activationCodeManager()
        }
    }

    /**
     * Parses the resource that maps locale keys ("language_COUNTRY" or "language") to codes. It is
     * read again on every call.
     */
    fun loadCodesFromLanguage(): Map<String, String> {
        return application
            .resources
            .openRawResource(R.raw.codes_from_language)
            .use { inputStream ->
                val properties = Properties()
                properties.load(inputStream)
                return@use properties.map { it.key as String to it.value as String } .toMap()
            }
    }

    suspend fun activate(code: String): Boolean {
        // This is the effective code before the change. Because an empty stored value reads as the
        // default, activating the default code from an empty state triggers no cleanup.
        var oldCode = getActivationCode()
        // 1. Activate code
        val new = when {
            (application as? BaseApplication)?.isPreview == true -> {
                defaultManager.activationCode = code
                true
            }
            code == defaultActivationCode() -> {
                defaultManager.activationCode = code
                true
            }
            else -> {
                var activated = false
                appLaunchInfoRepository.getAppLaunchInfoList().forEach {
                    val uriString = "native://?code=$code"
                    if (it.launchUri == uriString) {
                        defaultManager.activationCode = code
                        activated = true
                    }
                }
                activated
            }
        }

        if (new) {
            // The HTTP cache, the notification log database and the temp files are removed only
            // when the code actually differs.
            if (oldCode != code) {
                try {
                    okHttpClient.get().cache?.evictAll()
                } catch (e: IOException) {
                    e.message
                }
                application.deleteDatabase("notification_log.sqlite")
                application.clearTmpCacheDir()
            }
        }

        if (!new) {
            clear()
            return false
        }

        // 2. Load data from server
       val result = tabBarSettingsRepository.fetchNewDataFromServer()
        // 3. Validate data and rollback if data is invalid
        when {
            result.isFailure -> {
                clear()
                return false
            }
            // Neither the default code nor an app with no default code goes through the billing
            // check.
            defaultActivationCode() == code -> {
                return true
            }
            defaultActivationCode().isEmpty() -> {
                return true
            }
            else -> {
                // If the billing lookup fails, the code is rejected and cleared.
                val needsDefaultReset = billingManager.needsDefaultResetIfNotPurchased(code).getOrElse {
                    clear()
                    return false
                }
                return if (needsDefaultReset) {
                    // This recursion ends because the default code is accepted at the
                    // defaultActivationCode() == code branch.
                    val recursion = activate(defaultActivationCode())
                    if (!recursion) {
                        clear()
                    }
                    recursion
                } else {
                    true
                }
            }
        }
    }
    private fun findActivationCode(locale: Locale): String? {
        val codes = loadCodesFromLanguage()
        // For example, with locale en_US it tries the key "en_US" first, then "en".
        return codes[locale.language + "_" + locale.country] ?: codes[locale.language]
    }

    private fun currentLocale(): Locale {
        return application.resources.configuration.locales[0]
    }

    fun checkChangeLocale() {
        val codeFromLanguage = findActivationCode(currentLocale())
        if (!codeFromLanguage.isNullOrEmpty() && codeFromLanguage != defaultManager.local) {
            val codes = loadCodesFromLanguage()
            // The stored activation code and sku are reset only when the resource has more than
            // one entry. The new locale code is always recorded.
            if (1 < codes.size) {
                clear()
            }
            defaultManager.local = codeFromLanguage
        }
    }

    fun clear() {
        defaultManager.activationCode = ""
        defaultManager.sku = ""
    }

    /**
     * This is computed once per instance. It falls back to the string resource when no locale
     * entry exists or the entry is empty, and later locale changes are not reflected.
     */
    private val defaultActivationCode = lazy {
        val currentLocale = currentLocale()
        val activationCode = findActivationCode(currentLocale)

        if (activationCode.isNullOrEmpty()) {
            return@lazy application.getString(R.string.activation_code)
        }
        activationCode
    }

    fun defaultActivationCode(): String {
        return defaultActivationCode.value
    }

    fun getActivationCode(): String {
        val code = defaultManager.activationCode
        // An empty stored code means the default code applies.
        return code.ifEmpty { defaultActivationCode() }
    }
}

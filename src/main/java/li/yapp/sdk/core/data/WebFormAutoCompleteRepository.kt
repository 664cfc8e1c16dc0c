/*
 * Stores and looks up web-form autocomplete fields in a DataStore-backed source, keyed by a URL
 * with its query string removed. Fields arrive as typed lists, as settings items or as a JSON
 * object of string pairs, and all of them pass through the same query-stripping save. Lookups pick
 * the first stored key that YLUri judges same origin and path, or that prefixes the cleared URL. A
 * migration step reads legacy AccountManager accounts of the app's package type and decrypts their
 * names and passwords with AES keys that setEncryptionSettings must supply first. It then writes
 * the recovered fields and deletes the accounts.
 */
package li.yapp.sdk.core.data

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.net.Uri
import android.util.Base64
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteSetting
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLUri
import com.google.gson.reflect.TypeToken
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class WebFormAutoCompleteRepository(
    private val context: Context,
    private val dataSource: WebFormAutoCompleteDataStoreDataSource,
    private val accountManager: AccountManager
) {

    /**
     * Both keys stay null until setEncryptionSettings runs, so migration called earlier decrypts
     * nothing but still removes the accounts.
     */
    private var overrideUrlKey: String? = null
    private var credentialJsonKey: String? = null

    suspend fun saveFields(targetUrl: String, fields: List<WebFormAutoCompleteField>) {
        // The query is dropped, so a URL ending in /form?step=2 is stored under the same key as
        // /form.
        dataSource.writeFields(Uri.parse(targetUrl).buildUpon().clearQuery().build().toString(), fields)
    }

    suspend fun saveFields(webFormUrl: String, jsonString: String) {
        saveFields(webFormUrl, parseFields(jsonString))
    }

    suspend fun loadFields(targetUrl: String): List<WebFormAutoCompleteField> {
        val clearedUrl = Uri.parse(targetUrl).buildUpon().clearQuery().build().toString()
        val fieldsMap = dataSource.read()
        // Among several matching keys, the map's iteration order decides which one is used. The
        // prefix rule lets a key ending in /form also serve /form/confirm.
        val key = fieldsMap.keys.firstOrNull {
            YLUri(context, it).isSameOriginAndPathOnAccountType(clearedUrl) || clearedUrl.startsWith(it)
        }
        return key?.let { fieldsMap[key] } ?: emptyList()
    }

    // Moves fields stored in legacy accounts into the data source, decrypting encrypted account names first.
    suspend fun migration() {

        val type = context.packageName
        // Ends the migration right away when no legacy accounts exist.
        val oldAccounts = accountManager.getAccountsByType(type).toList().also { if (it.isEmpty()) return }
            .map { oldAccount ->
                if (oldAccount.name.startsWith("http").not()) {
                    decryptCredential(overrideUrlKey ?: "", oldAccount.name)?.let { url ->
                        Account(url, type).also { newAccount ->
                            accountManager.addAccountExplicitly(newAccount, accountManager.getPassword(oldAccount), null)
                            accountManager.removeAccount(oldAccount, null, null, null)
                        }
                    } ?: oldAccount
                } else {
                    oldAccount
                }
            }
        // Each password decrypts to a JSON object of field pairs written under the account name.
        // Passwords that fail to decrypt write nothing.
        oldAccounts.forEach { account ->
            decryptCredential(credentialJsonKey ?: "", accountManager.getPassword(account)!!)?.let { json ->
                dataSource.writeFields(account.name, parseFields(json))
            }
        }
        // Every account is removed, including those whose fields could not be recovered.
        oldAccounts.forEach { account ->
            accountManager.removeAccount(account, null, null, null)
        }
    }

    suspend fun removeAll() {
        dataSource.removeAll()
    }

    suspend fun saveSettings(settings: List<WebFormAutoCompleteSetting.Item>) {
        // Each item goes through saveFields, so its target URL loses its query as well.
        settings.forEach { entity ->
            saveFields(entity.targetUrl, entity.fields.map { WebFormAutoCompleteField(it.itemKey, it.value) })
        }
    }

    fun setEncryptionSettings(encryptionSettings: WebFormAutoCompleteSetting.EncryptionSettings) {
        overrideUrlKey = encryptionSettings.overrideUrlKey
        credentialJsonKey = encryptionSettings.credentialJsonKey
    }

    private companion object {

        /**
         * Expects a flat JSON object of string to string, and each entry becomes one field whose
         * item key is the JSON key.
         */
        fun parseFields(jsonString: String): List<WebFormAutoCompleteField> {
            return YLGsonUtil.gson().fromJson<Map<String, String>>(
                jsonString,
                object : TypeToken<Map<String, String>>() {}.type
            ).map { WebFormAutoCompleteField(it.key, it.value) }
        }

        // Returns null when the key or value is empty, decryption fails or yields nothing.
        fun decryptCredential(secretKey: String, value: String): String? {
            return try {
                val keyBytes = secretKey.toByteArray(Charsets.UTF_8)
                // The value is URL-safe Base64 without line wraps. "AES" alone uses the provider's
                // default mode and padding. A key of invalid AES length throws a
                // GeneralSecurityException, which ends in null.
                val decrypted = Base64.decode(value, Base64.URL_SAFE or Base64.NO_WRAP).takeIf { keyBytes.isNotEmpty() && it.isNotEmpty() }?.let {
                    Cipher.getInstance("AES")
                    .apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes, "AES")) }
                    .doFinal(it)
                } ?: byteArrayOf()
                if (decrypted.isNotEmpty()) { String(decrypted, Charsets.UTF_8) } else { null }
            } catch (e: GeneralSecurityException) {
                e.message
                null
            }
        }
    }
}

/*
 * Keeps the web form autocomplete map encrypted at rest as the DataStore serializer for it. On
 * write the map becomes Gson JSON bytes, is sealed with the AEAD primitive and written out. On
 * read the whole stream is buffered, opened and parsed back. Any failure while reading is reported
 * to New Relic and gives an empty map. The keyset is only built on first use of either direction.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.Serializer
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import li.yapp.sdk.core.util.YLGsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.max

class WebFormAutoCompleteSerializer(appContext: Context) :
    Serializer<Map<String, List<WebFormAutoCompleteField>>> {

    private val context = appContext

    // AEAD primitive backed by a keyset stored in shared preferences and wrapped by an Android Keystore master key
    private val aead by lazy {
        // Tink needs the AEAD key types registered before a keyset handle can produce an Aead
        // primitive.
        AeadConfig.register()
        val aeadTemplate = KeyTemplates.get("AES256_GCM")
        val handle = AndroidKeysetManager.Builder()
            .withSharedPref(context, keysetName, prefFileName)
            .withKeyTemplate(aeadTemplate)
            .withMasterKeyUri(masterKeyUri)
            .build()
            .keysetHandle
        handle.getPrimitive(Aead::class.java)
    }

    /**
     * linkedMapOf keeps the insertion order of form keys.
     */
    override val defaultValue: Map<String, List<WebFormAutoCompleteField>> = linkedMapOf()

    override suspend fun writeTo(
        t: Map<String, List<WebFormAutoCompleteField>>,
        output: OutputStream
    ) {
        val plaintext = YLGsonUtil.gson().toJson(t).toByteArray()

        // Associated data is null, so readFrom must also pass null or decryption fails.
        val ciphertext = aead.encrypt(plaintext, null)

        // Only the stream write is moved to the IO dispatcher, because encryption already ran on
        // the caller's context.
        withContext(Dispatchers.IO) {
            output.write(ciphertext)
        }
    }

    override suspend fun readFrom(input: InputStream): Map<String, List<WebFormAutoCompleteField>> {
        // The initial capacity is at least DEFAULT_BUFFER_SIZE (8192), or larger when available()
        // reports more bytes.
        val bufferSize = max(DEFAULT_BUFFER_SIZE, input.available())
        val baos = ByteArrayOutputStream(bufferSize)
        input.copyTo(baos, DEFAULT_BUFFER_SIZE)

        val encryptedText = baos.toByteArray()
        // An empty, truncated or tampered file makes decrypt throw, so the caller gets an empty
        // map.
        return try {
            val plaintext = aead.decrypt(encryptedText, null)

            val type = object : TypeToken<Map<String, List<WebFormAutoCompleteField>>>() {}.type
            // The cast is unchecked, because Gson builds the map from the TypeToken type.
            YLGsonUtil.gson().fromJson<Any>(String(plaintext), type) as Map<String, List<WebFormAutoCompleteField>>
        } catch (e: Exception) {
            NewRelic.recordHandledException(e)
            linkedMapOf<String, List<WebFormAutoCompleteField>>()
        }
    }

    companion object {
        private const val keysetName = "web_form_autocomplete_keyset"
        private const val prefFileName = "web_form_autocomplete_preference"
        private const val masterKeyUri = "android-keystore://web_form_autocomplete_master_key"
    }

}

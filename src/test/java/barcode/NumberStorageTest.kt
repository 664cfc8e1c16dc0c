/*
 * Saves one barcode through NumberStorage, then reads its encrypted preferences directly. It
 * checks the key the entry lands under and the decrypted key and value.
 */
package barcode

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.math.BigInteger
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumberStorageTest {
    @Test
    fun savedBarcodeNumberReadsBackThroughTheEncryptedCacheInStoredOrder() {
        val storage = NumberStorage(ApplicationProvider.getApplicationContext<Context>())
        // CachedBarcode gets 2000 as its second argument and 1000 as its fourth, yet the stored
        // list holds 1000 second and 2000 third, so argument order and stored order differ.
        storage.save("device-1", CachedBarcode("1234567890123", 2000L, true, 1000L))

        // The entry sits under the SHA-256 of the device key as "<encrypted key>//<encrypted value>".
        val hashedKey = String.format("%064x", BigInteger(1, MessageDigest.getInstance("SHA-256").digest("device-1".toByteArray())))
        val stored = storage.cache.prefs.getString(hashedKey, null)!!
        // Splitting on // gives the encrypted key at index 0 and the encrypted value at index 1.
        assertEquals("device-1", storage.cache.decrypt(stored.split("//")[0]))
        // BarcodeNumberStore reads the list back as number, issued, renew, usable.
        assertEquals("[\"1234567890123\",\"1000\",\"2000\",\"true\"]", storage.cache.decrypt(stored.split("//")[1]))
    }
}

/*
 * Verifies a Play purchase's signature with the app's Base64 public key. The key is decoded as an
 * X.509 RSA key, and the signature is checked over the purchase's JSON bytes. Any missing input or
 * any failure while decoding or verifying returns false, so a purchase is only accepted on a
 * positive check.
 */
package li.yapp.sdk.core.support

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks that a purchase came from Google Play: its data must carry Play's signature, made with
 * the key of the app's Play Console entry.
 */
class BillingClientSecurity {

    /**
     * Whether the signature matches the data under the Base64 public key. Without a key nothing
     * can be checked, so no purchase is taken.
     */
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // Empty input is rejected before any cryptography runs.
        if (base64PublicKey.isEmpty() || signedData.isEmpty() || signature.isEmpty()) {
            return false
        }
        // Bad Base64, a malformed key or an invalid signature throws. The catch turns every such
        // case into a false result.
        return try {
            val verifier = Signature.getInstance(SIGNATURE_ALGORITHM)
            verifier.initVerify(publicKey(base64PublicKey))
            verifier.update(signedData.toByteArray())
            verifier.verify(Base64.decode(signature, Base64.DEFAULT))
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The decoded bytes must form an X.509 SubjectPublicKeyInfo structure, or generatePublic
     * throws.
     */
    private fun publicKey(base64PublicKey: String): PublicKey {
        val decoded = Base64.decode(base64PublicKey, Base64.DEFAULT)
        return KeyFactory.getInstance(KEY_FACTORY_ALGORITHM).generatePublic(X509EncodedKeySpec(decoded))
    }

    private companion object {
        const val KEY_FACTORY_ALGORITHM = "RSA"
        /**
         * The signature algorithm must match the one Play signs purchase data with, or every check
         * fails.
         */
        const val SIGNATURE_ALGORITHM = "SHA1withRSA"
    }
}

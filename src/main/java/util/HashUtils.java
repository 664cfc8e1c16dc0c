/*
 * Static hashing helper; the private constructor blocks instances.
 */
package util;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {
    private HashUtils() {
    }

    /**
     * SHA-256 of the UTF-8 text as 64 lowercase hex digits; null stays null.
     */
    public static String hash(String text) {
        if (text == null) {
            return null;
        }
        try {
            // BigInteger(1, ...) reads the digest as positive and drops its leading zero bytes;
            // %064x pads them back, so a digest starting 00 1f still gives 64 digits starting
            // 001f.
            return String.format("%064x", new BigInteger(1,
                    MessageDigest.getInstance("SHA-256").digest(text.getBytes(Charset.forName("UTF-8")))));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Could not hash", e);
        }
    }
}

/*
 * Computes a message digest of a script value and returns it as a hex string. The first argument
 * is the input, the optional second names the algorithm (MD5 by default), and the optional third
 * gives the input format: text (the default) or base16. An UNDEFINED input returns UNDEFINED
 * without hashing.
 */
package app.task;

import checks.Checks;
import codec.HexCodec;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashFunction extends Function {
    @Override
    public final RuntimeValue evaluate(ExecutionContext context, RuntimeValue... args) {
        int length = args.length;
        boolean z = length > 0;
        Checks.checkArgument(z);
        RuntimeValue inputValue = args[0];
        SpecialValue undefined = SpecialValue.UNDEFINED;
        if (inputValue == undefined) {
            return undefined;
        }
        String text = ValueOps.stringify(inputValue);
        String str = "MD5";
        // An UNDEFINED argument counts as omitted, so the default still applies when later
        // arguments are given.
        String algorithm = (length <= 1 || args[1] == undefined) ? str : ValueOps.stringify(args[1]);
        String str2 = "text";
        String format = (length <= 2 || args[2] == undefined) ? str2 : ValueOps.stringify(args[2]);
        byte[] bytes;
        if (str2.equals(format)) {
            // String.getBytes uses the platform default charset, so non-ASCII text hashes
            // according to that charset.
            bytes = text.getBytes();
        } else if ("base16".equals(format)) {
            // In base16 format the input is decoded from hex first, so the digest covers the
            // decoded bytes and not the hex characters.
            bytes = HexCodec.decode(text);
        } else {
            throw new RuntimeException("Hash: Unknown input format: ".concat(String.valueOf(format)));
        }
        try {
            Object nativeMethods = StringValue.NATIVE_METHODS;
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            instance.update(bytes);
            return new StringValue(HexCodec.encode(instance.digest()));
        } catch (NoSuchAlgorithmException e) {
            // The name goes straight to MessageDigest.getInstance, so any algorithm the runtime
            // supports works; others raise this RuntimeException.
            throw new RuntimeException("Hash: Unknown algorithm: ".concat(String.valueOf(algorithm)), e);
        }
    }
}

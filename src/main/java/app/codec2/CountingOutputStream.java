/*
 * Discards written bytes and only adds their lengths to the public count field, measuring how much
 * output would be produced.
 */
package app.codec2;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count = 0;

    @Override // java.io.OutputStream
    public final void write(byte[] bytes) {
        this.count += bytes.length;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bytes, int offset, int length) {
        // Rejects a negative offset or length, an offset past the array, or an end past the array
        // or overflowing int. For example, offset 2 and length 3 on a 4-byte array gives end 5 and
        // throws.
        if (offset >= 0 && offset <= bytes.length && length >= 0) {
            int end = offset + length;
            if (end <= bytes.length && end >= 0) {
                this.count += length;
                return;
            }
        }
        throw new IndexOutOfBoundsException();
    }

    @Override // java.io.OutputStream
    public final void write(int value) {
        this.count++;
    }
}

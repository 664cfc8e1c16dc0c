/*
 * Helpers for a hash table kept in parallel arrays: a bucket table stored in the narrowest array
 * type that fits, an int entries array whose bits under mask link to the next entry and whose
 * higher bits keep a hash prefix, and key and value arrays. Bucket slots and links hold entry
 * index plus one, so 0 ends a chain. readTableEntry and writeTableEntry hide which array type the
 * table uses, and removeFromTable walks and relinks chains through them.
 */
package app.codec;

public final class CompactHashing {
    public static Object createTable(int size) {
        // Size must be a power of two from 2 to 2^30; up to 256 gives byte[], up to 65536 gives
        // short[], and anything larger gives int[].
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException(android.support.v4.media.a_2.c("must be power of 2 between 2^1 and 2^30: ", size));
        }
        if (size <= 256) {
            return new byte[size];
        }
        if (size <= 65536) {
            return new short[size];
        }
        return new int[size];
    }

    public static int readTableEntry(int index, Object table) {
        if (table instanceof byte[]) {
            // Masking reads bytes and shorts as unsigned, so 200 written to a byte table reads
            // back as 200.
            return ((byte[]) table)[index] & 255;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xffff;
        }
        return ((int[]) table)[index];
    }

    public static int removeFromTable(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = app.util2.AppUtils.smearedHash(key);
        int tableIndex = mask & hash;
        int next = readTableEntry(tableIndex, table);
        if (next == 0) {
            return -1;
        }
        // The bits above mask hold the hash prefix kept in each entry; with mask 7 and hash 0x2B
        // the bucket is 3 and the prefix is 0x28.
        int hashPrefixMask = mask ^ (-1);
        int hashPrefix = hash & hashPrefixMask;
        int lastEntryIndex = -1;
        while (true) {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            // A null values array means keys alone decide the match.
            if ((entry & hashPrefixMask) == hashPrefix && app.util2.AppUtils.objectsEqual(key, keys[entryIndex]) && (values == null || app.util2.AppUtils.objectsEqual(value, values[entryIndex]))) {
                int newNext = entry & mask;
                // A chain head is unlinked by rewriting the bucket slot; otherwise the
                // predecessor's link bits are replaced while its prefix bits are kept. The removed
                // index is returned, or -1 when nothing matches.
                if (lastEntryIndex == -1) {
                    writeTableEntry(tableIndex, newNext, table);
                } else {
                    entries[lastEntryIndex] = newNext | (entries[lastEntryIndex] & hashPrefixMask);
                }
                return entryIndex;
            }
            next = entry & mask;
            if (next == 0) {
                return -1;
            }
            lastEntryIndex = entryIndex;
        }
    }

    public static void writeTableEntry(int index, int entry, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }
}

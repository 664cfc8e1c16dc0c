package jp.co.valvilio.rennevia.partnersdk;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicReference;

final class PointCache {

    private final AtomicReference<Entry> entry;

    public PointCache() {
        // Starts with an empty entry whose timestamp is 0, so it is valid only within the first
        // 120 s after boot.
        entry = new AtomicReference<>(new Entry());
    }

    public final void clear() {
        entry.set(new Entry());
    }

    public final void put(int value) {
        Entry newEntry = new Entry(value);
        this.entry.set(newEntry);
    }

    public final Entry get() {
        return entry.get();
    }

    public static final class Entry {
        private final int value;
        private final long timestamp;

        private Entry() {
            value = 0;
            timestamp = 0;
        }

        private Entry(int value) {
            this.value = value;
            this.timestamp = SystemClock.elapsedRealtime();
        }

        public final int getValue() {
            return value;
        }

        public final boolean isValid() {
            // Entries expire 120000 ms (2 minutes) after put, on the monotonic boot clock, so
            // wall-clock changes have no effect.
            // The empty entry (timestamp 0) is never valid, also within two minutes of boot.
            return timestamp != 0 && SystemClock.elapsedRealtime() < (timestamp + 120000);
        }
    }
}

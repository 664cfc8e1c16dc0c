/*
 * Buffers log entries per thread and groups them into nested sections. enterSection raises a depth
 * counter and exitSection lowers it; each logging call appends an entry and then calls flush,
 * which acts only once depth is back at zero. The login service opens a section at the start of a
 * public operation and closes it in finally. Entries from nested calls, such as logout inside
 * login, are therefore held until the outermost operation ends, then walked in order and cleared.
 * All methods are static and synchronized on the class, while each thread's buffer comes from a
 * ThreadLocal.
 */
package app.login;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Locale;

public final class LoginLogger {
    public static boolean enabled = false;

    /**
     * Each thread gets its own ThreadLogState on its first get, so depth and buffered entries
     * never mix between threads.
     */
    public static final ThreadLocal<ThreadLogState> threadState = new ThreadLocal<ThreadLogState>() {
        @Override
        public final ThreadLogState initialValue() {
            return new ThreadLogState();
        }
    };

    public static final class ThreadLogState {
        /**
         * Number of open sections on this thread; flush does nothing while it is above zero.
         */
        public int depth = 0;
        public final ArrayList<LogEntry> entries = new ArrayList<>();
    }

    public static final class LogEntry {
        public final String tag;
        public final String message;
        public final long timestamp;
        public final boolean isError;

        public LogEntry() {
            throw null;
        }

        public LogEntry(boolean isError, String tag, String message, Exception error) {
            this.tag = tag;
            this.message = message;
            this.timestamp = SystemClock.elapsedRealtime();
            this.isError = isError;
        }
    }

    /**
     * Clamping at zero matters: an extra exit would otherwise leave depth at -1, and flush's depth
     * check would hold the buffer until the next enter. Example: enter, enter, exit leaves 1 and
     * keeps the entries; the second exit reaches 0 and flushes.
     */
    public static synchronized void exitSection() {
        ThreadLogState state = threadState.get();
        state.depth--;
        if (state.depth < 0) {
            state.depth = 0;
        }
        flush(state);
    }

    // Entries are buffered per thread and only processed once the outermost section has ended
    public static synchronized void flush(ThreadLogState state) {
        if (state.depth != 0 || state.entries.size() == 0) {
            return;
        }

        long last = state.entries.get(0).timestamp;
        for (LogEntry entry : state.entries) {
            if (enabled || entry.isError) {
                long now = entry.timestamp;
                String tag;
                if (entry.tag.length() > 15)
                    tag = entry.tag.substring(entry.tag.length() - 15);
                else
                    tag = entry.tag;
                String.format(Locale.ENGLISH, "(+%-4d) [%15s] %s", now - last, tag, entry.message);
                if (entry.isError) {
                } else {
                }
                last = now;
            }
        }

        if (enabled) {
            String.format(Locale.ENGLISH, " --- Total: %d ms", SystemClock.elapsedRealtime() - state.entries.get(0).timestamp);
        }

        // Clearing after each complete pass means the next outer section starts with an empty
        // buffer.
        state.entries.clear();
    }

    /**
     * Outside any section the entry is handled at once; inside one it waits for the outermost
     * exitSection.
     */
    public static synchronized void logError(String tag, String message, Exception error) {
        ThreadLogState state = threadState.get();
        state.entries.add(new LogEntry(true, tag, message, error));
        flush(state);
    }

    /**
     * The message is formatted eagerly with Locale.ENGLISH and always tagged LoginServiceImpl, so
     * a bad format string throws here even when logging is disabled.
     */
    public static synchronized void logDebug(String format, Object... args) {

            ThreadLogState state = threadState.get();
            state.entries.add(new LogEntry(false, "LoginServiceImpl",
                    String.format(Locale.ENGLISH, format, args), null));
            flush(state);

    }

    /**
     * Callers pair this with exitSection in a finally block; an unmatched enter leaves the
     * thread's entries buffered.
     */
    public static synchronized void enterSection() {
        threadState.get().depth++;
    }

    /**
     * Same as logDebug, but the entry is marked as an error, so it passes flush's filter even when
     * enabled is false.
     */
    public static synchronized void logWarning(String format, Object... args) {

            ThreadLogState state = threadState.get();
            state.entries.add(new LogEntry(true, "LoginServiceImpl",
                    String.format(Locale.ENGLISH, format, args), null));
            flush(state);

    }
}

/*
 * Subclasses TagLogger and passes the string unusedTag to its constructor. start, startAt, stopAt
 * and close all do nothing, and a shared INSTANCE is provided.
 */
package app.codec2;

// No-op logger registered under a fixed placeholder tag
public final class UnusedTagLogger extends TagLogger {

    public static final UnusedTagLogger INSTANCE = new UnusedTagLogger();

    @Override public final void start() {}

    @Override public final void startAt(long x) {}

    @Override public final void stopAt(long x) {}

    @Override public final void close() {}

    public UnusedTagLogger() { super("unusedTag"); }
}

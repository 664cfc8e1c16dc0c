/*
 * Exposes the lines of a BufferedReader as a Sequence. Each iterator reads lazily: hasNext reads
 * one line ahead and caches it, and next hands that line out and clears the cache. All iterators
 * share the same reader, so a line consumed by one iterator is not seen by another.
 */
package imagecache;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.ReadOnlyMarker;

import runtime.Intrinsics;

import sequences.Sequence;

public final class LineSequence implements Sequence<String> {
    public final BufferedReader reader;

    public LineSequence(BufferedReader bufferedReader) {
        this.reader = bufferedReader;
    }

    @Override
    public final Iterator<String> iterator() {
        final class LineIterator implements Iterator, ReadOnlyMarker {
            public String nextLine;
            public boolean done;

            @Override
            public final boolean hasNext() {
                try {
                    // Reads only when no line is cached and the end has not been reached. Once
                    // readLine returns null, done stays true and the reader is not read again.
                    // Repeated hasNext calls therefore never skip lines.
                    if (nextLine == null && !done && (nextLine = reader.readLine()) == null) {
                        done = true;
                    }
                    return nextLine != null;
                } catch (Throwable thrown) {
                    // An IOException from readLine propagates as is, without being wrapped.
                    throw rethrow(thrown);
                }
            }

            @Override
            public final Object next() {
                // Calling next after the last line throws NoSuchElementException.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                String line = nextLine;
                // Clearing the cache makes the next hasNext read a fresh line.
                nextLine = null;
                Intrinsics.checkNotNull(line);
                return line;
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

            // Rethrows checked exceptions from readLine without declaring them.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return new LineIterator();
    }
}

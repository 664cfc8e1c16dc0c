/*
 * Holds the single shared instance of PathSource and adds no behavior of its own.
 */
package app.scheduler;

import paths.PathSource;

public final class DefaultPathSource extends PathSource {
    public static final DefaultPathSource INSTANCE = new DefaultPathSource();
}

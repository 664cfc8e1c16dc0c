package app.codec;

/**
 * Provider that builds a new common.Coordinator on each get from three other providers, read in
 * order as source, store and settings. The fields are held as Object and cast inside get, so a
 * provider of the wrong type fails only when get runs.
 */
public final class TripleProvider implements inject.Provider {
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleProvider(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        Object source = ((inject.Provider) this.first).get();
        Object store = ((inject.Provider) this.second).get();
        config.Settings settings = (config.Settings) ((inject.Provider) this.third).get();
        return new common.Coordinator((common.Source) source, (common.Store) store, settings);
    }
}

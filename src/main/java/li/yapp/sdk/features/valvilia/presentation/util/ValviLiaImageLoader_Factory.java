/*
 * Provides ValviLiaImageLoader objects; the factory itself is one shared object, while each get()
 * makes a new loader.
 */
package li.yapp.sdk.features.valvilia.presentation.util;

import javax.inject.Provider;

public final class ValviLiaImageLoader_Factory implements Provider<ValviLiaImageLoader> {
    @Override
    public ValviLiaImageLoader get() {
        return newInstance();
    }

    public static ValviLiaImageLoader_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ValviLiaImageLoader newInstance() {
        return new ValviLiaImageLoader();
    }

    /**
     * The holder class creates the shared factory only when create() first reads INSTANCE.
     */
    public static final class InstanceHolder {
        public static final ValviLiaImageLoader_Factory INSTANCE = new ValviLiaImageLoader_Factory();
    }
}

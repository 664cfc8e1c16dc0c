/*
 * Handles the result of one attempt at loading a container resource and decides whether to report
 * it or try again. A success from source 0 that is not a preview updates the loader's in-memory
 * cache, hands the raw bytes to the store's executor for saving, and reports the result. A success
 * from any other source, or a preview, is reported directly. A failure, or a source-0 success with
 * no raw bytes, asks the loader to retry with the attempt count raised by one and the same
 * fallback list.
 */
package app.task;

import com.google.android.gms.common.api.Status;
import logging.LogUtil;

import java.util.HashMap;
import java.util.List;

public final class ContainerLoadCallback extends LoadCallback {
    /**
     * Counts attempts made so far for this request; each retry passes attempt + 1 to the loader.
     */
    public final int attempt;
    public final ContainerCallback callback;
    /**
     * Passed back unchanged on each retry so the loader can pick the next source.
     */
    public final List fallbacks;
    public final ResourceLoader loader;

    public ContainerLoadCallback(ResourceLoader resourceLoader, int i, ContainerRequest containerRequest, List list, int i2, ContainerCallback containerCallback, LoadOptions loadOptions) {
        super(i, containerRequest, loadOptions);
        this.loader = resourceLoader;
        this.callback = containerCallback;
        this.fallbacks = list;
        this.attempt = i2;
    }

    @Override
    public final void onResult(LoadResult loadResult) {
        Status status = loadResult.status;
        ContainerResource resource = loadResult.resource;
        if (status == Status.i) {
            "Container resource successfully loaded from ".concat(loadResult.getSourceName());
            LogUtil.isLoggable(2);
            // Results from other sources and previews skip the cache and store updates completely.
            if (loadResult.source != 0 || resource.info.isPreview) {
                this.callback.onLoaded(loadResult);
                return;
            }
            ResourceLoader resourceLoader = this.loader;
            ContainerInfo info = resource.info;
            String containerId = info.containerId;
            HashMap cache = resourceLoader.cache;
            // An existing cache entry is replaced with the newly loaded payload and timestamp.
            if (cache.containsKey(containerId)) {
                CacheEntry cacheEntry = (CacheEntry) cache.get(containerId);
                cacheEntry.timestamp = System.currentTimeMillis();
                cache.put(containerId, new CacheEntry(resource.payload, System.currentTimeMillis()));
            } else {
                // The cache is keyed by container id, so a later load of the same id overwrites
                // this entry.
                cache.put(containerId, new CacheEntry(resource.payload, System.currentTimeMillis()));
            }
            byte[] bArr = resource.rawBytes;
            // only a non-empty resource is stored and reported; otherwise the next source is tried
            if (bArr != null && bArr.length > 0) {
                String key = info.getStorageKey();
                ContainerStore store = resourceLoader.store;
                // Saving runs on the store's executor under the info's storage key, and the
                // callback is told about the result right after the task is handed off.
                store.executor.execute(new SaveContainerTask(store, key, bArr));
                this.callback.onLoaded(loadResult);
                return;
            }
        }
        // A source-0 success with empty raw bytes falls through to here with the cache already
        // updated.
        loadResult.getSourceName();
        LogUtil.isLoggable(2);
        if (status.r1()) {
            "Response source: ".concat(loadResult.getSourceName());
            LogUtil.isLoggable(2);
            // This reads the length of rawBytes, treating missing bytes as empty.
            int length = resource.rawBytes == null ? 0 : resource.rawBytes.length;
            LogUtil.isLoggable(2);
        }
        // Every path that does not return above ends in this retry, using the same request type,
        // callback and options.
        this.loader.load(this.requestType, this.fallbacks, this.attempt + 1, this.callback, this.options);
    }
}

/*
 * Selects cameras by passing their info objects through an ordered set of filters, each filter
 * seeing the previous filter's output. filterCameras maps handles to infos, runs applyFilters,
 * then keeps the handles whose info survived, in input order. The two preset selectors filter by
 * lens facing 0 and 1. getLensFacing reports the single facing that the filters require.
 */
package camera;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import b0.CameraHandle;
import b0.LensFacingFilter;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK;
    public static final CameraSelector DEFAULT_FRONT;
    /**
     * LinkedHashSet keeps the filters in insertion order, which is the order in which they are
     * applied.
     */
    public final LinkedHashSet<CameraFilter> filters;

    static {
        DEFAULT_BACK = new CameraSelector(new LinkedHashSet(Arrays.asList(new LensFacingFilter(0))));
        DEFAULT_FRONT = new CameraSelector(new LinkedHashSet(Arrays.asList(new LensFacingFilter(1))));
    }

    public CameraSelector(LinkedHashSet<CameraFilter> cameraFilterSet) {
        this.filters = cameraFilterSet;
    }

    public final LinkedHashSet<CameraHandle> filterCameras(LinkedHashSet<CameraHandle> cameraInfos) {
        ArrayList arrayList = new ArrayList();
        Iterator<CameraHandle> it2 = cameraInfos.iterator();
        while (it2.hasNext()) {
            arrayList.add(it2.next().getInfo());
        }
        List listApplyFilters = applyFilters(arrayList);
        LinkedHashSet<CameraHandle> linkedHashSet = new LinkedHashSet<>();
        for (CameraHandle camera : cameraInfos) {
            // Membership is tested with contains on the filtered list, so it relies on the info
            // objects' equals. A handle whose info was dropped by any filter is left out.
            if (listApplyFilters.contains(camera.getInfo())) {
                linkedHashSet.add(camera);
            }
        }
        return linkedHashSet;
    }

    public final List applyFilters(ArrayList cameraList) {
        List arrayList = new ArrayList<>(cameraList);
        Iterator<CameraFilter> it2 = this.filters.iterator();
        while (it2.hasNext()) {
            // Each filter gets a read-only view of the current list, so it must return a new list
            // rather than edit its input.
            arrayList = it2.next().filter(Collections.unmodifiableList(arrayList));
        }
        // Drops anything a filter added that was not in the original input, so the result is
        // always a subset of cameraList.
        arrayList.retainAll(cameraList);
        return arrayList;
    }

    /**
     * Returns null when no lens facing filter exists. Several filters with the same facing are
     * accepted; differing facings throw.
     */
    public final Integer getLensFacing() {
        Integer lensFacing = null;
        for (CameraFilter cameraFilter : this.filters) {
            if (cameraFilter instanceof LensFacingFilter) {
                Integer filterLensFacing = ((LensFacingFilter) cameraFilter).lensFacing;
                if (lensFacing == null) {
                    lensFacing = filterLensFacing;
                } else if (!lensFacing.equals(filterLensFacing)) {
                    throw new IllegalStateException("Multiple conflicting lens facing requirements exist.");
                }
            }
        }
        return lensFacing;
    }

    /**
     * Throws IllegalArgumentException when filtering leaves no camera.
     */
    public final void selectCamera(LinkedHashSet camerasSet) {
        Iterator<CameraHandle> it2 = filterCameras(camerasSet).iterator();
        if (!it2.hasNext()) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        it2.next();
    }
}

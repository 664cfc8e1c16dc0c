/*
 * Event data for two cases: an app-open event that carries the url, and a view event whose values
 * map is merged with view parameters by ViewParamsApplier.
 */
package tracking;

import collections.MapUtils;

import events.EventKind;

import java.util.LinkedHashMap;

import lang.KeyValue;

import maps.MapMerger;

import runtime.Intrinsics;

public final class AppOpenEvent extends EventData {
    public AppOpenEvent(String str) {
        super(EventKind.AppOpen, MapUtils.mapOf(new KeyValue("url", str)));
    }

    public AppOpenEvent(String viewName, String str, LinkedHashMap linkedHashMap) {
        super(EventType.View, MapMerger.merge(linkedHashMap, new ViewParamsApplier(viewName, str)));
        // This check runs only after the super call, so the merge has already received viewName.
        Intrinsics.checkParameterIsNotNull(viewName, "viewName");
    }
}

/*
 * Hit data for a timing event. Its string form formats variableName, timeInMillis (0), category
 * and label, with the three text keys set to null. Merging performs no field copy.
 */
package app.task;

import analytics.HitData;
import android.text.TextUtils;

import java.util.HashMap;

public final class TrackEvent extends HitData {

    @Override
    public final void merge(HitData hitData) {
        // The cast throws ClassCastException when given any other HitData type.
        TrackEvent trackEvent = (TrackEvent) hitData;
        TextUtils.isEmpty(null);
        TextUtils.isEmpty(null);
        TextUtils.isEmpty(null);
    }

    @Override
    public final String toString() {
        HashMap hashMap = new HashMap();
        hashMap.put("variableName", null);
        hashMap.put("timeInMillis", Long.valueOf(0));
        hashMap.put("category", null);
        hashMap.put("label", null);
        return HitData.format(0, hashMap);
    }
}

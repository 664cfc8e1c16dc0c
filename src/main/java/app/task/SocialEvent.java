/*
 * Hit data for a social interaction. Its string form formats network, action and target keys, all
 * set to null. Merging performs no field copy.
 */
package app.task;

import analytics.HitData;
import android.text.TextUtils;

import java.util.HashMap;

public final class SocialEvent extends HitData {

    @Override
    public final void merge(HitData hitData) {
        // The cast throws ClassCastException when given any other HitData type.
        SocialEvent socialEvent = (SocialEvent) hitData;
        TextUtils.isEmpty(null);
        TextUtils.isEmpty(null);
        TextUtils.isEmpty(null);
    }

    @Override
    public final String toString() {
        HashMap hashMap = new HashMap();
        hashMap.put("network", null);
        hashMap.put("action", null);
        hashMap.put("target", null);
        return HitData.format(0, hashMap);
    }
}

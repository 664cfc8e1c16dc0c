/*
 * Turns a fetched big bang response into a bootstrap request. It reads the response's adid, sends
 * it as the single header X-ADID to the repository, and returns whatever requestBootstrap returns.
 */
package app.splash;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.core.data.YLBigBangRepository;
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class BootstrapRequestMapper extends Lambda implements Function1 {
    public final YLBigBangRepository repository;

    public BootstrapRequestMapper(YLBigBangRepository yLBigBangRepository) {
        super(1);
        this.repository = yLBigBangRepository;
    }

    @Override
    public final Object invoke(Object o) {
        YLBigBangJSON bigBangJson = (YLBigBangJSON) o;
        Intrinsics.checkNotNullParameter(bigBangJson, "bigBangJson");
        String str = YLSplashActivity.simpleName;
        bigBangJson.toString();
        String adid = bigBangJson.getAdid();
        // The adid goes into the one-entry map as is; there is no check here for null or empty.
        Map map = MapsKt.mapOf(new Pair<>("X-ADID", adid));
        return this.repository.requestBootstrap(map);
    }
}

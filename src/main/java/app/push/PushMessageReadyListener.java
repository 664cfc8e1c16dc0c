/*
 * Forwards one received Firebase RemoteMessage to the Marketing Cloud push module once that module
 * reports it is ready. The message is captured at construction, and ready hands it to the module's
 * push message manager.
 */
package app.push;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.support.YLMarketingCloud;

public final class PushMessageReadyListener implements PushModuleReadyListener {
    public final RemoteMessage message;

    public PushMessageReadyListener(RemoteMessage message) {
        this.message = message;
    }

    @Override // com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
    public final void ready(PushModuleInterface pushModuleInterface) {
        YLMarketingCloud marketingCloud = YLMarketingCloud.INSTANCE;
        RemoteMessage message = this.message;
        // Both checks throw if the captured message or the supplied module is null, so nothing
        // reaches the manager in that case.
        Intrinsics.checkNotNullParameter(message, "$message");
        Intrinsics.checkNotNullParameter(pushModuleInterface, "it");
        pushModuleInterface.getPushMessageManager().handleMessage(message);
    }
}

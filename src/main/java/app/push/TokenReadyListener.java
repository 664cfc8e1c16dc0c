/*
 * Registers a push token with the Marketing Cloud push module once it is ready: the Task given at
 * construction holds the token, and ready passes its result, cast to String, to the module's push
 * message manager.
 */
package app.push;

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.support.YLMarketingCloud;

import com.google.android.gms.tasks.Task;

public final class TokenReadyListener implements PushModuleReadyListener {
    public final Task task;

    public TokenReadyListener(Task task) {
        this.task = task;
    }

    @Override // com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
    public final void ready(PushModuleInterface pushModuleInterface) {
        YLMarketingCloud marketingCloud = YLMarketingCloud.INSTANCE;
        Task task = this.task;
        Intrinsics.checkNotNullParameter(task, "$task");
        Intrinsics.checkNotNullParameter(pushModuleInterface, "it");
        // Task.getResult throws if the task is unfinished or failed, so the task must already have
        // succeeded when ready runs.
        pushModuleInterface.getPushMessageManager().setPushToken((String) task.getResult());
    }
}

/*
 * Shows an in-app message on the activity held by an InAppMessagingDisplay when its trigger
 * resolves to a known message. run walks a chain of checks on the activity reference, the
 * activity, the SDK app, the resolved message id and the looked-up message. Any null in that chain
 * ends the run quietly, except a missing app, which throws UninitializedPropertyAccessException.
 * On success the message is flagged and a new MessageDisplayController is stored on the manager.
 */
package app.inappmessaging;

import android.app.Activity;

import java.lang.ref.Reference;

import kotlin.jvm.internal.Intrinsics;

import sdk.RpcSdk;

import trigger.MessageTrigger;

import ui.filepicker.InAppMessage;
import ui.filepicker.MessageView;
import ui.filepicker.MessageDisplayController;

public final class MessageDisplayRunnable implements Runnable {
    @Override
    public void run() {
        Reference activityRef = this.manager.activityRef;
        if (activityRef != null) {
            Activity activity = (Activity) activityRef.get();
            if (activity != null) {
                RpcSdk sdk = this.manager.app;
                if (sdk == null) {
                    // lateinit property "app" has not been assigned yet
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    // Never reached, because the call above always throws.
                    throw null;
                }
                String messageId = this.trigger.resolveMessageId(sdk);
                if (messageId != null) {
                    InAppMessage message = this.manager.findMessage(messageId);
                    if (message != null) {
                        message.setHasMessage$inappmessaging_release(true);
                        // The ClearMessageCallback lets the controller later set this same field
                        // back to null.
                        this.manager.displayController = new MessageDisplayController(new MessageView(activity, this.manager.displayConfig, message), message, new ClearMessageCallback(this.manager));
                    }

                }
            }
        }
    }

    public MessageDisplayRunnable(InAppMessagingDisplay manager, MessageTrigger trigger) {
        this.manager = manager;
        this.trigger = trigger;
    }

    public final InAppMessagingDisplay manager;
    public final MessageTrigger trigger;
}

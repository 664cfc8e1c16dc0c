/*
 * Runnable singleton that dismisses the controller of the current InAppMessagingDisplay, doing
 * nothing when there is no instance or no controller.
 */
package app.inappmessaging;

import ui.filepicker.MessageDisplayController;

public final class MessageDismisser implements Runnable {

    public static final MessageDismisser INSTANCE = new MessageDismisser();

    @Override
    public final void run() {
        // The static instance is read on every run, so the dismissal acts on whichever display
        // exists at that moment.
        InAppMessagingDisplay display = InAppMessagingDisplay.instance;
        if (display != null) {
            MessageDisplayController controller = display.displayController;
            if (controller != null) {
                controller.dismiss(true);
            }
        }

    }
}

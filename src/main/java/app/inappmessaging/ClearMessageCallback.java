/*
 * A no-argument Kotlin function that, when invoked, clears the owner's displayController and
 * returns Unit.
 */
package app.inappmessaging;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearMessageCallback extends Lambda implements Function0 {
    public ClearMessageCallback(InAppMessagingDisplay owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // After this runs, MessageDismisser finds no controller and does nothing.
        this.owner.displayController = null;
        return Unit.INSTANCE;
    }

    public final InAppMessagingDisplay owner;
}

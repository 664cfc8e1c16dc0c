/*
 * Click action for a button block. When invoked, it sends the atom interface a LinkAction event
 * carrying the button blueprint's action and event tracking data, then returns Unit.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

import kotlin.Unit;

public final class ButtonLinkActionLambda extends Lambda implements Function0 {
    public final AtomInterface atomInterface;
    public final ViewBlueprint blueprint;

    public ButtonLinkActionLambda(AtomInterface atomInterface, ViewBlueprint viewBlueprint) {
        super(0);
        this.atomInterface = atomInterface;
        this.blueprint = viewBlueprint;
    }

    @Override
    public final Object invoke() {
        // The cast requires the stored blueprint to be a ButtonBlockViewBlueprint; any other
        // blueprint makes invoke throw ClassCastException before any event is sent.
        ButtonBlockViewBlueprint e = (ButtonBlockViewBlueprint) this.blueprint;
        this.atomInterface.event(new AtomInterface.Event.LinkAction(e.getAction(), e.getEventTracking()));
        return Unit.INSTANCE;
    }
}

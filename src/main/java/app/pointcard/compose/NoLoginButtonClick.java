/*
 * Click handler for a no-login button: each invocation sends the AtomInterface a LinkAction event
 * built from the button's action and its action analytics, then returns Unit.
 */
package app.pointcard.compose;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

import kotlin.Unit;

public final class NoLoginButtonClick extends Lambda implements Function0 {
    public final AtomInterface atomInterface;
    public final PointCardBlockViewBlueprint.Item.NoLogin.Button button;

    public NoLoginButtonClick(AtomInterface atomInterface, PointCardBlockViewBlueprint.Item.NoLogin.Button button) {
        super(0);
        this.atomInterface = atomInterface;
        this.button = button;
    }

    @Override
    public final Object invoke() {
        PointCardBlockViewBlueprint.Item.NoLogin.Button button = this.button;
        // The button is the one captured at construction, so every click sends the same action and
        // analytics data.
        atomInterface.event(new AtomInterface.Event.LinkAction(button.getAction(), button.getActionAnalytics()));
        return Unit.INSTANCE;
    }
}

/*
 * Click handler for a no-login image: invoking it sends the AtomInterface a LinkAction with the
 * image's action and its action event tracking, then returns Unit.
 */
package app.pointcard.compose;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

import kotlin.Unit;

public final class NoLoginImageClick extends Lambda implements Function0 {
    public final AtomInterface atomInterface;
    public final PointCardBlockViewBlueprint.Item.NoLogin.Image image;

    public NoLoginImageClick(AtomInterface atomInterface, PointCardBlockViewBlueprint.Item.NoLogin.Image image) {
        super(0);
        this.atomInterface = atomInterface;
        this.image = image;
    }

    @Override
    public final Object invoke() {
        PointCardBlockViewBlueprint.Item.NoLogin.Image image = this.image;
        // Unlike the button click handler, the second LinkAction argument here comes from
        // getActionEventTracking rather than getActionAnalytics.
        atomInterface.event(new AtomInterface.Event.LinkAction(image.getAction(), image.getActionEventTracking()));
        return Unit.INSTANCE;
    }
}

/*
 * Handles a click on a title-button block by sending the atom interface a link-action event. The
 * event is built from the blueprint's button action and its tracking data. The getters run at
 * click time, so the event carries the values the blueprint returns when the click happens.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

import kotlin.Unit;

public final class TitleButtonClickLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    public final AtomInterface $atomInterface;
    public final TitleButtonBlockViewBlueprint $blueprint;

    public TitleButtonClickLambda(TitleButtonBlockViewBlueprint titleButtonBlockViewBlueprint, AtomInterface atomInterface) {
        super(0);
        this.$atomInterface = atomInterface;
        this.$blueprint = titleButtonBlockViewBlueprint;
    }

    @Override
    public final Object invoke() {
        this.$atomInterface.event(new AtomInterface.Event.LinkAction(this.$blueprint.getButtonAction(), this.$blueprint.getEventTrackingForButtonAction()));
        return Unit.INSTANCE;
    }
}

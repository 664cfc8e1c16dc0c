/*
 * Reacts to a visibility Boolean for one video item. When the value is true, it registers the
 * captured ExoPlayer with the VideoPlayerMediator under the blueprint's index; when false, it
 * removes that player from the mediator.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator;

public final class VideoItemAVisibilityHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final VideoPlayerMediator mediator;
    public final VideoItemAViewBlueprint blueprint;
    public final androidx.media3.exoplayer.ExoPlayer player;

    public VideoItemAVisibilityHandler(VideoPlayerMediator mediator, VideoItemAViewBlueprint blueprint, androidx.media3.exoplayer.ExoPlayer player) {
        super(1);
        this.mediator = mediator;
        this.blueprint = blueprint;
        this.player = player;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing throws on a null argument, so callers must pass a Boolean.
        boolean booleanValue = (Boolean) value;
        androidx.media3.exoplayer.ExoPlayer player = this.player;
        VideoPlayerMediator mediator = this.mediator;
        // Register the player while visible, release it otherwise
        if (booleanValue) {
            // The blueprint index is read on each call, while the player is the one captured at
            // construction.
            mediator.addPlayer(blueprint.getIndex(), player);
        } else {
            mediator.removePlayer(player);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Renders a video player block by checking the blueprint type and passing it to the VideoPlayer
 * composable together with atomInterface and an injected ExoPlayerInstancePool. The pool is the
 * builder's only state and is shared by every block this builder instance draws.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.media3.common.util.UnstableApi
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.VideoPlayer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException
import javax.inject.Inject

/**
 * UnstableApi is the Media3 opt-in marker; annotating the class carries that opt-in requirement on
 * to code that uses this builder.
 */
@UnstableApi
class VideoPlayerBlockViewBuilder @Inject constructor(
    private val exoPlayerInstancePool: ExoPlayerInstancePool,
) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
    ) {
        // Any other blueprint type throws InvalidParameterException during composition, so this
        // builder must only be paired with VideoPlayerBlockViewBlueprint.
        val videoPlayerBlueprint = (blueprint as? VideoPlayerBlockViewBlueprint) ?: throw InvalidParameterException("VideoPlayerBlockViewBuilder only supports VideoPlayerBlockViewBlueprint.")

        VideoPlayer(
            modifier,
            videoPlayerBlueprint,
            exoPlayerInstancePool = exoPlayerInstancePool,
            atomInterface = atomInterface,
        )
    }
}

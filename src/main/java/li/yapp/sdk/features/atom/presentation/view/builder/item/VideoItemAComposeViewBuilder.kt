/*
 * Draws a video item: Content narrows the generic blueprint to VideoItemAViewBlueprint and passes
 * it to the VideoItemA composable together with the modifier, the atom interface and the
 * ExoPlayerInstancePool given to the constructor. Because the pool is a constructor field, every
 * item drawn by one builder instance receives the same pool object.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.VideoItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException

/**
 * [VideoItemA]를 만들어주는 클래스입니다.
 */
internal class VideoItemAComposeViewBuilder(
    private val exoPlayerInstancePool: ExoPlayerInstancePool,
) : ComposableBuilder {
    @Composable
    @Override
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface
    ) {
        // Any other blueprint type yields null from as? and ends in InvalidParameterException
        // before VideoItemA is called.
        val videoItemBlueprint = blueprint as? VideoItemAViewBlueprint ?: throw InvalidParameterException(
            "VideoItemAComposeViewBuilder only supports VideoItemAViewBlueprint."
        )
        // The pool is the only argument not taken from Content's parameters; it comes from this
        // builder's constructor.
        VideoItemA(
            modifier = modifier,
            blueprint = videoItemBlueprint,
            atomInterface = atomInterface,
            exoPlayerInstancePool = exoPlayerInstancePool,
        )
    }
}

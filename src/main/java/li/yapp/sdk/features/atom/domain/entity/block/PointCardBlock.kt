/*
 * The point card block's flow yields one Card, which is either the signed-out prompt or the
 * member's code and points. The view switches on the Card type to choose what it draws.
 */
package li.yapp.sdk.features.atom.domain.entity.block

import android.net.Uri
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * The member's point card, fetched after the page: a code to show at the till with the points, or
 * what to show to a member who has not signed in.
 */
data class PointCardBlock(
    override val id: String,
    override val appearance: PointCardItemAppearance,
    override val optionalParameters: List<KClass<out RuntimeParameter>>,
    override val dataFlowBuilder: (Flow<Set<RuntimeParameter>>) -> Flow<Result<Cacheable<Card>>>,
) : AsyncDataBlock<PointCardBlock.Card> {

    /**
     * Sealed, so a when over Card must cover both NoLogin and Member.
     */
    sealed interface Card {
        /**
         * Carries the prompt's own content; its styling is in the noLogin fields of appearance.
         */
        data class NoLogin(
            val imageUri: Uri,
            val text: String,
            val buttonText: String,
            val action: Action,
            val eventTracking: EventAnalytics,
        ) : Card

        /**
         * point and unit are kept as strings and shown as given, with no number parsing here;
         * codeType picks how code is drawn.
         */
        data class Member(
            val codeType: CodeType,
            val code: String,
            val point: String,
            val unit: String,
        ) : Card
    }

    enum class CodeType {
        BARCODE,
        QRCODE,
    }
}

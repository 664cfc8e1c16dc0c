/*
 * Style of the point card block. A member's card reads size and the two texts, and a signed-out
 * card reads the noLogin parts.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance.item

import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * How a point card is drawn: the size of its code, the texts of the point and its unit, the image
 * and the text and button shown to a member who has not signed in.
 */
data class PointCardItemAppearance(
    val size: Size,
    val pointText: Text,
    val unitText: Text,
    val noLoginImage: Image,
    val noLoginText: Text,
    val noLoginButton: Button,
) {
    /**
     * Three fixed steps for the drawn code, not a size in dp.
     */
    enum class Size {
        Small,
        Medium,
        Large,
    }
}

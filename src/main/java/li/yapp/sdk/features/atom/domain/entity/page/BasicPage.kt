/*
 * A page with an id, a background colour and its ordered spaces.
 */
package li.yapp.sdk.features.atom.domain.entity.page

import li.yapp.sdk.features.atom.domain.entity.appearance.page.PageAppearance
import li.yapp.sdk.features.atom.domain.entity.space.Space

data class BasicPage(
    val id: String,
    val appearance: PageAppearance,
    override val spaces: List<Space>,
) : Page

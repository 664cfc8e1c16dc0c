/*
 * The root of the page model: a page holds spaces, spaces hold groups, and groups hold blocks.
 */
package li.yapp.sdk.features.atom.domain.entity.page

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.space.Space

/**
 * A whole Atom page.
 */
interface Page : AtomObject {
    val spaces: List<Space>
}

/*
 * Each block kind overrides appearance with its own type, and UnknownBlock returns Unit.
 */
package li.yapp.sdk.features.atom.domain.entity.block

import li.yapp.sdk.features.atom.domain.entity.AtomObject

/**
 * One content block of a group, named by the id the server gives it.
 */
interface Block : AtomObject {
    val id: String
    val appearance: Any
}

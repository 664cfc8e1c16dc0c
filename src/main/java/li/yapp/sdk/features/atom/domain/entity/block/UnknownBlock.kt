/*
 * Keeps an unrecognised block in place, with its type string.
 */
package li.yapp.sdk.features.atom.domain.entity.block

/**
 * A block of a kind this app version does not know.
 */
data class UnknownBlock(
    override val id: String,
    val type: String,
) : Block {
    /**
     * Returns Unit, since there is no appearance.
     */
    override val appearance: Any
        get() = Unit
}

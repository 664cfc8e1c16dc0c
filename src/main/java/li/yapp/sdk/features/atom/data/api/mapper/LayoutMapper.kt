/*
 * Builds a whole page from its layout JSON and the separate property JSON. Properties are indexed
 * by block id once. Spaces, groups and blocks are then walked in order, each level mapped with its
 * own appearance mapper. Each block goes to BlockMapper with the property whose id matches, or
 * null when none does.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.block.BlockMapper
import li.yapp.sdk.features.atom.domain.entity.group.Group
import li.yapp.sdk.features.atom.domain.entity.group.VerticalGroup
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace
import li.yapp.sdk.features.atom.domain.entity.space.Space

/**
 * Joins a page's layout with its blocks' properties (matched by block id) into the page. Spaces and
 * groups of kinds this version does not know are left out; unknown blocks are kept as UnknownBlock.
 */
class LayoutMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val blockMapper: BlockMapper,
) {
    fun map(pageId: String, layout: AtomLayoutJSON, property: AtomPropertyJSON): BasicPage {
        // Properties without an id are dropped before indexing, so a block with no id finds no
        // property. With duplicate ids, associateBy keeps the last.
        val properties = property.blocks.orEmpty().filter { it.id != null }.associateBy { it.id }
        // The page id comes from the layout when present. Blocks still receive the pageId argument
        // for their data requests.
        return BasicPage(
            layout.id ?: pageId,
            appearanceMapper.pageAppearanceMapper.map(layout.appearance),
            layout.spaces.orEmpty().mapNotNull { space ->
                when (space.type) {
                    "main" -> MainSpace(
                        appearanceMapper.spaceAppearanceMapper.map(space.appearance),
                        space.groups.orEmpty().mapNotNull { mapGroup(pageId, it, properties) },
                        space.screenAnalytics?.let {
                            // Missing names become empty strings, and a space with no
                            // screenAnalytics object gets null.
                            Space.ScreenAnalytics(it.screenName.orEmpty(), it.screenNameId.orEmpty())
                        },
                    )
                    else -> null
                }
            },
        )
    }

    private fun mapGroup(
        pageId: String,
        group: AtomLayoutJSON.Group,
        properties: Map<String?, AtomPropertyJSON.Block>,
    ): Group? {
        val appearance = appearanceMapper.groupAppearanceMapper.map(group.appearance)
        val blocks = group.blocks.orEmpty().map { blockMapper.map(pageId, it, properties[it.id]) }
        // An unknown or missing group type gives null, which mapNotNull in map drops.
        return when (group.type) {
            "vertical" -> VerticalGroup(appearance, blocks)
            "wrap" -> WrapGroup(appearance, blocks)
            else -> null
        }
    }
}

/*
 * Gson model of the layout tree: page, then spaces, then groups, then blocks, each level with its
 * own AppearanceJSON. AtomPageRepository fetches this alongside AtomPropertyJSON, and LayoutMapper
 * combines the two. A block's id is the key that pairs it with its property entry, so a block
 * without an id can't be paired.
 */
package li.yapp.sdk.features.atom.data.api

import com.google.gson.annotations.SerializedName

/**
 * A page's layout from /api/tab/atom/{id}: its spaces, their groups and the groups' blocks, each
 * with its type and appearance. What the blocks say and where they lead comes separately, in
 * [AtomPropertyJSON].
 */
data class AtomLayoutJSON(
    @SerializedName("id") val id: String? = null,
    @SerializedName("appearance") val appearance: AppearanceJSON? = null,
    @SerializedName("spaces") val spaces: List<Space>? = null,
) {
    /**
     * type is "main".
     */
    data class Space(
        @SerializedName("type") val type: String? = null,
        @SerializedName("appearance") val appearance: AppearanceJSON? = null,
        @SerializedName("screen_analytics") val screenAnalytics: ScreenAnalytics? = null,
        @SerializedName("groups") val groups: List<Group>? = null,
    )

    /**
     * The screen name and the separate id a space reports itself under; both are optional strings
     * and nothing here checks them.
     */
    data class ScreenAnalytics(
        @SerializedName("screen_name") val screenName: String? = null,
        @SerializedName("screen_name_id") val screenNameId: String? = null,
    )

    /**
     * type is "vertical" or "wrap".
     */
    data class Group(
        @SerializedName("type") val type: String? = null,
        @SerializedName("appearance") val appearance: AppearanceJSON? = null,
        @SerializedName("blocks") val blocks: List<Block>? = null,
    )

    /**
     * type is "title", "title_button", "button", "grid", "horizontal_scroll", "carousel",
     * "video" or "point_card"; optional_parameters names the runtime values its data request takes ("current_location").
     */
    data class Block(
        @SerializedName("id") val id: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("appearance") val appearance: AppearanceJSON? = null,
        @SerializedName("optional_parameters") val optionalParameters: List<String>? = null,
    )
}

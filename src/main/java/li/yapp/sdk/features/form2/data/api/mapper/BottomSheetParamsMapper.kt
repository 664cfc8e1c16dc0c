/*
 * Turns a select component's params into an InputSelectComponentInfo. mapItemGroups builds the
 * options first, and the initial selection is then checked against their ids. mapAppearance fills
 * every styling field through AppearanceMapping defaults. AddressParamsMapper reuses this for its
 * prefecture field, and BottomSheetShopParamsMapper wraps the result.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import android.graphics.Color
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo

/**
 * type "select" の部品（ボトムシートの選択肢から選ぶ。住所の都道府県欄にも使います）
 *
 * 初期選択は `selected_ids` のうち選択肢にあるもので、単一選択なら先頭の 1 つだけです。
 */
class BottomSheetParamsMapper(application: Application) {

    private val appearance = AppearanceMapping(application.resources.displayMetrics.density)

    fun mapToEntity(params: FormLayoutInfoJSON.ParamsJSON, widthPercent: Float): InputSelectComponentInfo {
        // Built first because the selection filter needs the option ids. Items without an id are
        // already dropped at this step.
        val itemGroups = mapItemGroups(params.itemGroups)
        val multipleSelection = params.multiple ?: false
        // All option ids across groups, used for membership tests. An id repeated in several
        // groups appears only once.
        val itemIds = itemGroups.flatMap { group -> group.items.map { it.id } }.toSet()
        // For example, selected_ids ["b","x","a","b"] with options a and b gives [b, a] when
        // multiple is true and [b] when it is false. The unknown "x" and the repeated "b" are
        // removed.
        val selectionIds = params.selectedIds.orEmpty()
            .filter { it in itemIds }
            .distinct()
            .let { if (multipleSelection) it else it.take(1) }
        // Single selection always gets maxSelection 1. For multiple selection, a missing or
        // negative max_selection becomes 0. Any group_style other than "tab" or "flat", null
        // included, gives Section.
        return InputSelectComponentInfo(
            key = params.key.orEmpty(),
            name = params.name.orEmpty(),
            placeholder = params.placeholder.orEmpty(),
            required = params.required ?: false,
            readonly = params.readonly ?: false,
            selectionIds = selectionIds.toMutableList(),
            itemGroups = itemGroups,
            groupStyle = when (params.groupStyle) {
                "tab" -> SelectComponentInfo.GroupStyle.Tab
                "flat" -> SelectComponentInfo.GroupStyle.Flat
                else -> SelectComponentInfo.GroupStyle.Section
            },
            multipleSelection = multipleSelection,
            maxSelection = if (multipleSelection) (params.maxSelection ?: 0).coerceAtLeast(0) else 1,
            appearance = mapAppearance(params.appearance),
            widthPercent = widthPercent,
        )
    }

    /**
     * Each group is kept even if every one of its items lacks an id, so a group can end up empty.
     * isLocationGroup is always false from this mapper.
     */
    private fun mapItemGroups(groups: List<FormLayoutInfoJSON.ItemGroupJSON>?): List<SelectComponentInfo.ItemGroup> =
        groups.orEmpty().map { group ->
            SelectComponentInfo.ItemGroup(
                name = group.name.orEmpty(),
                items = group.items.orEmpty().mapNotNull { item ->
                    item.id?.let { SelectComponentInfo.Item(it, item.name.orEmpty(), item.description.orEmpty()) }
                },
                isLocationGroup = false,
            )
        }

    /**
     * The title defaults to small secondary text and the value to main text. The field background
     * defaults to white with a BORDER_COLOR border.
     */
    private fun mapAppearance(json: FormLayoutInfoJSON.ComponentAppearanceJSON?): SelectComponentInfo.Appearance =
        SelectComponentInfo.Appearance(
            itemTitle = appearance.text(json?.title, AppearanceMapping.SUB_TEXT_COLOR, AppearanceMapping.SMALL_TEXT_SIZE),
            text = appearance.text(json?.text, AppearanceMapping.TEXT_COLOR, AppearanceMapping.TEXT_SIZE),
            placeholderTextColor = appearance.color(json?.placeholderColor, AppearanceMapping.PLACEHOLDER_COLOR),
            margin = appearance.margin(json),
            elementPadding = appearance.padding(json),
            background = appearance.background(json?.background, Color.WHITE, AppearanceMapping.BORDER_COLOR),
            error = appearance.error(json?.error),
            bottomSheet = appearance.bottomSheet(json?.bottomSheet),
        )
}

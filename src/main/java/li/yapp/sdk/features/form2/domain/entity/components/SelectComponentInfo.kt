/*
 * The common shape of the select and shop-select components: the chosen ids, the item groups, how
 * groups are shown, and the styles of the field and its bottom sheet.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import androidx.annotation.ColorInt
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/**
 * ボトムシートの選択肢から選ぶ部品
 *
 * [selectionIds] は選ばれている項目の id で、リストそのものが書き換えられます（コピーした部品とも共有されます）。
 */
interface SelectComponentInfo : InputComponentInfo {
    val name: String
    val placeholder: String
    /**
     * hasValue reads this list directly, so adding or removing an id changes the result without
     * building a new component.
     */
    val selectionIds: MutableList<String>
    val itemGroups: List<ItemGroup>
    val groupStyle: GroupStyle
    val multipleSelection: Boolean

    /** 複数選択で選べる数の上限（0 は上限なし） */
    val maxSelection: Int
    val appearance: Appearance

    /**
     * Only checks that something is chosen; maxSelection is not looked at.
     */
    override fun hasValue(): Boolean = selectionIds.isNotEmpty()

    /** グループの見せ方：タブで分ける / 見出し付きで続けて並べる / 見出しなしで続けて並べる */
    enum class GroupStyle {
        Tab, Section, Flat
    }

    /**
     * The id is the value that selectionIds stores.
     */
    data class Item(
        val id: String,
        val name: String,
        val description: String,
    )

    /** [isLocationGroup] は現在地から近い順に並べたグループです */
    data class ItemGroup(
        val name: String,
        val items: List<Item>,
        val isLocationGroup: Boolean,
    )

    /**
     * bottomSheet styles the sheet of choices, and the other values style the field itself.
     */
    data class Appearance(
        val itemTitle: TextAppearance,
        val text: TextAppearance,
        @ColorInt val placeholderTextColor: Int,
        val margin: MarginAppearance,
        val elementPadding: PaddingAppearance,
        val background: BackgroundShapeAppearance,
        val error: ErrorAppearance,
        val bottomSheet: BottomSheetAppearance,
    )
}

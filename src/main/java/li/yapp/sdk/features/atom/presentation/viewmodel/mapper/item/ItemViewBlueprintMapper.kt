/*
 * Declares the contract each item mapper implements and the helpers they share. The helpers make
 * indexed reads of texts, text appearances and text margins that fall back instead of throwing on
 * short lists, and provide a kind check that casts an item or throws.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import android.graphics.Color
import android.graphics.Typeface
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.Sp
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.item.ItemAppearance
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import java.security.InvalidParameterException

/**
 * Turns one kind of item of [block], at [index] in it, into its blueprint; null leaves the item
 * out. It throws when handed another kind.
 */
interface ItemViewBlueprintMapper {
    fun mapToBlueprint(block: Block, index: Int, item: Item): ItemViewBlueprint?
}

/**
 * Used only when the appearance lists no texts at all: black, 14 sp, normal style, start-aligned.
 */
private val DEFAULT_TEXT = Text(Font(Color.BLACK, Sp(14f), Typeface.NORMAL), 0, Text.Align.START)

/**
 * The appearance of the item's text at [index]: a missing one repeats the last given, or is the
 * default text.
 */
internal fun ItemAppearance.textAt(index: Int): Text = texts.getOrNull(index) ?: texts.lastOrNull() ?: DEFAULT_TEXT

/**
 * A missing margin does not repeat the last one: margins [m0] give RectDp.EMPTY at index 1.
 */
internal fun ItemAppearance.textMarginAt(index: Int): RectDp = textMargins.getOrNull(index) ?: RectDp.EMPTY

/**
 * Out-of-range or negative indexes give an empty string, e.g. ["A"].textAt(2).
 */
internal fun List<String>.textAt(index: Int): String = getOrNull(index).orEmpty()

/**
 * Reified, so the cast checks the item's real class; the mapper name is used only in the exception
 * message.
 */
internal inline fun <reified T : Item> Item.requireKind(mapper: String): T =
    this as? T ?: throw InvalidParameterException("$mapper only supports ${T::class.java.simpleName}.")

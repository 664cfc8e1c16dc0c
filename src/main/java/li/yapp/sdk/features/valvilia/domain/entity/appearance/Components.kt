/*
 * Small parcelable style values that the screen appearances are built from; colour fields are
 * colour ints as android.graphics.Color packs them.
 */
package li.yapp.sdk.features.valvilia.domain.entity.appearance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContainerAppearance(val backgroundColor: Int) : Parcelable

@Parcelize
data class IconImageAppearance(val color: Int) : Parcelable

/**
 * size in sp; style a Typeface style (NORMAL or BOLD).
 */
@Parcelize
data class TextAppearance(val color: Int, val size: Float, val style: Int) : Parcelable

@Parcelize
data class EditTextAppearance(val text: TextAppearance, val placeholderColor: Int) : Parcelable

/**
 * aspectRatio is height over width.
 */
@Parcelize
data class ThumbnailImageAppearance(val aspectRatio: Float) : Parcelable

@Parcelize
data class PriceTextBoxAppearance(val container: ContainerAppearance, val text: TextAppearance) : Parcelable

/**
 * SearchViewAppearance also uses selectedColor for the selected row tint and the loading icon.
 */
@Parcelize
data class RadioButtonAppearance(val selectedColor: Int, val unselectedColor: Int) : Parcelable

@Parcelize
data class ListBorderAppearance(val color: Int) : Parcelable

/*
 * The free-word search screen's look: background, back icon, input field and history rows.
 */
package li.yapp.sdk.features.valvilia.domain.entity.appearance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FreeWordSearchViewAppearance(
    val background: Background,
    val back: IconImageAppearance,
    val editText: EditTextAppearance,
    val history: History,
) : Parcelable {
    /**
     * color as the server sends it ("#RRGGBB").
     */
    @Parcelize
    data class Background(val color: String) : Parcelable

    /**
     * Each history row's text style and border colour, given as a colour int, unlike Background's
     * string.
     */
    @Parcelize
    data class History(val text: TextAppearance, val borderColor: Int) : Parcelable
}

/*
 * The filter screen's look, from which the drill-down look is derived without any server fields of
 * its own.
 */
package li.yapp.sdk.features.valvilia.domain.entity.appearance

import android.os.Parcelable
import androidx.core.graphics.ColorUtils
import kotlinx.parcelize.Parcelize

/**
 * The filter screen's look; its drill-down screens take theirs from it (getSelectionAppearance): rows chosen are tinted with the radio
 * button colour, which also tints the loading animation.
 */
@Parcelize
data class SearchViewAppearance(
    val container: ContainerAppearance,
    val back: IconImageAppearance,
    val priceTextBox: PriceTextBoxAppearance,
    val radioButton: RadioButtonAppearance,
    val title: TextAppearance,
    val selectedTitle: TextAppearance,
) : Parcelable {
    /**
     * Unselected rows reuse the container colour and the title text. Selected rows take the
     * selected title text and the radio colour at alpha 0x1A of 0xFF, about 10% opaque; e.g.
     * 0xFF3366CC becomes 0x1A3366CC.
     */
    fun getSelectionAppearance() = SearchSelectionAppearance(
        list = SearchSelectionAppearance.List(
            backgroundColor = container.backgroundColor,
            titleColor = title.color,
            titleSize = title.size,
            titleStyle = title.style,
            selectedBackgroundColor = ColorUtils.setAlphaComponent(radioButton.selectedColor, 0x1A),
            selectedTitleColor = selectedTitle.color,
            selectedTitleSize = selectedTitle.size,
            selectedTitleStyle = selectedTitle.style,
        ),
        back = back,
        loading = IconImageAppearance(radioButton.selectedColor),
    )
}

/*
 * Holds the colours and text styles that a drill-down row uses unselected and selected. The row
 * asks for each value with a selected flag, and only the title size needs Resources, to turn sp
 * into pixels. SearchViewAppearance.getSelectionAppearance builds it from the filter screen's
 * look.
 */
package li.yapp.sdk.features.valvilia.domain.entity.appearance

import android.content.res.Resources
import android.os.Parcelable
import android.util.TypedValue
import kotlinx.parcelize.Parcelize

/**
 * The look of a drill-down (category, brand, colour, size) screen.
 */
@Parcelize
data class SearchSelectionAppearance(
    val list: List,
    val back: IconImageAppearance,
    val loading: IconImageAppearance?,
) : Parcelable {

    /**
     * A row's look, unselected and selected; sizes in sp.
     */
    @Parcelize
    data class List(
        val backgroundColor: Int,
        val titleColor: Int,
        val titleSize: Float,
        val titleStyle: Int,
        val selectedBackgroundColor: Int,
        val selectedTitleColor: Int,
        val selectedTitleSize: Float,
        val selectedTitleStyle: Int,
    ) : Parcelable {
        /**
         * Each getter picks one value of a pair, so a row redraws its new state just by calling
         * again with the new flag.
         */
        fun getBackgroundColor(selected: Boolean) = if (selected) selectedBackgroundColor else backgroundColor

        fun getTitleColor(selected: Boolean) = if (selected) selectedTitleColor else titleColor

        fun getTitleStyle(selected: Boolean) = if (selected) selectedTitleStyle else titleStyle

        /**
         * The title size in pixels.
         */
        fun getTitleSize(resources: Resources, selected: Boolean) = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            if (selected) selectedTitleSize else titleSize,
            resources.displayMetrics,
        )
    }
}

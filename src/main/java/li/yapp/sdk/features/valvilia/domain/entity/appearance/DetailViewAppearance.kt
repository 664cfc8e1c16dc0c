/*
 * Colours for the product detail screen's background and its cart button.
 */
package li.yapp.sdk.features.valvilia.domain.entity.appearance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailViewAppearance(
    val backgroundColor: Int,
    val cartButtonColor: Int,
    val cartButtonTextColor: Int,
) : Parcelable

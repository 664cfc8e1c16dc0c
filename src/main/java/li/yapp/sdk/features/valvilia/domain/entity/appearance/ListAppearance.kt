/*
 * The product list screen's look: container, search icon, title, search box and thumbnail shape.
 */
package li.yapp.sdk.features.valvilia.domain.entity.appearance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListAppearance(
    val container: ContainerAppearance,
    val searchIcon: IconImageAppearance,
    val title: TextAppearance,
    val searchBox: EditTextAppearance,
    val thumbnail: ThumbnailImageAppearance,
) : Parcelable

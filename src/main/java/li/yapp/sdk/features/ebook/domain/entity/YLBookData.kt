/*
 * Parcelable book record; BookReaderUseCase fetches page metadata from its requestUrl with its
 * contentType.
 */
package li.yapp.sdk.features.ebook.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class YLBookData(
    val id: String,
    val title: String,
    val requestUrl: String,
    val marketUrl: String,
    val contentType: BookContentType,
) : Parcelable

/*
 * Cells hold an implementation and call redirect with the link of whatever was tapped.
 */
package li.yapp.sdk.features.freelayout.data

import li.yapp.sdk.model.gson.YLLink

/**
 * What every cell of a free-layout page may ask of the screen that shows it: to open a link. The
 * callbacks of the single cell kinds extend it.
 */
interface YLBioCallback {
    fun redirect(link: YLLink)
}

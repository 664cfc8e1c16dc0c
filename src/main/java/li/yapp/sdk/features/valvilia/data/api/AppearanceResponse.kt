/*
 * Gson model of the appearance reply. Every field is nullable, and a missing key simply stays
 * null. The mappers in mapper.appearance turn each part into a domain appearance and fill defaults
 * for missing or unreadable values. ContainerJSON, IconJSON and TextJSON are shared by several
 * views.
 */
package li.yapp.sdk.features.valvilia.data.api

import com.google.gson.annotations.SerializedName

/**
 * The store's look, one part per screen; colours as "#RRGGBB".
 */
data class AppearanceResponse(
    @SerializedName("list_view")
    val listView: ListViewJSON?,
    @SerializedName("detail_view")
    val detailView: DetailViewJSON?,
    @SerializedName("search_view")
    val searchView: SearchViewJSON?,
    @SerializedName("free_word_search_view")
    val freeWordSearchView: FreeWordSearchViewJSON?,
) {
    /**
     * Only the background colour; ContainerAppearanceMapper falls back to white unless a caller
     * passes another default.
     */
    data class ContainerJSON(
        @SerializedName("background_color")
        val backgroundColor: String?,
    )

    /**
     * IconImageAppearanceMapper gives dark grey when this colour is missing or unreadable.
     */
    data class IconJSON(
        @SerializedName("color")
        val color: String?,
    )

    /**
     * Colour, size and weight of a text; weight is a plain string that this model does not
     * restrict.
     */
    data class TextJSON(
        @SerializedName("color")
        val color: String?,
        @SerializedName("size")
        val size: Float?,
        @SerializedName("weight")
        val weight: String?,
    )

    /**
     * The typed text's style plus the hint colour, which falls back to light grey.
     */
    data class EditTextJSON(
        @SerializedName("text")
        val text: TextJSON?,
        @SerializedName("placeholder_color")
        val placeholderColor: String?,
    )

    /**
     * Shape of the list thumbnails, kept as a raw float.
     */
    data class ThumbnailJSON(
        @SerializedName("aspect_ratio")
        val aspectRatio: Float?,
    )

    data class PriceTextBoxJSON(
        @SerializedName("container")
        val container: ContainerJSON?,
        @SerializedName("text")
        val text: TextJSON?,
    )

    /**
     * A missing selected colour becomes dark grey and a missing unselected one light grey, each on
     * its own.
     */
    data class RadioButtonJSON(
        @SerializedName("selected_color")
        val selectedColor: String?,
        @SerializedName("unselected_color")
        val unselectedColor: String?,
    )

    /**
     * ListBorderAppearanceMapper gives light grey when this colour is missing.
     */
    data class BorderJSON(
        @SerializedName("color")
        val color: String?,
    )

    data class ListViewJSON(
        @SerializedName("container")
        val container: ContainerJSON?,
        @SerializedName("search_icon")
        val searchIcon: IconJSON?,
        @SerializedName("title")
        val title: TextJSON?,
        @SerializedName("search_box")
        val searchBox: EditTextJSON?,
        @SerializedName("thumbnail")
        val thumbnail: ThumbnailJSON?,
    )

    /**
     * Flat colours rather than nested parts. The background falls back to white, the cart button
     * to dark grey and its text to white.
     */
    data class DetailViewJSON(
        @SerializedName("background_color")
        val backgroundColor: String?,
        @SerializedName("cart_button_color")
        val cartButtonColor: String?,
        @SerializedName("cart_button_text_color")
        val cartButtonTextColor: String?,
    )

    data class SearchViewJSON(
        @SerializedName("container")
        val container: ContainerJSON?,
        @SerializedName("back_icon")
        val backIcon: IconJSON?,
        @SerializedName("price_text_box")
        val priceTextBox: PriceTextBoxJSON?,
        @SerializedName("radio_button")
        val radioButton: RadioButtonJSON?,
        @SerializedName("title")
        val title: TextJSON?,
        @SerializedName("selected_title")
        val selectedTitle: TextJSON?,
    )

    /**
     * Unlike the other views, its container colour reaches the domain as the raw string, or
     * '#FFFFFF' when missing, instead of a parsed colour.
     */
    data class FreeWordSearchViewJSON(
        @SerializedName("container")
        val container: ContainerJSON?,
        @SerializedName("back_icon")
        val backIcon: IconJSON?,
        @SerializedName("list_border")
        val listBorder: BorderJSON?,
        @SerializedName("history_text")
        val historyText: TextJSON?,
        @SerializedName("edit_text")
        val editText: EditTextJSON?,
    )
}

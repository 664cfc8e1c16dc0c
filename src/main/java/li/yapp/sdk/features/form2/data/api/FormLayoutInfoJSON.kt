/*
 * Gson model of a form layout response. The top level holds tracking, screen appearance, the input
 * pages and a completion page. Each page is a list of rows, each row a list of components, and
 * each component carries a type, a width and one ParamsJSON. ParamsJSON is shared by every
 * component type and nests itself for the sub-fields of address and name components, so a single
 * field model describes both whole components and their parts. Mappers such as AddressParamsMapper
 * and BottomSheetParamsMapper read ParamsJSON and the appearance classes below, swapping each null
 * for a default.
 */
package li.yapp.sdk.features.form2.data.api

import com.google.gson.annotations.SerializedName

/**
 * フォームのレイアウト（GET /api/tab/form2/{id}）
 *
 * 部品は `type` で種類を示し、種類ごとの設定を `params` に持ちます：
 * text / image / input_text / select / shop_select / date / address / name。
 * Gson は Kotlin の既定値を使わないので、省略できる項目はすべて null を許し、既定値はマッパーが補います。
 */
data class FormLayoutInfoJSON(
    @SerializedName("tracking")
    val tracking: TrackingJSON?,
    @SerializedName("appearance")
    val appearance: AppearanceJSON?,
    @SerializedName("pages")
    val pages: List<PageJSON>?,
    @SerializedName("complete_page")
    val completePage: PageJSON?,
) {
    /**
     * Screen-level tracking data: a screen name plus an optional event for the list page, both of
     * which may be absent.
     */
    data class TrackingJSON(
        @SerializedName("screen_name")
        val screenName: String?,
        @SerializedName("list_page")
        val listPage: EventJSON?,
    )

    /**
     * A category and label pair. It is reused for the list-page event and for each page's own
     * tracking, and either part may be null.
     */
    data class EventJSON(
        @SerializedName("category")
        val category: String?,
        @SerializedName("label")
        val label: String?,
    )

    /**
     * Whole-form styling: the list toggle, background colour or image, the progress bar colour,
     * and titles and button labels for the input, list and completion screens. Every one of these
     * can be omitted.
     */
    data class AppearanceJSON(
        @SerializedName("show_list")
        val showList: Boolean?,
        @SerializedName("background_color")
        val backgroundColor: String?,
        @SerializedName("background_image_url")
        val backgroundImageUrl: String?,
        @SerializedName("progress_bar_color")
        val progressBarColor: String?,
        @SerializedName("input")
        val input: ScreenJSON?,
        @SerializedName("list")
        val list: ScreenJSON?,
        @SerializedName("complete")
        val complete: ScreenJSON?,
    )

    /**
     * A title and button label for one screen. Either can be missing independently of the other.
     */
    data class ScreenJSON(
        @SerializedName("title")
        val title: String?,
        @SerializedName("button_label")
        val buttonLabel: String?,
    )

    /**
     * One page of the form. rows keeps the server's order, and a null rows field leaves the page
     * with no rows to lay out.
     */
    data class PageJSON(
        @SerializedName("tracking")
        val tracking: EventJSON?,
        @SerializedName("rows")
        val rows: List<RowJSON>?,
    )

    /**
     * One horizontal row. The components share the row through their width percentages.
     */
    data class RowJSON(
        @SerializedName("components")
        val components: List<ComponentJSON>?,
    )

    /** [width] は行の幅に対する割合（%、既定は 100） */
    data class ComponentJSON(
        @SerializedName("type")
        val type: String?,
        @SerializedName("width")
        val width: Float?,
        @SerializedName("params")
        val params: ParamsJSON?,
    )

    /** 部品の設定。種類ごとに使う項目だけが入ります（どれも省略でき、ParamsJSON() は空の設定です） */
    data class ParamsJSON(
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("required")
        val required: Boolean? = null,
        @SerializedName("readonly")
        val readonly: Boolean? = null,
        @SerializedName("placeholder")
        val placeholder: String? = null,
        @SerializedName("value")
        val value: String? = null,
        // text
        @SerializedName("text")
        val text: String? = null,
        // image
        @SerializedName("image_url")
        val imageUrl: String? = null,
        @SerializedName("aspect_ratio")
        val aspectRatio: Float? = null,
        // input_text
        @SerializedName("input_type")
        val inputType: String? = null,
        @SerializedName("min_length")
        val minLength: Int? = null,
        @SerializedName("max_length")
        val maxLength: Int? = null,
        @SerializedName("regexps")
        val regexps: List<RegexpJSON>? = null,
        @SerializedName("barcode_types")
        val barcodeTypes: List<String>? = null,
        // select, shop_select
        @SerializedName("multiple")
        val multiple: Boolean? = null,
        @SerializedName("max_selection")
        val maxSelection: Int? = null,
        @SerializedName("group_style")
        val groupStyle: String? = null,
        @SerializedName("item_groups")
        val itemGroups: List<ItemGroupJSON>? = null,
        @SerializedName("selected_ids")
        val selectedIds: List<String>? = null,
        // date
        @SerializedName("fields")
        val fields: List<DateFieldJSON>? = null,
        // address
        @SerializedName("zip_code")
        val zipCode: ParamsJSON? = null,
        @SerializedName("prefecture")
        val prefecture: ParamsJSON? = null,
        @SerializedName("city")
        val city: ParamsJSON? = null,
        @SerializedName("address1")
        val address1: ParamsJSON? = null,
        @SerializedName("address2")
        val address2: ParamsJSON? = null,
        @SerializedName("address3")
        val address3: ParamsJSON? = null,
        // name
        @SerializedName("last_name")
        val lastName: ParamsJSON? = null,
        @SerializedName("first_name")
        val firstName: ParamsJSON? = null,
        @SerializedName("last_name_kana")
        val lastNameKana: ParamsJSON? = null,
        @SerializedName("first_name_kana")
        val firstNameKana: ParamsJSON? = null,
        @SerializedName("appearance")
        val appearance: ComponentAppearanceJSON? = null,
    )

    /**
     * One validation pattern paired with its message. Both fields are nullable, so an entry may
     * arrive without either.
     */
    data class RegexpJSON(
        @SerializedName("regexp")
        val regexp: String?,
        @SerializedName("error_message")
        val errorMessage: String?,
    )

    /**
     * A named set of options. BottomSheetParamsMapper turns a missing name into an empty string
     * and missing items into an empty list, and it drops any item that has no id.
     */
    data class ItemGroupJSON(
        @SerializedName("name")
        val name: String?,
        @SerializedName("items")
        val items: List<ItemJSON>?,
    )

    /** [latitude] / [longitude] は店舗の位置（shop_select のみ） */
    data class ItemJSON(
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("latitude")
        val latitude: Double?,
        @SerializedName("longitude")
        val longitude: Double?,
    )

    /** [format] は入力する部分（"ymd"、"ym"、"md" など）、[value] / [min] / [max] は "yyyy-MM-dd" */
    data class DateFieldJSON(
        @SerializedName("key")
        val key: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("required")
        val required: Boolean?,
        @SerializedName("readonly")
        val readonly: Boolean?,
        @SerializedName("format")
        val format: String?,
        @SerializedName("value")
        val value: String?,
        @SerializedName("min")
        val min: String?,
        @SerializedName("max")
        val max: String?,
    )

    /** 色は "#RRGGBB" か "#AARRGGBB"、大きさ・余白は dp、文字の大きさは sp */
    data class ComponentAppearanceJSON(
        @SerializedName("title")
        val title: TextJSON?,
        @SerializedName("text")
        val text: TextJSON?,
        @SerializedName("placeholder_color")
        val placeholderColor: String?,
        @SerializedName("background")
        val background: BackgroundJSON?,
        @SerializedName("focused_background")
        val focusedBackground: BackgroundJSON?,
        @SerializedName("error")
        val error: ErrorJSON?,
        @SerializedName("margin_top")
        val marginTop: Float?,
        @SerializedName("margin_bottom")
        val marginBottom: Float?,
        @SerializedName("padding")
        val padding: Float?,
        @SerializedName("bottom_sheet")
        val bottomSheet: BottomSheetJSON?,
    )

    /**
     * Text style read by AppearanceMapping.text. Only "center" and "right" change the alignment,
     * only "bold" changes the weight, and a null size or colour takes the caller's default.
     */
    data class TextJSON(
        @SerializedName("color")
        val color: String?,
        @SerializedName("size")
        val size: Float?,
        @SerializedName("align")
        val align: String?,
        @SerializedName("weight")
        val weight: String?,
    )

    /**
     * Shape read by AppearanceMapping.background. A missing radius becomes 4 dp and a missing
     * border width becomes 1 dp. border_color sets both the stroke and the ripple colour.
     */
    data class BackgroundJSON(
        @SerializedName("color")
        val color: String?,
        @SerializedName("corner_radius")
        val cornerRadius: Float?,
        @SerializedName("border_width")
        val borderWidth: Float?,
        @SerializedName("border_color")
        val borderColor: String?,
    )

    /**
     * Error styling. When the background has no border_color, the border follows the error text
     * colour, or ERROR_COLOR if that is absent too.
     */
    data class ErrorJSON(
        @SerializedName("text")
        val text: TextJSON?,
        @SerializedName("background")
        val background: BackgroundJSON?,
    )

    /**
     * Picker sheet styling. The background defaults to white and the selected colour to
     * ACCENT_COLOR. The group label and description default to the small secondary text style, and
     * the item name to the main text style.
     */
    data class BottomSheetJSON(
        @SerializedName("background_color")
        val backgroundColor: String?,
        @SerializedName("selected_color")
        val selectedColor: String?,
        @SerializedName("group_label")
        val groupLabel: TextJSON?,
        @SerializedName("item_name")
        val itemName: TextJSON?,
        @SerializedName("item_description")
        val itemDescription: TextJSON?,
    )
}

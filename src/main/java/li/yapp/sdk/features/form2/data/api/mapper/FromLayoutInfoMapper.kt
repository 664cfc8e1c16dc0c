/*
 * Builds the whole FormLayoutInfo from the layout JSON: screen titles, button labels, colours and
 * tracking names at the top level, then every page and the optional complete page. Each page goes
 * through mapPage, which sends every component to mapComponent. mapComponent reads the width and
 * hands the params to the injected mapper for the component's type. Components that come back null
 * are dropped, and so is any row left with none. Missing strings become empty and missing flags
 * false, so the entity never holds null text.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import android.graphics.Color
import android.net.Uri
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo

/**
 * フォームのレイアウトの JSON をエンティティにします
 *
 * 部品は `type` ごとの mapper で変換し、知らない種類や `params` の無い部品は除きます。幅は % から割合（0〜1）にし、
 * 無いか範囲外なら 100% にします。部品の無い行は除きます。
 */
class FromLayoutInfoMapper(
    application: Application,
    private val textParamsMapper: TextParamsMapper,
    private val imageParamsMapper: ImageParamsMapper,
    private val inputTextParamsMapper: InputTextParamsMapper,
    private val bottomSheetParamsMapper: BottomSheetParamsMapper,
    private val bottomSheetShopParamsMapper: BottomSheetShopParamsMapper,
    private val dateParamsMapper: DateParamsMapper,
    private val addressParamsMapper: AddressParamsMapper,
    private val nameParamsMapper: NameParamsMapper,
) {

    /**
     * Used only for the top-level colour defaults below; it is built once from the display
     * density.
     */
    private val appearance = AppearanceMapping(application.resources.displayMetrics.density)

    /**
     * Missing tracking gives an empty screen name and empty list-page settings. The background
     * image URL is null when it is absent or empty. The background colour falls back to white and
     * the progress bar colour to the accent colour.
     */
    fun mapToEntity(input: FormLayoutInfoJSON): FormLayoutInfo {
        val appearanceJSON = input.appearance
        return FormLayoutInfo(
            trackingScreenName = input.tracking?.screenName.orEmpty(),
            listPageEventTrackingSettings = mapEventTrackingSettings(input.tracking?.listPage),
            appearance = FormLayoutInfo.Appearance(
                showList = appearanceJSON?.showList ?: false,
                input = InputScreenAppearance(
                    title = appearanceJSON?.input?.title.orEmpty(),
                    nextButtonLabel = appearanceJSON?.input?.buttonLabel.orEmpty(),
                ),
                list = ListScreenAppearance(
                    title = appearanceJSON?.list?.title.orEmpty(),
                    nextButtonLabel = appearanceJSON?.list?.buttonLabel.orEmpty(),
                ),
                complete = CompleteScreenAppearance(
                    title = appearanceJSON?.complete?.title.orEmpty(),
                    closeButtonLabel = appearanceJSON?.complete?.buttonLabel.orEmpty(),
                ),
                backgroundColor = appearance.color(appearanceJSON?.backgroundColor, Color.WHITE),
                backgroundImageUrl = appearanceJSON?.backgroundImageUrl?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) },
                progressBarColor = appearance.color(appearanceJSON?.progressBarColor, AppearanceMapping.ACCENT_COLOR),
            ),
            pages = input.pages.orEmpty().map { mapPage(it) },
            completePage = input.completePage?.let { mapPage(it) },
        )
    }

    /**
     * Rows keep their JSON order. A row whose components all map to null disappears, so a page can
     * end up with no rows.
     */
    private fun mapPage(page: FormLayoutInfoJSON.PageJSON): FormLayoutInfo.Page =
        FormLayoutInfo.Page(
            rows = page.rows.orEmpty()
                .map { row -> FormLayoutInfo.Row(row.components.orEmpty().mapNotNull { mapComponent(it) }) }
                .filter { it.components.isNotEmpty() },
            eventTrackingSettings = mapEventTrackingSettings(page.tracking),
        )

    private fun mapComponent(component: FormLayoutInfoJSON.ComponentJSON): ComponentInfo? {
        // A component without params is dropped before its type is looked at.
        val params = component.params ?: return null
        // The width is a percentage turned into a ratio: 50 gives 0.5 and 100 gives 1. Null, 0,
        // negative values and anything over 100 all give 1, the full row.
        val widthPercent = component.width?.takeIf { it > 0f && it <= 100f }?.let { it / 100f } ?: 1f
        // Types must match exactly, case included. An unknown type maps to null and is then
        // dropped by mapPage.
        return when (component.type) {
            "text" -> textParamsMapper.mapToEntity(params, widthPercent)
            "image" -> imageParamsMapper.mapToEntity(params, widthPercent)
            "input_text" -> inputTextParamsMapper.mapToEntity(params, widthPercent)
            "select" -> bottomSheetParamsMapper.mapToEntity(params, widthPercent)
            "shop_select" -> bottomSheetShopParamsMapper.mapToEntity(params, widthPercent)
            "date" -> dateParamsMapper.mapToEntity(params, widthPercent)
            "address" -> addressParamsMapper.mapToEntity(params, widthPercent)
            "name" -> nameParamsMapper.mapToEntity(params, widthPercent)
            else -> null
        }
    }

    /**
     * A null event still yields a settings object, with an empty category and label.
     */
    private fun mapEventTrackingSettings(event: FormLayoutInfoJSON.EventJSON?) =
        FormLayoutInfo.EventTrackingSettings(
            category = event?.category.orEmpty(),
            label = event?.label.orEmpty(),
        )
}

/*
 * Checks FromLayoutInfoMapper, which turns a parsed FormLayoutInfoJSON into pages of rows of typed
 * component infos, plus tracking and appearance settings. One inline layout is parsed and mapped
 * when the test instance is built. Each test then reads a different part of it by page, row and
 * component index, so reordering the JSON shifts every index used below. A last test maps a sample
 * layout file from disk instead. The mapper is assembled from one params mapper per component
 * kind, and a single text mapper and a single bottom-sheet mapper are shared by the shop, address
 * and name mappers.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.vision.barcode.common.Barcode
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputShopSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FromLayoutInfoMapperTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val mapper = InputTextParamsMapper(app).let { inputText ->
        BottomSheetParamsMapper(app).let { bottomSheet ->
            FromLayoutInfoMapper(
                app, TextParamsMapper(app), ImageParamsMapper(app), inputText, bottomSheet,
                BottomSheetShopParamsMapper(app, bottomSheet), DateParamsMapper(app),
                AddressParamsMapper(app, inputText, bottomSheet), NameParamsMapper(app, inputText),
            )
        }
    }

    /**
     * Page one holds text, then an image beside an unknown kind, then a name. Page two holds
     * barcode text beside a date, then a select, a shop select, an address and a row with no
     * components. There is no complete page and no background image.
     */
    private val json = """
        {"tracking": {"screen_name": "form-1", "list_page": {"category": "form", "label": "list"}},
         "appearance": {"show_list": true, "progress_bar_color": "#ff0000",
                        "input": {"title": "Entry", "button_label": "Next"}, "list": {"title": "Check", "button_label": "Send"}},
         "pages": [
           {"tracking": {"category": "form", "label": "p1"}, "rows": [
             {"components": [{"type": "text", "params": {"text": "Welcome"}}]},
             {"components": [{"type": "image", "width": 50, "params": {"image_url": "https://img.example/a.png", "aspect_ratio": 0.5}},
                             {"type": "unknown", "width": 50, "params": {}}]},
             {"components": [{"type": "name", "params": {"key": "name", "last_name": {"required": true}, "first_name": {"required": true},
                                                          "last_name_kana": {"key": "kana_last"}}}]}
           ]},
           {"rows": [
             {"components": [{"type": "input_text", "width": 50, "params": {"key": "member", "input_type": "barcode",
                              "barcode_types": ["ean_13", "qr_code"], "max_length": 13,
                              "regexps": [{"regexp": "^[0-9]+$", "error_message": "digits"}]}},
                             {"type": "date", "width": 50, "params": {"key": "birthday", "fields": [{"key": "birthday", "format": "ym", "value": "1990-04-01"}]}}]},
             {"components": [{"type": "select", "params": {"key": "size", "selected_ids": ["m", "x", "l"],
                              "item_groups": [{"name": "sizes", "items": [{"id": "s", "name": "S"}, {"id": "m", "name": "M"}, {"id": "l", "name": "L"}]}]}}]},
             {"components": [{"type": "shop_select", "params": {"key": "shop", "multiple": true, "group_style": "tab",
                              "item_groups": [{"name": "Tokyo", "items": [{"id": "1", "name": "Ginza", "latitude": 35.67, "longitude": 139.76}, {"id": "2", "name": "Online"}]}]}}]},
             {"components": [{"type": "address", "params": {"key": "addr", "zip_code": {"required": true}, "prefecture": {"item_groups": []},
                              "city": {"key": "city"}, "address1": {}}}]},
             {"components": []}
           ]}
         ]}
    """.trimIndent()

    /**
     * Mapping runs in the constructor, so a mapping failure shows up as an error in every test.
     */
    private val layout = mapper.mapToEntity(YLGsonUtil.gson().fromJson(json, FormLayoutInfoJSON::class.java))

    @Test
    fun mapsTheScreensAndTracking() {
        assertEquals("form-1", layout.trackingScreenName)
        assertEquals("list", layout.listPageEventTrackingSettings.label)
        assertTrue(layout.appearance.showList)
        assertEquals("Next", layout.appearance.input.nextButtonLabel)
        assertEquals("Send", layout.appearance.list.nextButtonLabel)
        // "#ff0000" has no alpha digits and becomes the opaque ARGB value 0xFFFF0000, compared
        // here as a signed Int.
        assertEquals(0xFFFF0000.toInt(), layout.appearance.progressBarColor)
        assertNull(layout.appearance.backgroundImageUrl)
        assertEquals("p1", layout.pages[0].eventTrackingSettings.label)
        // The JSON has no complete page, so the mapper leaves it null.
        assertNull(layout.completePage)
    }

    @Test
    fun mapsEachComponentKindAndDropsUnknownOnesAndEmptyRows() {
        // The unknown component is dropped from its row, so row two keeps only the image and the
        // page keeps all three rows.
        val page1 = layout.pages[0].rows.map { row -> row.components.map { it::class } }
        assertEquals(
            listOf(listOf(TextComponentInfo::class), listOf(ImageComponentInfo::class), listOf(InputNameComponentInfo::class)),
            page1,
        )
        // The sixth row has no components and is left out, which leaves four rows.
        val page2 = layout.pages[1].rows.map { row -> row.components.map { it::class } }
        assertEquals(
            listOf(
                listOf(InputTextComponentInfo::class, InputDateComponentInfo::class),
                listOf(InputSelectComponentInfo::class),
                listOf(InputShopSelectComponentInfo::class),
                listOf(InputAddressComponentInfo::class),
            ),
            page2,
        )
        val image = layout.pages[0].rows[1].components[0] as ImageComponentInfo
        // A width of 50 becomes the fraction 0.5. A component with no width, such as the text in
        // row one, gets 1.
        assertEquals(0.5f, image.widthPercent)
        assertEquals(0.5f, image.aspectRatio)
        assertEquals(1f, layout.pages[0].rows[0].components[0].widthPercent)
    }

    @Test
    fun mapsTextRulesAndBarcodeTypes() {
        val text = layout.pages[1].rows[0].components[0] as InputTextComponentInfo
        assertEquals(InputTextComponentInfo.InputType.Barcode, text.inputType)
        // Each listed barcode type becomes its ML Kit format flag, and the flags are ORed into one
        // bit mask.
        assertEquals(Barcode.FORMAT_EAN_13 or Barcode.FORMAT_QR_CODE, text.availableBarcodeTypes)
        // With no min_length in the JSON the minimum is 0, while max_length 13 is kept as given.
        assertEquals(0, text.regulation.minLength)
        assertEquals(13, text.regulation.maxLength)
        assertEquals(listOf(InputTextComponentInfo.Regulation.Regexp("^[0-9]+$", "digits")), text.regulation.regexps)
    }

    @Test
    fun mapsDateSelectAndShopChoices() {
        val date = (layout.pages[1].rows[0].components[1] as InputDateComponentInfo).fields.single()
        // The format ym becomes Year then Month, and the stored value is split into its parts. The
        // day part stays empty because the format has no day, yet hasValue is still true.
        assertEquals(listOf(InputDateComponentInfo.InputType.Year, InputDateComponentInfo.InputType.Month), date.inputType)
        assertEquals(listOf("1990", "04", ""), listOf(date.year, date.month, date.day))
        assertTrue(date.hasValue())

        // A single select keeps only the first known initial choice.
        val select = layout.pages[1].rows[1].components[0] as InputSelectComponentInfo
        // Of the selected ids m, x and l, x names no item and is skipped. Multiple is absent, so
        // the select is single and only the first known id, m, is kept, although l is also known.
        assertEquals(listOf("m"), select.selectionIds)
        assertFalse(select.multipleSelection)

        val shop = layout.pages[1].rows[2].components[0] as InputShopSelectComponentInfo
        assertEquals(SelectComponentInfo.GroupStyle.Tab, shop.groupStyle)
        // Only items that have both latitude and longitude enter locationMap, so Online (id 2) is
        // left out.
        assertEquals(setOf("1"), shop.locationMap.keys)
        assertEquals(35.67, shop.locationMap.getValue("1").latitude, 0.0)
    }

    @Test
    fun compositeFieldsGetKeysFromTheirParent() {
        val name = layout.pages[0].rows[2].components[0] as InputNameComponentInfo
        // A subfield without its own key gets the parent key, an underscore and the subfield name,
        // as in name_last_name. A subfield with a key, such as kana_last, keeps that key.
        assertEquals(listOf("name_last_name", "name_first_name", "kana_last"), name.inputComponents.map { it.key })
        assertTrue(name.required)
        // hasValue becomes true once both required name parts are filled.
        assertFalse(name.hasValue())
        name.lastNameFieldInfo.value = "Yamada"
        name.firstNameFieldInfo.value = "Taro"
        assertTrue(name.hasValue())

        val address = layout.pages[1].rows[3].components[0] as InputAddressComponentInfo
        // The same key rule as for the name applies: city keeps its own key. Prefecture is listed
        // although its item_groups is empty. address2 is absent from the JSON and gets no field
        // info.
        assertEquals(
            listOf("addr_zip_code", "addr_prefecture", "city", "addr_address1"),
            address.inputComponents.map { it.key },
        )
        // The zip code subfield is typed ZipCode by the address mapper, since its JSON gives no
        // input type.
        assertEquals(InputTextComponentInfo.InputType.ZipCode, address.zipCodeFieldInfo.inputType)
        assertNull(address.address2FieldInfo)
    }

    @Test
    fun theStandInServersSampleFormHasEachComponentKind() {
        // The path is relative, so it resolves against the working directory the test runs in.
        val sample = File("stubs/server/data/api/tab/form2/1.json").readText()
        val form = mapper.mapToEntity(YLGsonUtil.gson().fromJson(sample, FormLayoutInfoJSON::class.java))
        val kinds = form.pages.flatMap { page -> page.rows.flatMap { row -> row.components.map { it::class } } }.toSet()
        assertEquals(
            setOf(
                ImageComponentInfo::class, TextComponentInfo::class, InputNameComponentInfo::class,
                InputTextComponentInfo::class, InputDateComponentInfo::class, InputAddressComponentInfo::class,
                InputSelectComponentInfo::class, InputShopSelectComponentInfo::class,
            ),
            kinds,
        )
        // The sample has a complete page, unlike the inline layout; !! throws if the mapper
        // returned none.
        assertTrue(form.completePage!!.rows.isNotEmpty())
        val address = form.pages[1].rows[0].components[0] as InputAddressComponentInfo
        // The single prefecture group in the sample must hold exactly this many items, so editing
        // that list in the file changes this expectation.
        assertEquals(47, address.prefectureFieldInfo.itemGroups.single().items.size)
    }
}

/*
 * Drives the atom layout mapping in two stages. Data-layer mappers turn server JSON blocks,
 * properties and items into domain objects, and view blueprint mappers turn those objects into
 * blueprints. Every blueprint mapper also takes a data source accessor. Here that is a
 * FixedDataSourceAccessor holding one fixed Result, which lets the tests feed items, empty lists
 * or failures. Blocks that load data expose it as a flow, and the tests take its first value with
 * runBlocking.
 */
package li.yapp.sdk.features.atom

import android.content.res.Resources
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.block.ButtonBlockMapper
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleBlockMapper
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleButtonBlockMapper
import li.yapp.sdk.features.atom.data.api.mapper.block.VideoBlockMapper
import li.yapp.sdk.features.atom.data.api.mapper.item.toItem
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.block.ButtonBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.CarouselBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.GridBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.group.GroupAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.page.PageAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.space.SpaceAppearance
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.PointCardBlockMapper
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock
import li.yapp.sdk.features.atom.domain.entity.group.VerticalGroup
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.UnknownBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.MainSpaceViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.CarouselBlockMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.GridBlockMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.UnknownBlockMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group.VerticalGroupMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.page.BasicPageBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.space.MainSpaceMapper
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.ButtonBlockMapper as ButtonBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleBlockMapper as TitleBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleButtonBlockMapper as TitleButtonBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.VideoBlockMapper as VideoBlueprintMapper

@RunWith(RobolectricTestRunner::class)
class AtomBlueprintMappingTest {
    /**
     * Robolectric's application resources, used to look up the message strings the mappers are
     * expected to show.
     */
    private val resources: Resources = ApplicationProvider.getApplicationContext<android.content.Context>().resources
    /**
     * An accessor that succeeds with Unit, for blocks whose blueprints do not read loaded data.
     */
    private val noData = FixedDataSourceAccessor(Result.success(Cacheable.valueOf(Unit)))

    /**
     * block parses the layout part of a block and property parses its content part. A data mapper
     * takes one of each.
     */
    private fun block(json: String) = gson.fromJson(json, AtomLayoutJSON.Block::class.java)
    private fun property(json: String) = gson.fromJson(json, AtomPropertyJSON.Block::class.java)

    @Test
    fun titleTitleButtonButtonAndVideoBlocksMapFromTheServersJson() {
        val appearance = layoutAppearanceMapper()
        // The data mapper first joins the layout JSON and the property JSON into a domain block.
        // The blueprint mapper then turns that block into a view blueprint, and the cast checks
        // its type.
        val title = TitleBlueprintMapper().mapToBlueprint(
            TitleBlockMapper(appearance).map(
                block("""{"id":"t","type":"title","appearance":{"margin":{"left":4},"corner_radius":6,"text":{"color":"#FF0000","size":20,"style":"bold","align":"center"}}}"""),
                property("""{"id":"t","text":"Today"}"""),
            ),
            noData,
        ) as TitleBlockViewBlueprint
        assertEquals("Today", title.text)
        // "#FF0000" is read as opaque red, ARGB 0xFFFF0000, and the style "bold" becomes
        // Typeface.BOLD.
        assertEquals(0xFFFF0000.toInt(), title.textAppearance.font.color)
        assertEquals(android.graphics.Typeface.BOLD, title.textAppearance.font.typeface)
        assertEquals(Text.Align.CENTER, title.textAppearance.align)
        // The margin gives only left: 4, so the other sides keep RectDp's default values.
        assertEquals(RectDp(left = Dp(4f)), title.margin)
        assertEquals(Dp(6f), title.cornerRadius)

        // A title_button block carries two actions, each with its own event tracking: action for
        // the whole block and button_action for its button. The blueprint keeps the two apart, as
        // the assertions below check.
        val titleButton = TitleButtonBlueprintMapper().mapToBlueprint(
            TitleButtonBlockMapper(appearance, actionMapper).map(
                block("""{"id":"tb","type":"title_button","appearance":{"gap":8,"button":{"icon_position":"end"}}}"""),
                property(
                    """{"id":"tb","text":"News","button_text":"All","action":{"href":"https://a.example/block","type":"text/html"},
                    "event_tracking":{"category":"c1","label":"l1"},"button_action":{"href":"https://a.example/all","type":"text/html"},
                    "button_event_tracking":{"category":"c2","label":"l2"}}""",
                ),
            ),
            noData,
        ) as TitleButtonBlockViewBlueprint
        assertEquals("News", titleButton.titleText)
        assertEquals("All", titleButton.buttonText)
        // href strings reach the blueprint as Uri values equal to what Uri.parse gives.
        assertEquals(Uri.parse("https://a.example/block"), titleButton.action.uri)
        assertEquals("l1", titleButton.eventTrackingForAction.label)
        assertEquals(Uri.parse("https://a.example/all"), titleButton.buttonAction.uri)
        assertEquals("c2", titleButton.eventTrackingForButtonAction.category)
        assertEquals(Dp(8f), titleButton.gap)

        // button_width "full" is expected to become ButtonWidthSetting.FULL. The property has no
        // action at all.
        val button = ButtonBlueprintMapper().mapToBlueprint(
            ButtonBlockMapper(appearance, actionMapper).map(
                block("""{"id":"b","type":"button","appearance":{"button_alignment":"right","button_width":"full"}}"""),
                property("""{"id":"b","button_text":"Shop"}"""),
            ),
            noData,
        ) as ButtonBlockViewBlueprint
        assertEquals("Shop", button.text)
        assertEquals(ButtonBlockAppearance.ButtonWidthSetting.FULL, button.appearance.buttonWidthSetting)
        // A button with no link does nothing when tapped.
        assertFalse(button.action.hasAction)

        // No placeholder image is given, so placeholderImageUri comes out as Uri.EMPTY. "4:3"
        // becomes Ratio(4f, 3f).
        val video = VideoBlueprintMapper().mapToBlueprint(
            VideoBlockMapper(appearance).map(
                block("""{"id":"v","type":"video","appearance":{"video_aspect_ratio":"4:3"}}"""),
                property("""{"id":"v","video_url":"https://a.example/v.mp4"}"""),
            ),
            noData,
        ) as VideoPlayerBlockViewBlueprint
        assertEquals(Uri.parse("https://a.example/v.mp4"), video.videoUri)
        assertEquals(Uri.EMPTY, video.placeholderImageUri)
        assertEquals(Ratio(4f, 3f), video.appearance.videoAspectRatio)
    }

    @Test
    fun eachItemKindMapsToItsBlueprint() {
        // One entry for each item type, in the same order as the list of blueprint classes
        // compared below.
        val types = listOf(
            "horizontal_a", "horizontal_b", "horizontal_c", "vertical_a", "vertical_b", "vertical_c", "vertical_d",
            "vertical_e", "card_a", "card_b", "card_c", "image_a", "text_a", "video_a",
        )
        // Every item gets the same image, three texts and only two text appearances, so that the
        // test can show how a text beyond the given appearances is styled.
        val json = gson.fromJson(
            """{"items":[${types.joinToString(",") { """{"type":"$it","image_url":"https://a.example/$it.jpg","texts":["one","two","three"],"appearance":{"texts":[{"size":18},{"size":12}]}}""" }}]}""",
            AtomDataJSON::class.java,
        )
        // items is nullable in AtomDataJSON, hence the !!. The JSON above always has it.
        val items = json.items!!.map { it.toItem(layoutAppearanceMapper(), actionMapper) }
        // The items go through a grid block, so the grid's item mappers pick the blueprint for
        // each item type.
        val blueprints = gridContent(items).items.map { it.blueprint }

        assertEquals(
            listOf(
                HorizontalItemAViewBlueprint::class, HorizontalItemBViewBlueprint::class, HorizontalItemCViewBlueprint::class,
                VerticalItemAViewBlueprint::class, VerticalItemBViewBlueprint::class, VerticalItemCViewBlueprint::class,
                VerticalItemDViewBlueprint::class, VerticalItemEViewBlueprint::class, CardItemAViewBlueprint::class,
                CardItemBViewBlueprint::class, CardItemCViewBlueprint::class, ImageItemAViewBlueprint::class,
                TextItemAViewBlueprint::class, VideoItemAViewBlueprint::class,
            ),
            blueprints.map { it::class },
        )
        val horizontalC = blueprints[2] as HorizontalItemCViewBlueprint
        // The three texts fill text1, text2 and text3 in order.
        assertEquals(listOf("one", "two", "three"), listOf(horizontalC.text1, horizontalC.text2, horizontalC.text3))
        assertEquals(Uri.parse("https://a.example/horizontal_c.jpg"), horizontalC.imageUri)
        // A text with no appearance of its own takes the last one given.
        assertEquals(12f, horizontalC.text3Appearance.font.size.value)
        // HorizontalItemA shows a single text and takes the first one, "one".
        assertEquals("one", (blueprints[0] as HorizontalItemAViewBlueprint).text)
        // TextItemA, at index 12, takes the first appearance, with size 18.
        assertEquals(18f, (blueprints[12] as TextItemAViewBlueprint).textAppearance.font.size.value)
    }

    @Test
    fun aListBlockShowsAMessageForNoItemsAFailureOrAnUnknownItem() {
        // An empty list is expected to give exactly one EmptyItemViewBlueprint carrying the
        // no-data message, not an empty grid.
        assertEquals(resources.getString(R.string.atom_message_data_none), gridMessage(Result.success(emptyList())))
        // A failed Result shows the loading-error string. The exception's own text, "offline", is
        // not shown.
        assertEquals(
            resources.getString(R.string.atom_message_data_loading_error),
            gridMessage(Result.failure(java.io.IOException("offline"))),
        )
        // An unknown type still parses and becomes an Item, which the grid shows with the unknown
        // block and item message.
        val unknown = gson.fromJson("""{"type":"hologram_z"}""", AtomDataJSON.Item::class.java)
            .toItem(layoutAppearanceMapper(), actionMapper)
        assertEquals(resources.getString(R.string.atom_message_unknown_block_and_item), gridMessage(Result.success(listOf(unknown))))
    }

    @Test
    fun aCarouselTakesItsItemsAndSettingsFromItsBlock() {
        // mapCarousel reads item_width_fraction, loop, and the indicator's shape and position from
        // the appearance JSON.
        val appearance = layoutAppearanceMapper().blockAppearanceMapper.mapCarousel(
            gson.fromJson(
                """{"item_width_fraction":0.8,"loop":true,"indicator":{"shape":"line","position":"overlap"}}""",
                li.yapp.sdk.features.atom.data.api.AppearanceJSON::class.java,
            ),
        )
        val item = gson.fromJson("""{"type":"image_a","image_url":"https://a.example/1.jpg"}""", AtomDataJSON.Item::class.java)
            .toItem(layoutAppearanceMapper(), actionMapper)
        // The block's own loader is an empty flow, so its items come only through the accessor,
        // here the same item twice.
        val blueprint = CarouselBlockMapper(itemMappers(resources), resources).mapToBlueprint(
            CarouselBlock("c", appearance, emptyList()) { flowOf() },
            FixedDataSourceAccessor(Result.success(Cacheable.valueOf(listOf(item, item)))),
        ) as CarouselBlockViewBlueprint
        val content = runBlocking { blueprint.content.first() }
        assertEquals(2, content.items.size)
        // The JSON width fraction 0.8 comes through unchanged as a Float.
        assertEquals(0.8f, content.itemWidthFraction)
        assertTrue(blueprint.loopEnabled)
        // The shape "line" and the position "overlap" map to the matching enum values.
        assertEquals(CarouselBlockAppearance.Indicator.Shape.LINE, blueprint.indicator.shape)
        assertEquals(CarouselBlockAppearance.Indicator.Position.OVERLAP, blueprint.indicator.position)
    }

    @Test
    fun aPageMapsThroughItsSpaceGroupAndBlocks() {
        val resources = resources
        // The mappers find one another in this map by the class of the domain object: page, then
        // space, then group, then block. The map is handed to the container mappers before it is
        // filled. This works because a Provider is only called once mapping reaches that level.
        val mappers = HashMap<Class<out AtomObject>, Provider<ViewBlueprintMapper>>()
        mappers[BasicPage::class.java] = Provider { BasicPageBlueprintMapper(mappers) }
        mappers[MainSpace::class.java] = Provider { MainSpaceMapper(mappers) }
        mappers[VerticalGroup::class.java] = Provider { VerticalGroupMapper(mappers) }
        mappers[TitleBlock::class.java] = Provider { TitleBlueprintMapper() }
        mappers[UnknownBlock::class.java] = Provider { UnknownBlockMapper(resources) }
        // A title block with only its text, "Hello", given.
        val title = TitleBlockMapper(layoutAppearanceMapper()).map(block("""{"id":"t","type":"title"}"""), property("""{"text":"Hello"}"""))
        // Of these values, only the last one, Dp(8f), is checked below, as the group's corner
        // radius.
        val box = GroupAppearance(RectDp.EMPTY, RectDp.EMPTY, Dp(0f), Background.EMPTY, Border.EMPTY, Dp(8f))
        // One page holds one main space, which holds a vertical group with a title block and an
        // UnknownBlock.
        val page = BasicPage(
            "p",
            PageAppearance(0),
            listOf(
                MainSpace(
                    SpaceAppearance(Background.EMPTY, RectDp.EMPTY, RectDp.EMPTY),
                    listOf(VerticalGroup(box, listOf(title, UnknownBlock("u", "hologram")))),
                    null,
                ),
            ),
        )

        // Only the page mapper is fetched here. The nested mappers are looked up in the map as the
        // tree is walked.
        val blueprint = mappers.getValue(BasicPage::class.java).get().mapToBlueprint(page, noData) as BasicPageViewBlueprint

        val group = (blueprint.spaces.single() as MainSpaceViewBlueprint).groups.single() as VerticalGroupViewBlueprint
        assertEquals(Dp(8f), group.cornerRadius)
        assertEquals("Hello", (group.blocks[0] as TitleBlockViewBlueprint).text)
        // An UnknownBlock shows the same resource message as an unknown item.
        assertEquals(
            resources.getString(R.string.atom_message_unknown_block_and_item),
            (group.blocks[1] as UnknownBlockViewBlueprint).message,
        )
    }

    @Test
    fun aPointCardShowsTheSignInPromptTheMembersCodeOrAnError() {
        // The size "large" reaches each card item as PointCardItemAppearance.Size.Large.
        val appearance = layoutAppearanceMapper().blockAppearanceMapper.mapPointCard(
            gson.fromJson("""{"size":"large"}""", li.yapp.sdk.features.atom.data.api.AppearanceJSON::class.java),
        )
        val block = PointCardBlock("pc", appearance, emptyList()) { flowOf() }
        // Maps the block with an accessor that returns result, and takes the first value of the
        // blueprint's item flow.
        fun item(result: Result<Cacheable<PointCardBlock.Card>>) = runBlocking {
            (PointCardBlockMapper(resources).mapToBlueprint(block, FixedDataSourceAccessor(result)) as PointCardBlockViewBlueprint)
                .item.first()
        }

        // A card for a user who is not signed in becomes Item.NoLogin, carrying the button text.
        // actionMapper.map(null) gives the action for a missing link.
        val noLogin = item(
            Result.success(
                Cacheable.valueOf(
                    PointCardBlock.Card.NoLogin(Uri.EMPTY, "Sign in", "Go", actionMapper.map(null), actionMapper.mapEventTracking(null)),
                ),
            ),
        ) as PointCardBlockViewBlueprint.Item.NoLogin
        assertEquals("Go", noLogin.buttonText)
        // A member card with CodeType.QRCODE becomes Item.QRCode, carrying the code, the
        // appearance's size and the point text.
        val qr = item(
            Result.success(Cacheable.valueOf(PointCardBlock.Card.Member(PointCardBlock.CodeType.QRCODE, "123", "1,250", "pt"))),
        ) as PointCardBlockViewBlueprint.Item.QRCode
        assertEquals("123", qr.code)
        assertEquals(PointCardItemAppearance.Size.Large, qr.size)
        assertEquals("1,250", qr.pointText.point)
        // The same member card with CodeType.BARCODE becomes Item.Barcode instead.
        assertTrue(
            item(Result.success(Cacheable.valueOf(PointCardBlock.Card.Member(PointCardBlock.CodeType.BARCODE, "9", "0", "pt"))))
                is PointCardBlockViewBlueprint.Item.Barcode,
        )
        // A failure becomes Item.Error. The assertion compares it by equality with an Error built
        // from the loading-error string.
        assertEquals(
            PointCardBlockViewBlueprint.Item.Error(resources.getString(R.string.atom_message_data_loading_error)),
            item(Result.failure(java.io.IOException("offline"))),
        )
    }

    /**
     * Maps a grid block whose own loader is an empty flow, so all of its content comes from result
     * through the accessor, with each list wrapped in Cacheable. Returns the first content the
     * blueprint emits.
     */
    private fun gridContent(result: Result<List<Item>>): GridBlockViewBlueprint.Content {
        val grid = GridBlock(
            "g",
            GridBlockAppearance(RectDp.EMPTY, RectDp.EMPTY, Dp(0f), Background.EMPTY, Border.EMPTY, Dp(0f), 2, Dp(8f)),
            emptyList(),
        ) { flowOf() }
        val blueprint = GridBlockMapper(itemMappers(resources), resources)
            .mapToBlueprint(grid, FixedDataSourceAccessor(result.map { Cacheable.valueOf(it) })) as GridBlockViewBlueprint
        return runBlocking { blueprint.content.first() }
    }

    /**
     * Shortcut for a successful load of the given items.
     */
    private fun gridContent(items: List<Item>) = gridContent(Result.success(items))

    /**
     * single() fails unless the grid holds exactly one item, and the cast fails unless that item
     * is the message placeholder. Its message is then returned.
     */
    private fun gridMessage(result: Result<List<Item>>): String =
        (gridContent(result).items.single().blueprint as EmptyItemViewBlueprint).message
}

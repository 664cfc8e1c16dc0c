/*
 * Checks that tapping link-bearing atom blocks sends LinkAction events to the AtomInterface. Each
 * test parses a layout block and its property JSON with gson and maps them with the data-layer
 * block mapper. It then turns the result into a view blueprint with the presentation mapper and
 * invokes the click lambda directly, with no composition. Finally it compares what the fake
 * interface recorded. JUnit builds a new instance for every test, so events starts empty each
 * time. noData answers any block data request the blueprint mapper makes with a successful Unit
 * value.
 */
package li.yapp.sdk.features.atom

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.data.api.AppearanceJSON
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.block.ButtonBlockMapper
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleButtonBlockMapper
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.block.ButtonLinkActionLambda
import li.yapp.sdk.features.atom.presentation.view.composable.block.TitleButtonClickLambda
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.ButtonBlockMapper as ButtonBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleButtonBlockMapper as TitleButtonBlueprintMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.flow.flowOf
import li.yapp.sdk.core.domain.util.Cacheable

@RunWith(RobolectricTestRunner::class)
class AtomLinkActionTest {
    /**
     * Holds every event the fake interface receives, in call order; the first test compares the
     * whole list, so an extra or missing event fails it.
     */
    private val events = mutableListOf<AtomInterface.Event>()
    private val atomInterface = object : AtomInterface {
        override fun event(event: AtomInterface.Event) {
            events += event
        }
    }
    private val noData = FixedDataSourceAccessor(Result.success(Cacheable.valueOf(Unit)))

    @Test
    fun tappingAButtonBlockSendsItsLinkWithItsTracking() {
        // The trailing cast throws ClassCastException, failing the test, if the presentation
        // mapper returns anything other than a ButtonBlockViewBlueprint.
        val blueprint = ButtonBlueprintMapper().mapToBlueprint(
            ButtonBlockMapper(layoutAppearanceMapper(), actionMapper).map(
                gson.fromJson("""{"id":"b","type":"button"}""", AtomLayoutJSON.Block::class.java),
                gson.fromJson(
                    """{"button_text":"Shop","action":{"href":"https://a.example/shop","type":"text/html","rel":"external"},
                    "event_tracking":{"category":"atom_button","label":"shop"}}""",
                    AtomPropertyJSON.Block::class.java,
                ),
            ),
            noData,
        ) as ButtonBlockViewBlueprint

        // The lambda is called directly, so only the blueprint-to-event path is tested here;
        // drawing and tapping through Compose are covered by the composable tests.
        ButtonLinkActionLambda(atomInterface, blueprint).invoke()

        // Expects href, type and rel to land in Action in that order and category and label in
        // EventAnalytics, so both mappers must carry the link and its tracking through unchanged.
        assertEquals(
            listOf(
                AtomInterface.Event.LinkAction(
                    Action(Uri.parse("https://a.example/shop"), "text/html", "external"),
                    EventAnalytics("atom_button", "shop"),
                ),
            ),
            events,
        )
    }

    @Test
    fun tappingTheButtonOfATitleSendsTheButtonsLinkNotTheBlocks() {
        // The property JSON gives the block and its button different hrefs and labels ("block" and
        // "button"), so the assertions can tell which pair the click lambda sent.
        val blueprint = TitleButtonBlueprintMapper().mapToBlueprint(
            TitleButtonBlockMapper(layoutAppearanceMapper(), actionMapper).map(
                gson.fromJson("""{"id":"tb","type":"title_button"}""", AtomLayoutJSON.Block::class.java),
                gson.fromJson(
                    """{"action":{"href":"https://a.example/block"},"event_tracking":{"category":"c","label":"block"},
                    "button_action":{"href":"https://a.example/button","type":"text/html"},"button_event_tracking":{"category":"c","label":"button"}}""",
                    AtomPropertyJSON.Block::class.java,
                ),
            ),
            noData,
        ) as TitleButtonBlockViewBlueprint

        TitleButtonClickLambda(blueprint, atomInterface).invoke()

        // single() throws unless exactly one event arrived, so a tap that sent both the block's
        // and the button's link fails here.
        val link = events.single() as AtomInterface.Event.LinkAction
        assertEquals(Uri.parse("https://a.example/button"), link.action.uri)
        assertEquals("button", link.eventTracking.label)
    }

    @Test
    fun aLinkWithNoAddressHasNoAction() {
        // With an empty href the mapper is expected to return Action.EMPTY itself, and that value
        // reports hasAction as false, even though a type is given.
        val action = actionMapper.map(gson.fromJson("""{"href":"","type":"text/html"}""", li.yapp.sdk.features.atom.data.api.ActionJSON::class.java))
        assertEquals(Action.EMPTY, action)
        assertFalse(action.hasAction)
    }
}

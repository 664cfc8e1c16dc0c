/*
 * Sends the same link events through real Compose taps. Each test builds a blueprint, draws its
 * composable with the compose rule under Robolectric, finds the node by its shown text, clicks it
 * and checks the LinkAction that reached the fake interface. The rule chain registers
 * ComponentActivity with the shadow package manager first, then starts the compose rule inside it,
 * so the activity can be launched. Only LinkAction events are kept, so any other events a
 * composable sends while drawing or tapping don't affect the single() checks.
 */
package li.yapp.sdk.features.atom

import android.content.ComponentName
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleButtonBlockMapper
import li.yapp.sdk.features.atom.data.api.mapper.item.toItem
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.block.TitleButton
import li.yapp.sdk.features.atom.presentation.view.composable.item.TextItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.TextAItemMapper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleButtonBlockMapper as TitleButtonBlueprintMapper

/**
 * Taps on drawn blocks and items, through their composables.
 */
@RunWith(RobolectricTestRunner::class)
class AtomTapTest {
    /**
     * Not annotated as a rule itself; it runs only as the inner rule of the chain below, which
     * puts it after the activity registration.
     */
    private val composeRule = createComposeRule()

    // The compose rule hosts its content in a ComponentActivity, which the app's manifest doesn't
    // declare.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // Runs before each test; addActivityIfNotPresent leaves an existing registration alone, so
        // repeated runs don't add duplicates.
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(composeRule)

    private val links = mutableListOf<AtomInterface.Event.LinkAction>()
    private val atomInterface = object : AtomInterface {
        override fun event(event: AtomInterface.Event) {
            // Drops every event type except LinkAction, so links holds only followed links.
            if (event is AtomInterface.Event.LinkAction) links += event
        }
    }
    private val noData = FixedDataSourceAccessor(Result.success(Cacheable.valueOf(Unit)))

    @Test
    fun tappingTheTitlesButtonFollowsTheButtonsLink() {
        val blueprint = TitleButtonBlueprintMapper().mapToBlueprint(
            TitleButtonBlockMapper(layoutAppearanceMapper(), actionMapper).map(
                gson.fromJson("""{"id":"tb","type":"title_button"}""", AtomLayoutJSON.Block::class.java),
                gson.fromJson(
                    """{"text":"News","button_text":"See all","button_action":{"href":"https://a.example/all","type":"text/html"},
                    "button_event_tracking":{"category":"c","label":"all"}}""",
                    AtomPropertyJSON.Block::class.java,
                ),
            ),
            noData,
        ) as TitleButtonBlockViewBlueprint
        // The blueprint's button_text "See all" becomes a text node inside TitleButton; the
        // content is set before any node lookup.
        composeRule.setContent { TitleButton(Modifier.fillMaxWidth(), blueprint, atomInterface) }

        // onNodeWithText fails the test if no node, or more than one node, shows this text.
        composeRule.onNodeWithText("See all").performClick()

        assertEquals(Uri.parse("https://a.example/all"), links.single().action.uri)
        assertEquals("all", links.single().eventTracking.label)
    }

    @Test
    fun tappingAnItemFollowsItsLink() {
        // An item is parsed as AtomDataJSON.Item and converted with toItem, using the same
        // appearance and action mappers that blocks use.
        val item = gson.fromJson(
            """{"type":"text_a","texts":["All products"],"action":{"href":"https://a.example/products","type":"text/html"},
            "event_tracking":{"category":"atom_item","label":"products"}}""",
            AtomDataJSON.Item::class.java,
        ).toItem(layoutAppearanceMapper(), actionMapper)
        // UnknownBlock("g", "grid") serves as the parent block and 0 as the item's position; the
        // cast requires TextAItemMapper to return a TextItemAViewBlueprint.
        val blueprint = TextAItemMapper().mapToBlueprint(UnknownBlock("g", "grid"), 0, item) as TextItemAViewBlueprint
        composeRule.setContent { TextItemA(Modifier.fillMaxWidth(), blueprint, atomInterface) }

        // The clickable node is found by the first entry of the item's texts array.
        composeRule.onNodeWithText("All products").performClick()

        assertEquals(Uri.parse("https://a.example/products"), links.single().action.uri)
    }
}

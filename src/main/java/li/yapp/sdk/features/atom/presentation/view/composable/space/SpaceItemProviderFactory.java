/*
 * Zero-argument factory that builds a RenmeVioItemProvider. The provider gets the current value of
 * the items state, the density, and three content lambdas for group, block and item blueprints.
 * Content-size changes are reported through a ContentSizeChangedHandler bound to MainSpaceState.
 * Each call creates a new provider, and the items are read at call time rather than at
 * construction.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.renmevio.ContentSizeChangedHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint;

public final class SpaceItemProviderFactory extends Lambda implements Function0 {
    public final androidx.compose.ui.unit.Density density;
    /**
     * Composable content lambdas, one per blueprint kind. Each receives the blueprint, a Modifier,
     * the Composer and a changed-flags integer.
     */
    public final Function4<GroupViewBlueprint, Modifier, Composer, Integer, Unit> groupContent;
    public final Function4<BlockViewBlueprint, Modifier, Composer, Integer, Unit> blockContent;
    public final Function4<ItemViewBlueprint, Modifier, Composer, Integer, Unit> itemContent;
    public final State<List<RenmeVioItemProvider.Item>> items;
    public final MainSpaceState state;

    public SpaceItemProviderFactory(androidx.compose.ui.unit.Density density, Function4 groupContent, Function4 blockContent,
            Function4 itemContent, MutableState items, MainSpaceState state) {
        super(0);
        this.density = density;
        this.groupContent = groupContent;
        this.blockContent = blockContent;
        this.itemContent = itemContent;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Items are read through the MainSpaceKt accessor only when the factory runs, so the
        // provider reflects the state's value at that moment. The handler routes the provider's
        // size-change callbacks to the shared MainSpaceState.
        return new RenmeVioItemProvider(MainSpaceKt._access$MainSpaceContents$lambda$1(items), density, groupContent,
                blockContent, itemContent, new ContentSizeChangedHandler(state));
    }
}

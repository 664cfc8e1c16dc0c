/*
 * Receives a tab index and selects that tab on the tab bar.
 */
package li.yapp.sdk.core.presentation.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabBarSelectionHandler extends Lambda implements Function1 {
    public final boolean isLastTabOnly;
    public final YLTabBar tabBar;

    public TabBarSelectionHandler(boolean z, YLTabBar yLTabBar) {
        super(1);
        this.isLastTabOnly = z;
        this.tabBar = yLTabBar;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // The flag is true only when isLastTabOnly is set and the index is the last route item;
        // with 5 items, index 4 passes true and index 3 false.
        this.tabBar.selectTab(intValue, this.isLastTabOnly && tabBar.routeItems.size() - 1 == intValue);
        return Unit.INSTANCE;
    }
}

/*
 * Compose item-content lambda for a lazy list of scroll menu buttons: each list position is mapped
 * onto the item list modulo its size, marked selected when it matches the selected index under the
 * same modulo, sized from the menu height and a per-item width, and drawn as ScrollMenuItemButton
 * with a click handler remembered per index.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view.composable;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class ScrollMenuItemsContent extends Lambda implements Function4 {
    public final List<ScrollMenuData.Item> items;
    public final Integer selectedIndex;
    public final ScrollMenuData.Settings settings;
    public final Map<Integer, Float> offsets;
    public final Function1<Integer, Unit> onItemClick;

    public ScrollMenuItemsContent(List<ScrollMenuData.Item> list, Integer num, ScrollMenuData.Settings settings, Map<Integer, Float> map, Function1<? super Integer, Unit> function1) {
        super(4);
        this.items = list;
        this.selectedIndex = num;
        this.settings = settings;
        this.offsets = map;
        this.onItemClick = (Function1<Integer, Unit>) function1;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$items");
        // When the flags carry no state for the index (mask 112 is zero), ask the composer and
        // record it: 32 if the index changed, 16 if not.
        if ((flags & 112) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // Skips only when the masked flags equal 144, meaning index reported unchanged (16) plus
        // bit 128 with no other masked bit set, and the composer allows skipping.
        if ((flags & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List<ScrollMenuData.Item> list = this.items;
            // Indices wrap around the item list so the menu can scroll endlessly.
            ScrollMenuData.Item item = list.get(index % list.size());
            // Example: with 3 items, index 7 and selectedIndex 4 both reduce to 1, so item 1 is
            // selected; an empty list makes the modulo throw ArithmeticException, and
            // selectedIndex must be non-null since it is unboxed.
            boolean selected = index % list.size() == this.selectedIndex.intValue() % list.size();
            Modifier.Companion companion = Modifier.Companion;
            ScrollMenuData.Settings settings = this.settings;
            // Modifier.height/width take a Dp, so their JVM names (height-3ABfNKs, width-3ABfNKs)
            // have no Java spelling; this lambda compiles only as the Kotlin it was built from.
            Modifier heightModifier = SizeKt.height(companion, settings.getMenu().getHeight_D9Ej5fM());
            // Widths are looked up by the wrapped index; a missing entry falls back to 0.
            Float width = this.offsets.get(Integer.valueOf(index % list.size()));
            float defaultWidth = 0;
            Modifier modifier = SizeKt.width(heightModifier, width != null ? width.floatValue() : defaultWidth);
            ScrollMenuData.Settings.MenuSettings menu = settings.getMenu();
            ScrollMenuData.Settings.IndicatorSetting indicator = settings.getIndicator();
            composer.startReplaceableGroup(607989515);
            // The handler is rebuilt when onItemClick is a different instance or the index was
            // flagged changed (32); otherwise the stored handler is reused.
            boolean invalid = composer.changedInstance(this.onItemClick) | ((flags & 112) == 32);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ScrollMenuItemClickHandler(index, this.onItemClick);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceableGroup();
            ScrollMenuBarKt.ScrollMenuItemButton(modifier, item, menu, indicator, selected, (Function0) remembered, composer, 4672);
        }
        return Unit.INSTANCE;
    }
}

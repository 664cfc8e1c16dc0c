/*
 * Fills a LazyListScope with one entry per YLRouteitem: invoke checks the scope is non-null, then
 * registers routeItems.size() items whose content-type lambda and composable content lambda both
 * read from the same captured list. The content lambda also receives the Modifier, YappliColors
 * and item click callback, so every row gets the same instances.
 */
package app.composable.previews;

import java.util.List;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt$MoreList$1$invoke$$inlined$items$default$1;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt$MoreList$1$invoke$$inlined$items$default$3;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt$MoreList$1$invoke$$inlined$items$default$4;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliColors;
import li.yapp.sdk.model.YLRouteitem;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MoreListLazyColumnBuilder extends Lambda implements Function1 {
    public final List<YLRouteitem> routeItems;
    public final Modifier modifier;
    public final YappliColors colors;
    public final Function1<YLRouteitem, Unit> onItemClick;

    public MoreListLazyColumnBuilder(List<YLRouteitem> routeItems, Modifier modifier, YappliColors colors,
            Function1<? super YLRouteitem, Unit> onItemClick) {
        super(1);
        this.routeItems = routeItems;
        this.modifier = modifier;
        this.colors = colors;
        // Only the generic type changes; no copy or wrapper is made.
        this.onItemClick = (Function1<YLRouteitem, Unit>) onItemClick;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        LazyListScope lazyListScope = (LazyListScope) scopeArg;
        // A null scope throws NullPointerException here, before any items are registered.
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // one list item per route item, without keys
        lazyListScope.items(this.routeItems.size(), null, new MoreScreenKt$MoreList$1$invoke$$inlined$items$default$3(MoreScreenKt$MoreList$1$invoke$$inlined$items$default$1.INSTANCE, this.routeItems), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new MoreScreenKt$MoreList$1$invoke$$inlined$items$default$4(this.routeItems, this.modifier, this.colors, this.onItemClick)));
        // By now the scope holds routeItems.size() entries from this call; an empty list adds
        // none, and a null list would have thrown on size().
        return Unit.INSTANCE;
    }
}

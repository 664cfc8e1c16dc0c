/*
 * Fills a LazyRow with the horizontal scroll block's items. It registers one lazy entry per item
 * in the content's list, along with a key function, a content-type function and a composable item
 * body, all built around that same list. The item body also receives the content, the block
 * blueprint, the caller's item composable and the shared flag state.
 */
package app.atom.horizontalscroll;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$1;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$2;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$3;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyListScope;

public final class HorizontalScrollRowContent extends Lambda implements Function1 {
    public final HorizontalScrollBlockViewBlueprint.Content content;
    public final HorizontalScrollBlockViewBlueprint blueprint;
    public final Function4<ViewBlueprint, Modifier, Composer, Integer, Unit> itemContent;
    public final MutableState<Boolean> flagState;

    @SuppressWarnings("unchecked")
    public HorizontalScrollRowContent(HorizontalScrollBlockViewBlueprint.Content content, HorizontalScrollBlockViewBlueprint blueprint,
            Function4<? super ViewBlueprint, ? super Modifier, ? super Composer, ? super Integer, Unit> itemContent,
            MutableState<Boolean> flagState) {
        super(1);
        this.content = content;
        this.blueprint = blueprint;
        this.itemContent = (Function4<ViewBlueprint, Modifier, Composer, Integer, Unit>) itemContent;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object o) {
        LazyListScope rowScope = (LazyListScope) o;
        Intrinsics.checkNotNullParameter(rowScope, "$this$LazyRow");
        // The list is read once and shared by the count and all three wrappers, so they agree
        // within one pass. An empty list registers no entries.
        List<HorizontalScrollBlockViewBlueprint.Item> items = this.content.getItems();
        HorizontalScrollItemKey key = HorizontalScrollItemKey.INSTANCE;
        // INSTANCE is set when the class is initialised, so the keyed wrapper is built and each
        // key is the index from HorizontalScrollItemKey. An item replaced at the same position
        // keeps the same key.
        rowScope.items(items.size(),
                key != null
                ? new HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$1(key, items)
                : null,
                new HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$2(items),
                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1091073711, true,
                new HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$3(items, this.content,
                this.blueprint, this.itemContent, this.flagState)));
        return Unit.INSTANCE;
    }
}

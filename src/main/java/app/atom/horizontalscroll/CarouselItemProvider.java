/*
 * Finds the carousel item shown on a given pager page. The carousel's page-to-item mapping turns
 * the page number into a list position, using the captured start page and the current item count,
 * and the blueprint at that position is returned.
 */
package app.atom.horizontalscroll;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;

public final class CarouselItemProvider extends Lambda implements Function1 {
    public final CarouselBlockViewBlueprint.Content content;
    public final int startPage;

    public CarouselItemProvider(CarouselBlockViewBlueprint.Content content, int startPage) {
        super(1);
        this.content = content;
        this.startPage = startPage;
    }

    @Override
    public final Object invoke(Object o) {
        int page = ((Number) o).intValue();
        CarouselBlockViewBlueprint.Content content = this.content;
        List<ViewBlueprint> items = content.getItems();
        int size = content.getItems().size();
        // If the mapping gives a position outside 0 to size minus one, List.get throws
        // IndexOutOfBoundsException.
        return items.get(CarouselKt._access$pagePositionToItemPosition(page, this.startPage, size));
    }
}

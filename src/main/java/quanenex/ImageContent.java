/*
 * Compose restart lambda that re-runs the image page composable with the captured page data, page
 * index, width and height. It is invoked with a Composer and an int, and forwards the composer
 * together with the recomputed changed flags. It returns Unit.
 */
package quanenex;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.features.ebook.domain.entity.BookImageListPageData;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderKt;

import kotlin.Unit;

public final class ImageContent extends Lambda implements Function2 {
    public final float height;
    public final BookImageListPageData data;
    /**
     * Holds the changed bitmask captured from the original call. It is reused on each re-run.
     */
    public final int changed;
    public final float width;
    public final int pageIndex;

    public ImageContent(final BookImageListPageData bookImageListPageData, final int n, final float width, final float height, final int i) {
        super(2);
        this.data = bookImageListPageData;
        this.pageIndex = n;
        this.width = width;
        this.height = height;
        this.changed = i;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Bit 0 is set on the changed flags before updateChangedFlags, so the re-run is told that
        // a recompose is being forced.
        BookReaderKt._access$ImageContent_T43hY1o(this.data, this.pageIndex, this.width, this.height, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}

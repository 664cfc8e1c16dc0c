/*
 * Compose restart lambda with the same fields and body as PdfContent. It re-runs the PDF page
 * composable with the captured view model, page data, index, width and height, and passes the
 * composer and recomputed changed flags. It returns Unit.
 */
package quanenex;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageData;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

import kotlin.Unit;

public final class PdfContentPreview extends Lambda implements Function2 {
    public final float height;
    public final BookReaderViewModel model;
    public final BookPdfPageData data;
    /**
     * Holds the changed bitmask captured when the lambda was built, reused on each re-run.
     */
    public final int changed;
    public final float width;
    public final int pageIndex;

    public PdfContentPreview(final BookReaderViewModel model, final BookPdfPageData data, final int pageIndex, final float width, final float height, final int changed) {
        super(2);
        this.model = model;
        this.data = data;
        this.pageIndex = pageIndex;
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Setting bit 0 before updateChangedFlags forces the re-run instead of letting it be
        // skipped as unchanged.
        BookReaderKt._access$PdfContent_BMayB_o(this.model, this.data, this.pageIndex, this.width, this.height, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}

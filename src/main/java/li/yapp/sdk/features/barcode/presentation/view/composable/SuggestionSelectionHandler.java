/*
 * Called with a list of barcodes, it asks the stored formatter for a string using the position
 * fixed at construction. It passes that string to the result callback only when the string is not
 * empty. Because the position is captured once, every call on one instance uses the same position.
 */
package li.yapp.sdk.features.barcode.presentation.view.composable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.mlkit.vision.barcode.common.Barcode;

public final class SuggestionSelectionHandler extends Lambda implements Function1 {

    public final Function2<Integer, List<? extends Barcode>, String> formatter;

    public final int position;

    public final Function1<String, Unit> onResult;

    public SuggestionSelectionHandler(Function2<? super Integer, ? super List<? extends Barcode>, String> formatter, int position, Function1<? super String, Unit> onResult) {
        super(1);
        this.formatter = (Function2<Integer, List<? extends Barcode>, String>) (Function2) formatter;
        this.position = position;
        this.onResult = (Function1<String, Unit>) onResult;
    }

    @Override
    public final Object invoke(Object obj) {
        List<? extends Barcode> list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "list");
        String result = this.formatter.invoke(Integer.valueOf(this.position), list);
        // An empty formatter result is dropped, so onResult is never called with "".
        if (result.length() > 0) {
            this.onResult.invoke(result);
        }
        return Unit.INSTANCE;
    }
}

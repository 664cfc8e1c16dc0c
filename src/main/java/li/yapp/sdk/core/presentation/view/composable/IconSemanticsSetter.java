/*
 * Semantics block for Compose nodes that UI tests can match by tag; one stateless INSTANCE is
 * shared by every caller.
 */
package li.yapp.sdk.core.presentation.view.composable;

import kotlin.Unit;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IconSemanticsSetter extends Lambda implements Function1 {
    public static final IconSemanticsSetter INSTANCE = new IconSemanticsSetter();

    public IconSemanticsSetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
        // A null receiver fails this check and throws before any property is set.
        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        // Marks the node's semantics with the test tag "icon".
        SemanticsPropertiesKt.setTestTag(receiver, "icon");
        return Unit.INSTANCE;
    }
}

/*
 * Captures every argument of a CloseButtonKt._access$CloseButton_eopBjH0 call at construction and
 * replays that call when invoked with a Composer, so the call can be repeated with a new Composer.
 * The second invoke argument is read only as a Number and ignored; the stored changed and defaults
 * values are what reach the call.
 */
package app.composable.previews;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.CloseButtonKt;

public final class CloseButtonPreview extends Lambda implements Function2 {
    public final Modifier modifier;
    /**
     * iconColor and backgroundColor are passed on as raw longs, unchanged.
     */
    public final long iconColor;
    public final long backgroundColor;
    public final Function0<Unit> onClick;
    public final int changed;
    public final int defaults;

    public CloseButtonPreview(Modifier modifier, long iconColor, long backgroundColor, Function0<Unit> onClick,
            int changed, int defaults) {
        super(2);
        this.modifier = modifier;
        this.iconColor = iconColor;
        this.backgroundColor = backgroundColor;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // bit 0 of the change flags forces recomposition
        CloseButtonKt._access$CloseButton_eopBjH0(this.modifier, this.iconColor, this.backgroundColor, this.onClick,
                composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

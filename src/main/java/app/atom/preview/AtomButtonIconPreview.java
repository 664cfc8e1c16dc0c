/*
 * Captures a Modifier, Font, Uri and two flag words, then on every invoke replays them with the
 * given Composer into AtomButtonKt._access$Icon. Repeated calls therefore always draw with the
 * same arguments.
 */
package app.atom.preview;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.domain.entity.appearance.Font;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButtonKt;

public final class AtomButtonIconPreview extends Lambda implements Function2 {
    public final int $$changed;
    /**
     * Passed to the call exactly as stored, unlike $$changed, which is adjusted first.
     */
    public final int $$default;
    public final Modifier $modifier;
    public final Uri $uri;
    public final Font $font;

    public AtomButtonIconPreview(Modifier modifier, Font font, Uri uri, int changed, int defaults) {
        super(2);
        this.$modifier = modifier;
        this.$font = font;
        this.$uri = uri;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only the changed flags are altered: bit 0 is set (4 becomes 5) and the result goes
        // through updateChangedFlags. The constructor takes its arguments in the same order as
        // this call.
        AtomButtonKt._access$Icon(this.$modifier, this.$font, this.$uri, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

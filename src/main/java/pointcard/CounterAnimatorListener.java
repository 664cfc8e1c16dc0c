/*
 * Updates a TextView on each frame of a ValueAnimator with the current animated integer, so a
 * point total appears to count. The text is shown with or without grouping separators, as chosen
 * at construction.
 */
package pointcard;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Arrays;

import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CounterAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final boolean useThousandsSeparator;
    public final TextView textView;

    public CounterAnimatorListener(TextView textView, boolean useThousandsSeparator) {
        this.textView = textView;
        this.useThousandsSeparator = useThousandsSeparator;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        String str;
        YLPointCardContentFragment.Companion unused = YLPointCardContentFragment.Companion;
        TextView textView = this.textView;
        Intrinsics.checkNotNullParameter(textView, "$textView");
        Intrinsics.checkNotNullParameter(animator, "animator");
        Object value = animator.getAnimatedValue();
        // A non-Integer animated value, such as one from a float animator, yields null and leaves
        // the text unchanged for that frame.
        Integer point = value instanceof Integer ? (Integer) value : null;
        if (point != null) {
            int p = point.intValue();
            if (this.useThousandsSeparator) {
                // %,d groups digits by the default locale, e.g. 1234567 shows as 1,234,567 in an
                // English locale. Without the flag it shows as 1234567.
                String format = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(p)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                str = format;
            } else {
                str = String.valueOf(p);
            }
            textView.setText(str);
        }
    }
}

/*
 * Clicking a row whose index differs from holder.i passes holder.this$0 and holder.h[index] to
 * c_2.b. Clicking the current index skips that step, and both cases dismiss holder.this$0.n.
 */
package app.ui.click;

import android.view.View;

public final class TrackSelectionClickListener implements View.OnClickListener {
    public final androidx.media3.ui.c_2.d_2 holder;
    public final int index;

    public TrackSelectionClickListener(androidx.media3.ui.c_2.d_2 holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override public final void onClick(View v) {
        int index = this.index;
        if (index != holder.i) {
            androidx.media3.ui.c_2.b(holder.this$0, holder.h[index]);
        }
        holder.this$0.n.dismiss();
    }
}

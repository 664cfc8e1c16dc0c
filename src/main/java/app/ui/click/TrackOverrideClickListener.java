/*
 * On click, checks player.W(29) and does nothing, the dismiss included, when it returns false.
 * Otherwise it builds a p0_2 from player.d0().a() with an o0 of trackGroupFactory and
 * of.v_2.E(selectedTrack.b), calls g with selectedTrack.a.e.f, and passes the result to player.x.
 * It then calls holder.l with selectedTrack.c and dismisses holder.this$0.n.
 */
package app.ui.click;

import android.view.View;

import h5.h0_2;
import h5.n0_2;
import h5.o0;
import h5.p0_2;

public final class TrackOverrideClickListener implements View.OnClickListener {
    public final androidx.media3.ui.c_2.k_2 holder;
    public final h0_2 player;
    public final n0_2 trackGroupFactory;
    public final androidx.media3.ui.c_2.j_2 selectedTrack;

    public TrackOverrideClickListener(androidx.media3.ui.c_2.k_2 holder, h0_2 player, n0_2 trackGroupFactory, androidx.media3.ui.c_2.j_2 selectedTrack) {
        this.holder = holder;
        this.player = player;
        this.trackGroupFactory = trackGroupFactory;
        this.selectedTrack = selectedTrack;
    }

    @Override
    public final void onClick(View view) {
        h0_2 player;

        // Fails at once with NullPointerException when holder is null.
        holder.getClass();

        player = this.player;

        boolean canPerform = player.W(29) != false;

        if (canPerform) {
            Object ignoredValue = o0.f;
            p0_2 build = player.d0().a()
                    .f(new o0(
                            trackGroupFactory,
                            of.v_2.E(selectedTrack.b)
                    ))
                    .g(selectedTrack.a.e.f)
                    .a();

            player.x(build);

            holder.l(selectedTrack.c);

            holder.this$0.n.dismiss();
        }
    }
}

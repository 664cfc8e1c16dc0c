package app.camera;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jp.co.valvilio.rennevia.partnersdk.RPCBarcodeActivity;

import li.yapp.sdk.core.data.YLBigBangRepository;
import li.yapp.sdk.support.YLKarteTracker;

/**
 * One class implements several callback interfaces. Each method casts target to what its interface
 * needs, and only c() reads kind.
 */
public final class MultiActionCallback implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, androidx.camera.core.m_2.e_2, z1.h_2, k5.o_2.a_2, rb.l_2.a_2,
        androidx.activity.result.ActivityResultCallback, io.reactivex.functions.Action {

    public final int kind;
    public final Object target;

    public MultiActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object obj) {
        RPCBarcodeActivity.h((RPCBarcodeActivity) target, (androidx.activity.result.ActivityResult) obj);
    }

    @Override
    public final Object apply(Object obj) {
        Map backendsById = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        jb.b_2 encoding = rb.l_2.h;
        // group the rows by the id in the first column
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) backendsById.get(id);
            // Rows sharing an id collect into one set. The cursor ends past its last row and is
            // not closed here.
            if (set == null) {
                set = new HashSet<>();
                backendsById.put(id, set);
            }
            set.add(new rb.l_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final String c(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                {
                    y.d_2 control = (y.d_2) target;
                    control.getClass();
                    u.j_2 task = new u.j_2(1, control, completer);
                    // The clearing work runs on control's executor with the completer handed to
                    // it. The returned string only labels the future.
                    control.d.execute(task);
                    return "clearCaptureRequestOptions";
                }
            default:
                ((k0.d_2) target).a = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    @Override
    public final double f(double input) {

        z1.o_2 function = (z1.o_2) target;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$function");
        // The curve is piecewise: at or above e it is (b*x + c)^a, below e it is d*x. With a=2,
        // b=1, c=0, d=0.5, e=1, input 2 gives 4 and input 0.5 gives 0.25.
        return input >= function.e ? Math.pow((input * function.b) + function.c, function.a) : input * function.d;
    }

    @Override
    public final void invoke(Object p0) {
        p5.d1_2 playbackInfo = (p5.d1_2) target;
        androidx.media3.common.Player.Listener listener = (androidx.media3.common.Player.Listener) p0;
        int m0 = p5.e0_2.m0;
        // Both loading callbacks receive the same flag.
        listener.onLoadingChanged(playbackInfo.g);
        listener.onIsLoadingChanged(playbackInfo.g);
    }

    @Override
    public final void run() {
        YLBigBangRepository repository = (YLBigBangRepository) this.target;
        YLBigBangRepository.Companion companion = YLBigBangRepository.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
        YLKarteTracker.Companion.identify(repository.application);
    }
}

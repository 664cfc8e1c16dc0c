package app.camera;

import android.os.Bundle;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.regex.Pattern;

public final class CodecFilterCallback implements q.a_2, h5.h_2.a_2, k5.o_2.b_2, v5.r_2.f_2, hl.n_2 {

    public final int kind;

    public CodecFilterCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {

        // Kind 0 answers whether any element equals Boolean.TRUE. Every other kind ignores the
        // list and returns null.
        switch (kind) {
            case 0:
                return ((List) obj).contains(Boolean.TRUE);
            default:
                {
                    List list = (List) obj;
                    return null;
                }
        }
    }

    @Override
    public final void b(tl.c_2.a_2 callback) {

        // This always fails the callback. No value is ever delivered.
        callback.b(new Throwable("No argument"));
    }

    @Override
    public final int c(Object p0) {
        v5.n_2 codecInfo = (v5.n_2) p0;
        Pattern pattern = v5.r_2.a;
        // Names starting with "OMX.google" or "c2.android" score 1. The MTK raw decoder scores -1
        // while androidx.media3.common.util.Util.SDK_INT is below 26. Everything else scores 0.
        String name = codecInfo.a;
        // prefer software codecs, skip the raw MTK audio decoder on old releases
        return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                ? androidx.media3.common.util.Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
    }

    @Override
    public final void d(Object p0, h5.o_2 p1) {
        q5.b_2 metadata = (q5.b_2) p0;
    }

    @Override
    public final h5.h_2 e(Bundle bundle) {

        h5.m0_2 empty = h5.m0_2.d;
        com.google.common.collect.ImmutableList windows = h5.m0_2.a(h5.m0_2.d_2.i0, RecomposeScopeImplKt.q(bundle, h5.m0_2.e));
        com.google.common.collect.ImmutableList periods = h5.m0_2.a(h5.m0_2.b_2.p, RecomposeScopeImplKt.q(bundle, h5.m0_2.f));
        // With no order array in the bundle, the order is identity, sized to windows.g. For g = 3
        // that is {0, 1, 2}.
        int[] intArray = bundle.getIntArray(h5.m0_2.g);
        if (intArray == null) {
            // default to the natural window order
            int count = windows.g;
            intArray = new int[count];
            for (int i = 0; i < count; i++) {
                intArray[i] = i;
            }
        }

        return new h5.m0_2.c_2(windows, periods, intArray);
    }
}

/*
 * Holds three small callback bodies, with kind choosing the behaviour of the Bundle decoder. The
 * capture-result check delegates to l0_2.a with false. The apply function never returns normally:
 * it throws sb.a_2 with a lock-timeout message and the input as cause. The decoder e rebuilds an
 * h5.c_2.a_2 from keyed Bundle fields when kind is 1, and for any other kind rebuilds an
 * h5.h0_2.a_2 from a list of integers.
 */
package app.camera;

import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import java.util.ArrayList;

import app.camera.l0_2;

public final class BundleParser implements l0_2.e_2.a_2, h5.h_2.a_2, rb.l_2.a_2 {
    public final int kind;

    public BundleParser(int kind) {
        this.kind = kind;
    }


    @Override
    public final boolean a(TotalCaptureResult totalCaptureResult) {
        return l0_2.a(totalCaptureResult, false);
    }

    @Override
    public final Object apply(Object obj) {
        // An input that is not a Throwable fails this cast before the sb.a_2 throw is reached.
        Throwable cause = (Throwable) obj;
        jb.b_2 encoding = rb.l_2.h;
        throw new sb.a_2("Timed out while trying to acquire the lock.", cause);
    }


    @Override
    public final h5.h_2 e(Bundle bundle) {
        switch (this.kind) {
            case 1:
                // Absent primitive keys come back from Bundle as 0 or false, so a sparse Bundle
                // still yields an object with default values.
                long timeUs = bundle.getLong(h5.c_2.a_2.l);
                int count = bundle.getInt(h5.c_2.a_2.m);
                int originalCount = bundle.getInt(h5.c_2.a_2.s);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(h5.c_2.a_2.n);
                int[] intArray = bundle.getIntArray(h5.c_2.a_2.o);
                long[] longArray = bundle.getLongArray(h5.c_2.a_2.p);
                long resumeOffsetUs = bundle.getLong(h5.c_2.a_2.q);
                boolean serverSideInserted = bundle.getBoolean(h5.c_2.a_2.r);
                // Missing arrays are replaced by empty ones so that the constructor never receives
                // a null array.
                if (intArray == null) {
                    intArray = new int[0];
                }
                // The Uri list is copied into a Uri array of its own size, and a null list gives a
                // zero-length array.
                h5.h_2 adGroup = new h5.c_2.a_2(timeUs, count, originalCount, intArray,
                        parcelableArrayList == null ? new Uri[0] : (Uri[]) parcelableArrayList.toArray(new Uri[0]),
                        longArray == null ? new long[0] : longArray, resumeOffsetUs, serverSideInserted);
                return adGroup;
            default:
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(h5.h0_2.a_2.f);
                // When the key is absent, the shared instance h5.h0_2.a_2.e is returned instead of
                // a new object.
                if (integerArrayList == null) {
                    h5.h0_2.a_2 emptyCommands = h5.h0_2.a_2.e;
                    return emptyCommands;
                }
                SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
                // Each stored integer becomes a key set to true, and duplicates just set the same
                // key again. For example, [3, 1, 3] marks keys 1 and 3.
                for (int index = 0; index < integerArrayList.size(); index++) {
                    sparseBooleanArray.append(integerArrayList.get(index).intValue(), true);
                }
                h5.o_2 flags = new h5.o_2(sparseBooleanArray);
                return new h5.h0_2.a_2(flags);
        }
    }
}

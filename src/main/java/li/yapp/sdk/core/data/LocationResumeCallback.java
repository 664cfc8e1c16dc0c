package li.yapp.sdk.core.data;

import android.location.Location;

import cn.l_2;

import dn.m_2;

import om.r_2;

import tm.d_2;

/** Resumes the waiting continuation with the received location. */
public final class LocationResumeCallback extends m_2 implements l_2 {
    /**
     * Stored with a widened type so that resumeWith accepts the location.
     */
    public final d_2<Location> continuation;

    public LocationResumeCallback(d_2<? super Location> continuation) {
        // The 1 passed to super is the arity, since this callback takes one argument.
        super(1);
        this.continuation = (d_2<Location>) continuation;
    }

    @Override
    public final Object invoke(Object o) {
        Location location = (Location) o;
        // Resumes with the location exactly as received. A null location is passed on unchanged.
        this.continuation.resumeWith(location);
        return r_2.a;
    }
}

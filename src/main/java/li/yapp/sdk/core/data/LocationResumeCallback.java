/*
 * Bridges a one-argument location callback to a suspended coroutine: invoke() casts its argument
 * to Location, resumes the stored continuation with it, then returns Unit.
 */
package li.yapp.sdk.core.data;

import android.location.Location;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/** Resumes the waiting continuation with the received location. */
public final class LocationResumeCallback extends Lambda implements Function1 {
    public final Continuation<Location> continuation;

    public LocationResumeCallback(Continuation<? super Location> continuation) {
        super(1);
        this.continuation = (Continuation<Location>) continuation;
    }

    @Override
    public final Object invoke(Object o) {
        Location location = (Location) o;
        // A null argument passes the cast, so the waiting caller is resumed with null.
        this.continuation.resumeWith(location);
        return Unit.INSTANCE;
    }
}

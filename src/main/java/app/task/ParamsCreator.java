/*
 * Serves as the Parcelable.Creator for ParcelableParams, rebuilding instances from a parcel and
 * allocating typed arrays of them.
 */
package app.task;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParamsCreator implements Parcelable.Creator {
    @Override
    @Deprecated
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableParams(parcel);
    }

    @Override
    @Deprecated
    public final Object[] newArray(int i) {
        // Returns an array of nulls with the requested length.
        return new ParcelableParams[i];
    }
}

/*
 * Holds three strings (network, action, target) that can be written to and read back from an
 * Android Parcel. CREATOR rebuilds instances through the parcel constructor.
 */
package app.task;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableParams implements Parcelable {
    @Deprecated
    public static final Parcelable.Creator<ParcelableParams> CREATOR = new ParamsCreator();
    public String action;
    public String network;
    public String target;

    @Deprecated
    public ParcelableParams(Parcel parcel) {
        // Fields are read in the same order writeToParcel writes them; changing one order without
        // the other swaps the values.
        this.network = parcel.readString();
        this.action = parcel.readString();
        this.target = parcel.readString();
    }

    @Deprecated
    public ParcelableParams() {
    }

    @Override
    @Deprecated
    public final int describeContents() {
        // No special objects such as file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    @Deprecated
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.network);
        parcel.writeString(this.action);
        parcel.writeString(this.target);
    }
}

/*
 * Parcelable holder of six ints, an enabled flag and a label, written in the safe-parcel layout
 * and created from parcels through the SettingsParcelCreator in CREATOR. The no-argument
 * constructor leaves every int 0, enabled false and label null.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelwriter.ParcelWriter;
import app.safeparcel.SafeParcelableBase;

public final class ParcelableConfig extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new SettingsParcelCreator();
    public boolean enabled;
    public String label;
    public int firstInt = 0;
    public int secondInt = 0;
    public int thirdInt = 0;
    public int fourthInt = 0;
    public int fifthInt = 0;
    public int sixthInt = 0;

    public ParcelableConfig() {
    }

    public ParcelableConfig(int firstInt, int secondInt, int thirdInt, int fourthInt, int fifthInt, int sixthInt, boolean enabled, String label) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.fourthInt = fourthInt;
        this.fifthInt = fifthInt;
        this.sixthInt = sixthInt;
        this.enabled = enabled;
        this.label = label;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the position that finishHeader needs to close the object, so every
        // field write has to sit between these two calls.
        int headerPosition = ParcelWriter.beginHeader(20293, parcel);
        // Field ids run from 2 to 9 in the order of the constructor's arguments; anything reading
        // this parcel must use the same ids.
        ParcelWriter.writeInt(parcel, 2, this.firstInt);
        ParcelWriter.writeInt(parcel, 3, this.secondInt);
        ParcelWriter.writeInt(parcel, 4, this.thirdInt);
        ParcelWriter.writeInt(parcel, 5, this.fourthInt);
        ParcelWriter.writeInt(parcel, 6, this.fifthInt);
        ParcelWriter.writeInt(parcel, 7, this.sixthInt);
        ParcelWriter.writeBoolean(parcel, 8, this.enabled);
        ParcelWriter.writeString(parcel, 9, this.label);
        ParcelWriter.finishHeader(headerPosition, parcel);
    }
}

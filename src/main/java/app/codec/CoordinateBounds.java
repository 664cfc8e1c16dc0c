/*
 * Immutable parcelable record of a coordinate range as four ints plus a long timestamp.
 * writeToParcel writes the fields under ids 1 to 5 inside one object header, and StatsCreator
 * reads the same ids back, so any id changed here must change there too.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class CoordinateBounds extends safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<CoordinateBounds> CREATOR = new StatsCreator();
    public final int maxLatitude;
    public final int maxLongitude;
    public final int minLatitude;
    public final int minLongitude;
    public final long timestamp;

    public CoordinateBounds(int minLatitude, int minLongitude, int maxLatitude, int maxLongitude, long timestamp) {
        this.minLatitude = minLatitude;
        this.minLongitude = minLongitude;
        this.maxLatitude = maxLatitude;
        this.maxLongitude = maxLongitude;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position must be passed to finishObjectHeader after the last field, so
        // every write has to sit between these two calls.
        int params = parcelwriter.SafeParcelWriter.beginObjectHeader(20293, parcel);
        parcelwriter.SafeParcelWriter.writeInt(parcel, 1, this.minLatitude);
        parcelwriter.SafeParcelWriter.writeInt(parcel, 2, this.minLongitude);
        parcelwriter.SafeParcelWriter.writeInt(parcel, 3, this.maxLatitude);
        parcelwriter.SafeParcelWriter.writeInt(parcel, 4, this.maxLongitude);
        // The timestamp is the only long field; StatsCreator reads id 5 with readLong to match.
        parcelwriter.SafeParcelWriter.writeLong(parcel, 5, this.timestamp);
        parcelwriter.SafeParcelWriter.finishObjectHeader(params, parcel);
    }
}

/*
 * Immutable parcelable latitude and longitude pair, written as two doubles under ids 1 and 2
 * between begin and finish object header calls.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeoPoint extends safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<GeoPoint> CREATOR = new GeoPointCreator();
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position must reach finishObjectHeader after both fields are written.
        int params = parcelwriter.SafeParcelWriter.beginObjectHeader(20293, parcel);
        parcelwriter.SafeParcelWriter.writeDouble(parcel, 1, this.latitude);
        parcelwriter.SafeParcelWriter.writeDouble(parcel, 2, this.longitude);
        parcelwriter.SafeParcelWriter.finishObjectHeader(params, parcel);
    }
}

/*
 * Parcelable creator that rebuilds CoordinateBounds from the ids its writeToParcel uses. Ids 1 to
 * 4 are read as ints for minLatitude, minLongitude, maxLatitude and maxLongitude, and id 5 as a
 * long timestamp. Fields absent from the parcel stay 0, and unknown ids are skipped, so extra
 * fields do not break reading.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        long timestamp = 0L;
        int minLatitude = 0;
        int minLongitude = 0;
        int maxLatitude = 0;
        int maxLongitude = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id; for example, low bits
            // of 5 select the readLong branch for the timestamp.
            char c = (char) header;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            if (c != 5) {
                                safeparcel.SafeParcelReader.skipUnknownField(header, parcel);
                            } else {
                                timestamp = safeparcel.SafeParcelReader.readLong(header, parcel);
                            }
                        } else {
                            maxLongitude = safeparcel.SafeParcelReader.readInt(header, parcel);
                        }
                    } else {
                        maxLatitude = safeparcel.SafeParcelReader.readInt(header, parcel);
                    }
                } else {
                    minLongitude = safeparcel.SafeParcelReader.readInt(header, parcel);
                }
            } else {
                minLatitude = safeparcel.SafeParcelReader.readInt(header, parcel);
            }
        }
        // Runs after the loop, so the read position is checked against end before the object is
        // built.
        safeparcel.SafeParcelReader.ensureAtEnd(end, parcel);
        return new CoordinateBounds(minLatitude, minLongitude, maxLatitude, maxLongitude, timestamp);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array has length i with every slot null.
        return new CoordinateBounds[i];
    }
}

/*
 * Parcelable creator that rebuilds a ReleaseValue from a parcel, reading strings under ids 2 and 3
 * and an int under id 4 and skipping other ids. Fields missing from the parcel keep their defaults
 * of null, null and 0.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReleaseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        int number = 0;
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which the branches below
            // compare as the field id.
            char c = (char) header;
            if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        // Skipping unknown ids lets parcels that carry extra fields still be read.
                        safeparcel.SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        number = safeparcel.SafeParcelReader.readInt(header, parcel);
                    }
                } else {
                    second = safeparcel.SafeParcelReader.createString(header, parcel);
                }
            } else {
                first = safeparcel.SafeParcelReader.createString(header, parcel);
            }
        }
        // Runs after the loop, so the read position is checked against end before the value is
        // built.
        safeparcel.SafeParcelReader.ensureAtEnd(end, parcel);
        return new ReleaseValue(first, second, number);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ReleaseValue[i];
    }
}

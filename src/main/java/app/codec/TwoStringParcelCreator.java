/*
 * Rebuilds a TwoStringParcel from a parcel with string fields 1 and 2. It reads the header for the
 * end position, then reads field headers until dataPosition reaches it, dispatching on the low 16
 * bits. Other numbers are skipped, and a missing string stays null.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class TwoStringParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = parcels.ParcelReader.readHeader(parcel);
        String first = null;
        String second = null;
        while (true) {
            int dataPosition = parcel.dataPosition();
            if (dataPosition >= end) {
                // ensureAtEnd is given end before the object is built.
                parcels.ParcelReader.ensureAtEnd(end, parcel);
                return new TwoStringParcel(first, second);
            }
            int header = parcel.readInt();
            // The char cast keeps the field number; readString still gets the whole header.
            switch ((char) header) {
                case 1:
                    first = parcels.ParcelReader.readString(header, parcel);
                    break;
                case 2:
                    second = parcels.ParcelReader.readString(header, parcel);
                    break;
                default:
                    // Unknown field numbers are skipped so the loop can move on to later fields.
                    parcels.ParcelReader.skipField(header, parcel);
                    break;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new TwoStringParcel[size];
    }
}

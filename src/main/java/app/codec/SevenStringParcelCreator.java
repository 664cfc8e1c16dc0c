/*
 * Rebuilds a SevenStringParcel from a parcel whose fields 2 to 8 each hold one string, in
 * constructor order. It reads the object header to get the end position, then reads field headers
 * until dataPosition reaches that end and dispatches on the low 16 bits of each. Any other field
 * number is skipped, and a string that never appears stays null.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class SevenStringParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the position where this object's fields stop.
        int end = parcels.ParcelReader.readHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        String fifth = null;
        String sixth = null;
        String seventh = null;
        while (true) {
            int dataPosition = parcel.dataPosition();
            if (dataPosition >= end) {
                // end is handed to ensureAtEnd before the object is constructed.
                parcels.ParcelReader.ensureAtEnd(end, parcel);
                return new SevenStringParcel(first, second, third, fourth, fifth, sixth, seventh);
            }
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits, the field number; the full header still goes to
            // readString.
            switch ((char) header) {
                // Numbering starts at 2 here, so a field 1 in the parcel falls to the skip branch.
                case 2:
                    first = parcels.ParcelReader.readString(header, parcel);
                    break;
                case 3:
                    second = parcels.ParcelReader.readString(header, parcel);
                    break;
                case 4:
                    third = parcels.ParcelReader.readString(header, parcel);
                    break;
                case 5:
                    fourth = parcels.ParcelReader.readString(header, parcel);
                    break;
                case 6:
                    fifth = parcels.ParcelReader.readString(header, parcel);
                    break;
                case 7:
                    sixth = parcels.ParcelReader.readString(header, parcel);
                    break;
                case 8:
                    seventh = parcels.ParcelReader.readString(header, parcel);
                    break;
                // Unknown numbers are skipped rather than stopping the read.
                default:
                    parcels.ParcelReader.skipField(header, parcel);
                    break;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Returns a SevenStringParcel array of the requested length.
        return new SevenStringParcel[size];
    }
}

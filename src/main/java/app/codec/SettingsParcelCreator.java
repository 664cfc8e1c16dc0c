/*
 * Rebuilds a SettingsParcel from a parcel written as numbered fields. createFromParcel reads the
 * object header to find where its data ends, then reads one field header at a time until
 * dataPosition reaches that end. The low 16 bits of each header choose the field: 2 to 7 are ints,
 * 8 a boolean, 9 a string, and any other number is skipped. Fields missing from the parcel keep 0,
 * false or null.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class SettingsParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's data stops; the loop below relies on it to know when to
        // finish.
        int end = parcels.ParcelReader.readHeader(parcel);
        String text = null;
        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;
        int fifth = 0;
        int sixth = 0;
        boolean flag = false;
        while (true) {
            int dataPosition = parcel.dataPosition();
            if (dataPosition >= end) {
                // ensureAtEnd is given end before the object is built, and the constructor takes
                // the ints in field order 2 to 7, then the flag, then the text.
                parcels.ParcelReader.ensureAtEnd(end, parcel);
                return new SettingsParcel(first, second, third, fourth, fifth, sixth, flag, text);
            }
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits, the field number; each reader still gets the
            // whole header.
            switch ((char) header) {
                case 2:
                    first = parcels.ParcelReader.readInt(header, parcel);
                    break;
                case 3:
                    second = parcels.ParcelReader.readInt(header, parcel);
                    break;
                case 4:
                    third = parcels.ParcelReader.readInt(header, parcel);
                    break;
                case 5:
                    fourth = parcels.ParcelReader.readInt(header, parcel);
                    break;
                case 6:
                    fifth = parcels.ParcelReader.readInt(header, parcel);
                    break;
                case 7:
                    sixth = parcels.ParcelReader.readInt(header, parcel);
                    break;
                case 8:
                    flag = parcels.ParcelReader.readBoolean(header, parcel);
                    break;
                // '\t' is the char for 9, so this is field 9.
                case '\t':
                    text = parcels.ParcelReader.readString(header, parcel);
                    break;
                // Unknown field numbers are passed to skipField, so a parcel carrying extra fields
                // can still be read.
                default:
                    parcels.ParcelReader.skipField(header, parcel);
                    break;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SettingsParcel[size];
    }
}

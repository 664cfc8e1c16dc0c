/*
 * Rebuilds a ParcelEntry from a parcel in the safe-parcel layout. validateHeader gives the end
 * position, then each field header is read and dispatched by id until that position is reached,
 * and ensureAtEnd is called with it. newArray gives the typed array the Parcelable.Creator
 * contract needs.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

public final class ParcelEntryCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String fieldTwo = null;
        String fieldThree = null;
        String fieldFour = null;
        int fieldOne = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; ids 1 to 4 fill
            // the int and the three strings, and any other id is skipped so extra fields do not
            // break reading.
            switch ((char) header) {
                case 1:
                    fieldOne = ParcelReader.readInt(header, parcel);
                    break;
                case 2:
                    fieldTwo = ParcelReader.readString(header, parcel);
                    break;
                case 3:
                    fieldThree = ParcelReader.readString(header, parcel);
                    break;
                case 4:
                    fieldFour = ParcelReader.readString(header, parcel);
                    break;
                default:
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // The constructor takes the three strings first and the int last; fields absent from the
        // parcel stay null or 0.
        return new ParcelEntry(fieldTwo, fieldThree, fieldFour, fieldOne);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ParcelEntry[size];
    }
}

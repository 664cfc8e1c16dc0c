/*
 * Parcelable creator that rebuilds a RouteValue from two strings under ids 2 and 3. Other ids are
 * skipped, and a missing string stays null.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class RouteCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits; a header whose low bits are 3 fills
            // second.
            char c = (char) header;
            if (c != 2) {
                if (c != 3) {
                    safeparcel.SafeParcelReader.skipUnknownField(header, parcel);
                } else {
                    second = safeparcel.SafeParcelReader.createString(header, parcel);
                }
            } else {
                first = safeparcel.SafeParcelReader.createString(header, parcel);
            }
        }
        // Checked after the loop, so the position is compared with end before the RouteValue is
        // made.
        safeparcel.SafeParcelReader.ensureAtEnd(end, parcel);
        return new RouteValue(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RouteValue[i];
    }
}

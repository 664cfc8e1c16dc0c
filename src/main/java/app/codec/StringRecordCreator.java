package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.ParcelReader;

public final class StringRecordCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    String field2 = null;
    String field3 = null;
    String field4 = null;
    String field5 = null;
    String field6 = null;
    String field7 = null;
    String field8 = null;
    String field9 = null;
    String field10 = null;
    String field11 = null;
    String field12 = null;
    String field13 = null;
    String field14 = null;
    String field15 = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch ((char) header) {
        case '\u0002':
          field2 = ParcelReader.readString(header, parcel);
          break;
        case '\u0003':
          field3 = ParcelReader.readString(header, parcel);
          break;
        case '\u0004':
          field4 = ParcelReader.readString(header, parcel);
          break;
        case '\u0005':
          field5 = ParcelReader.readString(header, parcel);
          break;
        case '\u0006':
          field6 = ParcelReader.readString(header, parcel);
          break;
        case '\u0007':
          field7 = ParcelReader.readString(header, parcel);
          break;
        case '\b':
          field8 = ParcelReader.readString(header, parcel);
          break;
        case '\t':
          field9 = ParcelReader.readString(header, parcel);
          break;
        case '\n':
          field10 = ParcelReader.readString(header, parcel);
          break;
        case '\u000b':
          field11 = ParcelReader.readString(header, parcel);
          break;
        case '\f':
          field12 = ParcelReader.readString(header, parcel);
          break;
        case '\r':
          field13 = ParcelReader.readString(header, parcel);
          break;
        case '\u000e':
          field14 = ParcelReader.readString(header, parcel);
          break;
        case '\u000f':
          field15 = ParcelReader.readString(header, parcel);
          break;
        default:
          ParcelReader.skipUnknownField(header, parcel);
          break;
      }
    }
    ParcelReader.finishHeader(end, parcel);
    return new StringRecord(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15);
  }

  @Override
  public final Object[] newArray(int size) {
    return new StringRecord[size];
  }
}

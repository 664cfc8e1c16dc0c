package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.ParcelReader;

public final class ResultsParcelCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    ResultMetadata resultMetadata = null;
    String field3 = null;
    String field4 = null;
    PointInfo[] points = null;
    EmailInfo[] emails = null;
    String[] strings = null;
    PhoneInfo[] phones = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch ((char) header) {
        case '\u0002':
          resultMetadata = ParcelReader.readParcelable(parcel, header, ResultMetadata.CREATOR);
          break;
        case '\u0003':
          field3 = ParcelReader.readString(header, parcel);
          break;
        case '\u0004':
          field4 = ParcelReader.readString(header, parcel);
          break;
        case '\u0005':
          points = ParcelReader.readTypedArray(parcel, header, PointInfo.CREATOR);
          break;
        case '\u0006':
          emails = ParcelReader.readTypedArray(parcel, header, EmailInfo.CREATOR);
          break;
        case '\u0007':
          strings = ParcelReader.readStringArray(header, parcel);
          break;
        case '\b':
          phones = ParcelReader.readTypedArray(parcel, header, PhoneInfo.CREATOR);
          break;
        default:
          ParcelReader.skipUnknownField(header, parcel);
          break;
      }
    }
    ParcelReader.finishHeader(end, parcel);
    return new ResultsParcel(resultMetadata, field3, field4, points, emails, strings, phones);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ResultsParcel[size];
  }
}

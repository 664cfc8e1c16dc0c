/*
 * Parcelable carrying two strings, written as one framed object with first as field 1 and second
 * as field 2; CREATOR is a StringPairCreator.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.ParcelableBase;
import serialization.ParcelWriter;

public final class StringPairParcel extends ParcelableBase {
  public static final Parcelable.Creator<StringPairParcel> CREATOR = new StringPairCreator();

  public final String first;

  public final String second;

  public StringPairParcel(String first, String second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The handle returned by beginObjectHeader goes back to finishObjectHeader after the last
    // field is written.
    int header = ParcelWriter.beginObjectHeader(20293, parcel);
    ParcelWriter.writeString(parcel, 1, first);
    ParcelWriter.writeString(parcel, 2, second);
    ParcelWriter.finishObjectHeader(header, parcel);
  }
}

/*
 * Parcelable carrying a key, a value and a count, written as one framed object with key as field
 * 1, value as field 2 and count as field 3; CREATOR is a KeyValueCountCreator.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.ParcelableBase;
import serialization.ParcelWriter;

public final class KeyValueCountParcel extends ParcelableBase {
  public static final Parcelable.Creator<KeyValueCountParcel> CREATOR = new KeyValueCountCreator();

  public final String key;

  public final String value;

  public final int count;

  public KeyValueCountParcel(String key, String value, int count) {
    this.key = key;
    this.value = value;
    this.count = count;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The handle returned by beginObjectHeader goes back to finishObjectHeader after the last
    // field is written.
    int header = ParcelWriter.beginObjectHeader(20293, parcel);
    ParcelWriter.writeString(parcel, 1, key);
    ParcelWriter.writeString(parcel, 2, value);
    ParcelWriter.writeInt(parcel, 3, count);
    ParcelWriter.finishObjectHeader(header, parcel);
  }
}

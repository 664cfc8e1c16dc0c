/*
 * Immutable parcelable record of seven strings: name, title, url, body, icon, tag and label.
 * writeToParcel writes them in constructor order under ids 1 to 7 inside one object header. The
 * constructor's argument order differs from the field declaration order, so callers must follow
 * the constructor.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProfileInfo extends safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<ProfileInfo> CREATOR = new ProfileInfoCreator();
    public final String body;
    public final String icon;
    public final String label;
    public final String name;
    public final String tag;
    public final String title;
    public final String url;

    public ProfileInfo(String name, String title, String url, String body, String icon, String tag, String label) {
        this.name = name;
        this.title = title;
        this.url = url;
        this.body = body;
        this.icon = icon;
        this.tag = tag;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Ids follow constructor order, for example name is 1 and label is 7, not the alphabetical
        // field order; a reader must use the same id for each string.
        int params = parcelwriter.SafeParcelWriter.beginObjectHeader(20293, parcel);
        parcelwriter.SafeParcelWriter.writeString(parcel, 1, this.name);
        parcelwriter.SafeParcelWriter.writeString(parcel, 2, this.title);
        parcelwriter.SafeParcelWriter.writeString(parcel, 3, this.url);
        parcelwriter.SafeParcelWriter.writeString(parcel, 4, this.body);
        parcelwriter.SafeParcelWriter.writeString(parcel, 5, this.icon);
        parcelwriter.SafeParcelWriter.writeString(parcel, 6, this.tag);
        parcelwriter.SafeParcelWriter.writeString(parcel, 7, this.label);
        parcelwriter.SafeParcelWriter.finishObjectHeader(params, parcel);
    }
}

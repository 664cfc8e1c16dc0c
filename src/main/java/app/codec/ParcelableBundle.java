/*
 * Parcelable holding bundle items, a label, a subtitle and arrays of header, extra, tag and
 * attachment entries. writeToParcel writes them as numbered fields 1 to 7 between a header opened
 * and closed by ParcelWriter, and CREATOR reads a parcel back into an instance.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundle extends parcels.ParcelableBase {
    public static final Parcelable.Creator<ParcelableBundle> CREATOR = new ParcelableBundleCreator();
    public final AttachmentEntry[] attachments;
    public final ExtraEntry[] extras;
    public final HeaderEntry[] header;
    public final BundleItems items;
    public final String label;
    public final String subtitle;
    public final String[] tags;

    /**
     * Stores each argument in its field as given; nothing is checked, so any of them may be null.
     */
    public ParcelableBundle(BundleItems items, String label, String subtitle, HeaderEntry[] header, ExtraEntry[] extras, String[] tags, AttachmentEntry[] attachments) {
        this.items = items;
        this.label = label;
        this.subtitle = subtitle;
        this.header = header;
        this.extras = extras;
        this.tags = tags;
        this.attachments = attachments;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here must be handed to finishHeader after the last field, so
        // every field write has to sit between these two calls.
        int start = parcelio.ParcelWriter.beginHeader(20293, parcel);
        // The numbers 1 to 7 are the keys a reader switches on, as the creators in this package
        // do; renumbering a field changes the layout a reader expects.
        parcelio.ParcelWriter.writeParcelable(parcel, 1, this.items, flags);
        parcelio.ParcelWriter.writeString(parcel, 2, this.label);
        parcelio.ParcelWriter.writeString(parcel, 3, this.subtitle);
        parcelio.ParcelWriter.writeTypedArray(parcel, 4, this.header, flags);
        parcelio.ParcelWriter.writeTypedArray(parcel, 5, this.extras, flags);
        parcelio.ParcelWriter.writeStringArray(parcel, 6, this.tags);
        parcelio.ParcelWriter.writeTypedArray(parcel, 7, this.attachments, flags);
        parcelio.ParcelWriter.finishHeader(start, parcel);
    }
}

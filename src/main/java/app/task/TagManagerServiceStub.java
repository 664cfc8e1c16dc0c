/*
 * Decodes incoming binder transactions and calls the matching method on this object, which is cast
 * to TagManagerServiceImpl. Codes 1 and 2 load a container, from three strings and with a null
 * callback for 1 or a callback from the parcel for 2. Code 3 dispatches, 101 pushes an event and
 * 102 clears previews. Every handled code writes a no-exception marker to the reply and returns
 * true. Unknown codes return false.
 */
package app.task;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class TagManagerServiceStub extends BaseBinder implements TagManagerService {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public TagManagerServiceStub() {
        super("com.google.android.gms.tagmanager.internal.ITagManagerService");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        IInterface iInterface;
        // Code 1 is handled at the end of the method, after this nested chain.
        if (i != 1) {
            TagManagerLoadCallback tagManagerLoadCallback = null;
            IBinder iBinder;
            if (i != 2) {
                // Codes 3 and 102 read no arguments from the parcel.
                if (i == 3) {
                    ((TagManagerServiceImpl) this).dispatch();
                } else if (i != 101) {
                    // Any code outside 1, 2, 3, 101 and 102 returns false and writes nothing to
                    // the reply.
                    if (i != 102) {
                        return false;
                    }
                    ((TagManagerServiceImpl) this).clearPreviews();
                } else {
                    // Fields must be read in the caller's write order: string, bundle, string,
                    // long, then an int flag.
                    String readString = parcel.readString();
                    Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                    String readString2 = parcel.readString();
                    long readLong = parcel.readLong();
                    // Any nonzero int counts as true.
                    boolean z = parcel.readInt() != 0;
                    // Checks that no unread data is left in the parcel before the call is made.
                    ParcelUtils.enforceNoDataAvail(parcel);
                    ((TagManagerServiceImpl) this).pushEvent(readString, bundle, readString2, readLong, z);
                }
                parcel2.writeNoException();
                return true;
            }
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            String readString5 = parcel.readString();
            iBinder = parcel.readStrongBinder();
            // A null binder leaves the callback null; otherwise a local callback object is used
            // directly and a remote one is wrapped in a proxy.
            if (iBinder != null) {
                iInterface = iBinder.queryLocalInterface("com.google.android.gms.tagmanager.internal.ITagManagerLoadContainerCallback");
                if (iInterface instanceof TagManagerLoadCallback) {
                    tagManagerLoadCallback = (TagManagerLoadCallback) iInterface;
                } else {
                    tagManagerLoadCallback = new TagManagerLoadCallbackProxy(iBinder);
                }
            }
            ParcelUtils.enforceNoDataAvail(parcel);
            ((TagManagerServiceImpl) this).loadContainer(readString3, readString4, readString5, tagManagerLoadCallback);
            parcel2.writeNoException();
            return true;
        }
        String readString6 = parcel.readString();
        String readString7 = parcel.readString();
        String readString8 = parcel.readString();
        ParcelUtils.enforceNoDataAvail(parcel);
        ((TagManagerServiceImpl) this).loadContainer(readString6, readString7, readString8, null);
        parcel2.writeNoException();
        return true;
    }
}

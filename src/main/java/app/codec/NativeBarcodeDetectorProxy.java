/*
 * Binder client for the detector interface: detect sends the frame binder and options as
 * transaction 1 and reads back an array of BarcodeResult.
 */
package app.codec;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.BinderWrapper;

public final class NativeBarcodeDetectorProxy extends ProxyBase {

  public NativeBarcodeDetectorProxy(IBinder binder) {
    super(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
  }

  public final BarcodeResult[] detect(BinderWrapper binderWrapper, DetectorOptions detectorOptions) throws RemoteException {
    Parcel parcel = obtainParcel();
    int flags = ProxyConstants.FLAGS;
    parcel.writeStrongBinder(binderWrapper);
    parcel.writeInt(1);
    detectorOptions.writeToParcel(parcel, 0);
    parcel = transactAndRead(1, parcel);
    // createTypedArray returns null when the reply holds a negative length, so callers must handle
    // null.
    BarcodeResult[] results = parcel.createTypedArray(BarcodeResult.CREATOR);
    parcel.recycle();
    return results;
  }
}

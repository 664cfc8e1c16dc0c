/*
 * Binder client for the detector creator interface. createDetector sends the callback binder and
 * the options as transaction 1. It turns the returned binder into a NativeBarcodeDetectorProxy,
 * reusing a local implementation when queryLocalInterface yields one.
 */
package app.codec;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.BinderWrapper;

public final class NativeBarcodeDetectorCreatorProxy extends ProxyBase implements NativeBarcodeDetectorCreator {

  public NativeBarcodeDetectorCreatorProxy(IBinder binder) {
    super(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator");
  }

  @Override
  public final NativeBarcodeDetectorProxy createDetector(BinderWrapper binderWrapper, CreatorOptions creatorOptions) throws RemoteException {
    Parcel parcel = obtainParcel();
    int flags = ProxyConstants.FLAGS;
    parcel.writeStrongBinder(binderWrapper);
    // The 1 before writeToParcel marks the options as present, per the usual AIDL parcelable
    // encoding.
    parcel.writeInt(1);
    creatorOptions.writeToParcel(parcel, 0);
    // From here parcel holds the reply, which is recycled once the binder has been read.
    parcel = transactAndRead(1, parcel);
    IBinder binder = parcel.readStrongBinder();
    NativeBarcodeDetectorProxy detector;
    // A null binder in the reply yields a null detector.
    if (binder == null) {
      detector = null;
    } else {
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
      if (localInterface instanceof NativeBarcodeDetectorProxy) {
        detector = (NativeBarcodeDetectorProxy) localInterface;
      } else {
        detector = new NativeBarcodeDetectorProxy(binder);
      }
    }
    parcel.recycle();
    return detector;
  }
}

/*
 * Binder stub for a video controller that only stores and returns a lifecycle-callbacks binder:
 * code 8 sets it, code 11 reads it, codes 1 to 7, 9, 10, 12 and 13 throw RemoteException, and
 * unknown codes return false.
 */
package ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class VideoControllerStub extends BaseStub implements VideoControllerApi {
    public static final int VERSION = 0;
    public final Object lock = new Object();
    /**
     * Both the write in code 8 and the read in code 11 hold lock, on top of the field being
     * volatile, so a read on another thread sees the latest stored callbacks.
     */
    public volatile VideoLifecycleCallbacks lifecycleCallbacks;

    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        IBinder strongBinder;
        // Only the lifecycle callback transactions are supported; every other call fails.
        switch (i) {
            case 1:
                throw new RemoteException();
            case 2:
                throw new RemoteException();
            case 3:
                // Code 3 reads its int argument before failing, unlike the other rejected codes.
                parcel.readInt();
                throw new RemoteException();
            case 4:
                throw new RemoteException();
            case 5:
                throw new RemoteException();
            case 6:
                throw new RemoteException();
            case 7:
                throw new RemoteException();
            case 8:
                strongBinder = parcel.readStrongBinder();
                VideoLifecycleCallbacks callbacks;
                // A null binder clears the stored callbacks; a local interface is used directly,
                // and otherwise the binder is wrapped in VideoLifecycleCallbacksProxy.
                if (strongBinder == null) {
                    callbacks = null;
                } else {
                    IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    if (queryLocalInterface instanceof VideoLifecycleCallbacks) {
                        callbacks = (VideoLifecycleCallbacks) queryLocalInterface;
                    } else {
                        callbacks = new VideoLifecycleCallbacksProxy(strongBinder);
                    }
                }
                synchronized (this.lock) {
                    this.lifecycleCallbacks = callbacks;
                }
                parcel2.writeNoException();
                return true;
            case 9:
                throw new RemoteException();
            case 10:
                throw new RemoteException();
            case 11:
                VideoLifecycleCallbacks currentCallbacks;
                synchronized (this.lock) {
                    currentCallbacks = this.lifecycleCallbacks;
                }
                // The success header goes before the binder, which is the order a reply is read
                // in; a null callbacks value is passed to writeBinder unchanged.
                parcel2.writeNoException();
                ParcelHelper.writeBinder(parcel2, currentCallbacks);
                return true;
            case 12:
                throw new RemoteException();
            case 13:
                throw new RemoteException();
            // Unlisted codes return false instead of throwing.
            default:
                return false;
        }
    }
}

/*
 * Client-side binder proxy for the remote ad manager creator: it packs its arguments into a
 * parcel, runs transaction 2 and returns the binder read from the reply.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.WrappedObject;

public final class AdManagerCreatorProxy extends BaseProxy {
    public AdManagerCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdManagerCreator", 0);
    }

    public final IBinder createAdManager(WrappedObject wrapper, AdConfigParcel adConfig, String adUnitId, AdapterFactory adapterFactory, int version, int type) throws RemoteException {
        Parcel data = obtainData();
        // The write order is the wire format the remote side reads, so it must not change.
        ParcelHelper.writeBinder(data, wrapper);
        ParcelHelper.writeTyped(data, adConfig);
        data.writeString(adUnitId);
        ParcelHelper.writeBinder(data, adapterFactory);
        data.writeInt(213806000);
        data.writeInt(type);
        Parcel reply = transactAndRead(2, data);
        IBinder strongBinder = reply.readStrongBinder();
        reply.recycle();
        return strongBinder;
    }
}

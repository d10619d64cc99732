/*
 * Client-side binder proxy for the native ad view delegate: each method fills a fresh parcel from
 * obtainData with its arguments and sends a fixed transaction code from 1 to 9. Only getAssetView
 * waits for a reply; the other calls go through sendTransaction and return nothing. The codes and
 * the argument order form the wire contract with the remote side.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.WrappedObject;

public final class NativeAdViewDelegateProxy extends BaseProxy implements NativeAdViewDelegate {
    public NativeAdViewDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate", 0);
    }

    @Override
    public final void setAssetView(String str, WrappedObject wrapper) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(str);
        // The string goes before the binder; changing this order breaks the contract.
        ParcelHelper.writeBinder(data, wrapper);
        sendTransaction(1, data);
    }

    @Override
    public final WrappedObject getAssetView(String str) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(str);
        Parcel reply = transactAndRead(2, data);
        // The reply's binder is converted through WrappedObject.Stub.asInterface, and the reply is
        // recycled once it has been read.
        WrappedObject wrapper = WrappedObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final void setNativeAd(WrappedObject wrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBinder(data, wrapper);
        sendTransaction(3, data);
    }

    @Override
    public final void destroy() throws RemoteException {
        // destroy carries no arguments beyond what obtainData puts in the parcel.
        sendTransaction(4, obtainData());
    }

    @Override
    public final void setViewWithFlag(WrappedObject wrapper, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBinder(data, wrapper);
        // The int follows the wrapper binder in the parcel.
        data.writeInt(i);
        sendTransaction(5, data);
    }

    @Override
    public final void setMediaView(WrappedObject wrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBinder(data, wrapper);
        sendTransaction(6, data);
    }

    @Override
    public final void setClickConfirmingView(WrappedObject wrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBinder(data, wrapper);
        sendTransaction(7, data);
    }

    @Override
    public final void setMediaContent(MediaContentApi mediaContent) throws RemoteException {
        Parcel data = obtainData();
        // The media content interface is written as a binder, the same way as the wrapped objects.
        ParcelHelper.writeBinder(data, mediaContent);
        sendTransaction(8, data);
    }

    @Override
    public final void setLayoutView(WrappedObject wrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBinder(data, wrapper);
        sendTransaction(9, data);
    }
}

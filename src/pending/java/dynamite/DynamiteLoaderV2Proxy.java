/*
 * Client-side binder stub for a second version of the module-loader interface. Both methods write
 * a wrapper, a string, an int and a second wrapper into a request Parcel from BinderProxy. They
 * send it with their own transaction code, wrap the strong binder from the reply as an
 * ObjectWrapper, and recycle the reply. Only the codes differ, so sending the right code is what
 * selects the remote method.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.internal.BinderProxy;

import remote.ObjectWrapper;

import parcel.ObjectWrapperUtil;

public final class DynamiteLoaderV2Proxy extends BinderProxy
{
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 1);
    }


    /**
     * Sent with transaction code 3.
     */
    public final ObjectWrapper loadModuleContextV2(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ObjectWrapperUtil.writeObjectWrapper(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        ObjectWrapperUtil.writeObjectWrapper(obtainParcel, objectWrapper2);
        // transact can throw RemoteException, which the method passes on to its caller.
        Parcel transact = transact(3, obtainParcel);
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
        
    }

    /**
     * Sent with transaction code 2. The argument layout is identical to loadModuleContextV2.
     */
    public final ObjectWrapper createModuleContextV2(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ObjectWrapperUtil.writeObjectWrapper(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        ObjectWrapperUtil.writeObjectWrapper(obtainParcel, objectWrapper2);
        Parcel transact = transact(2, obtainParcel);
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
        
    }
}

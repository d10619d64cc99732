/*
 * Client-side binder stub for a remote module-loader interface. The constructor passes the
 * interface descriptor to BinderProxy. Each method builds a request Parcel through the inherited
 * obtainParcel, writes its arguments in a fixed order, and sends it with a method-specific
 * transaction code through the inherited transact. It then reads one strong binder from the reply,
 * wraps it as an ObjectWrapper and recycles the reply. The write order and the codes must match
 * what the remote side reads, or the call reaches the wrong method or misreads its arguments.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.internal.BinderProxy;

import remote.ObjectWrapper;

import parcel.ObjectWrapperUtil;

public final class DynamiteLoaderProxy extends BinderProxy
{
    public DynamiteLoaderProxy(IBinder iBinder) {
        // The descriptor string names the remote interface this proxy talks to.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 1);
    }


    /**
     * Sends a wrapper, a string and an int with code 2 and returns the binder from the reply as an
     * ObjectWrapper.
     */
    public final ObjectWrapper getModuleContext(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ObjectWrapperUtil.writeObjectWrapper(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        // transact can throw RemoteException, which the method passes on to its caller.
        Parcel transact = transact(2, obtainParcel);
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        // The reply Parcel is recycled only after the binder has been read out of it.
        transact.recycle();
        return asInterface;
        

    }

    /**
     * Same layout as getModuleContext, with a second wrapper appended after the int; sent with
     * code 8.
     */
    public final ObjectWrapper createModuleContextWithVersion(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ObjectWrapperUtil.writeObjectWrapper(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        ObjectWrapperUtil.writeObjectWrapper(obtainParcel, objectWrapper2);
        Parcel transact = transact(8, obtainParcel);
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
        
    }

    /**
     * Same argument layout as getModuleContext but sent with code 4. The reply is still read as a
     * binder and wrapped as an ObjectWrapper.
     */
    public final ObjectWrapper getModuleVersion(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ObjectWrapperUtil.writeObjectWrapper(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        Parcel transact = transact(4, obtainParcel);
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    /**
     * The boolean travels as an int (1 or 0) followed by a long, and the request is sent with code
     * 7.
     */
    public final ObjectWrapper loadModuleWithVersion(ObjectWrapper objectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ObjectWrapperUtil.writeObjectWrapper(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(z ? 1 : 0);
        obtainParcel.writeLong(j);
        Parcel transact = transact(7, obtainParcel);
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
        
    }

}

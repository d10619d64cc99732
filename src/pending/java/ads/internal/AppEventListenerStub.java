/*
 * Binder stub that turns incoming app-event transactions into AppEventHandler calls.
 */
package ads.internal;

import android.os.Parcel;

import appevents.AppEventHandler;

public final class AppEventListenerStub extends BaseStub implements AppEventListenerApi {
    public static final int VERSION = 0;
    public final AppEventHandler listener;

    public AppEventListenerStub(AppEventHandler listener) {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Code 1 reads two strings in order, forwards them and then writes an empty success reply;
        // any other code is answered with false.
        if (i != 1) {
            return false;
        }
        this.listener.onAppEvent(parcel.readString(), parcel.readString());
        parcel2.writeNoException();
        return true;
    }
}

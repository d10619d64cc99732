// Stand-in for the ads SDK's remote banner view (the SDK is not rebuilt): keeps the banner's paused and destroyed
// states; calls across the SDK boundary may throw RemoteException.
package ads.internal;

import android.os.RemoteException;

public final class RemoteAdView {
    public boolean paused;
    public boolean destroyed;

    public void pause() throws RemoteException {
        paused = true;
    }

    public void resume() throws RemoteException {
        paused = false;
    }

    public void destroy() throws RemoteException {
        destroyed = true;
    }
}

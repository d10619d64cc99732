package ads.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler bound to the given looper. dispatchMessage is final, so subclasses cannot override it.
 */
public class MainHandler extends Handler {
    /** The ads SDK's shared handler on the main looper. */
    public static final MainHandler handler = new MainHandler(Looper.getMainLooper());

    public MainHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void dispatchMessage(Message message) {
        super.dispatchMessage(message);
    }
}

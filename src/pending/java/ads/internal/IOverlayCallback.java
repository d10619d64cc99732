/*
 * Binder-capable callback interface for overlay intents, wrapped-object results with two strings,
 * and close.
 */
package ads.internal;

import android.content.Intent;
import android.os.IInterface;

import dynamic.WrappedObject;

public interface IOverlayCallback extends IInterface {
    void onOverlayIntent(Intent intent);

    void onOverlayResult(WrappedObject wrapper, String str, String str2);

    void onOverlayClose();
}

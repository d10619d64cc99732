/*
 * Adapts a remote NativeImageSource to NativeImage by reading every property once in the
 * constructor and caching it in a final field, so the getters make no further remote calls. Each
 * read has its own try block: a RemoteException is logged and only that property takes its
 * default, which is null for drawable and uri, 1.0 for scale and -1 for width and height.
 */
package ads.internal;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import dynamic.WrappedObject;
import dynamic.WrappedObjectImpl;
import nativead.NativeImage;

public final class NativeAdImage extends NativeImage {
    public final Drawable drawable;
    public final double scale;
    public final NativeImageSource source;
    public final Uri uri;
    public final int width;
    public final int height;

    public NativeAdImage(NativeImageSource source) {
        Drawable drawable;
        this.source = source;
        try {
            WrappedObject wrapper = source.getDrawableWrapper();
            if (wrapper != null) {
                // The unwrapped object is cast to Drawable; a null wrapper simply means there is
                // no drawable.
                drawable = (Drawable) WrappedObjectImpl.unwrap(wrapper);
            } else {
                drawable = null;
            }
        } catch (RemoteException e) {
            // Logging with an empty message keeps the exception, and construction goes on with the
            // next property.
            Logger2.warn("", e);
            drawable = null;
        }
        this.drawable = drawable;
        Uri uri = null;
        try {
            uri = this.source.getUri();
        } catch (RemoteException e2) {
            Logger2.warn("", e2);
        }
        this.uri = uri;
        double d = 1.0;
        try {
            d = this.source.getScale();
        } catch (RemoteException e3) {
            Logger2.warn("", e3);
        }
        this.scale = d;
        int i = -1;
        try {
            i = this.source.getWidth();
        } catch (RemoteException e4) {
            Logger2.warn("", e4);
        }
        this.width = i;
        int i2 = -1;
        try {
            i2 = this.source.getHeight();
        } catch (RemoteException e5) {
            Logger2.warn("", e5);
        }
        this.height = i2;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }
}

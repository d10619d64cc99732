// Stand-in for the ads SDK's MediaContent (the SDK is not rebuilt): a placeholder ad's media, a still box of the
// given aspect ratio.
package com.google.android.gms.ads;

public final class MediaContent {
    private final float aspectRatio;

    public MediaContent(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public boolean hasVideoContent() {
        return false;
    }
}

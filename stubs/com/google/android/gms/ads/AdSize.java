// Stand-in for the ads SDK's AdSize (the SDK is not rebuilt): a banner's width and height in dp. BASE_SIZE and
// FALLBACK_SIZE are the SDK's inlined constants under the names the banner item uses; adaptive marks a size
// computed for the screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.TypedValue;

public final class AdSize {
    public static final AdSize BASE_SIZE = new AdSize(320, 50);
    public static final AdSize FALLBACK_SIZE = new AdSize(-3, -4);

    private final int width;
    private final int height;
    public boolean adaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.max(height, 0),
                context.getResources().getDisplayMetrics()));
    }
}

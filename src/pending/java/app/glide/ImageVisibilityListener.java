package app.glide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import n3.g_2;

import o3.h_2;

import x2.r_2;

/**
 * The view is shown only after a load delivers a resource. A failed load leaves it GONE instead of
 * empty.
 */
public final class ImageVisibilityListener implements g_2 {
    public final ImageView imageView;

    public ImageVisibilityListener(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Failure and success return opposite booleans.
     */
    @Override
    public boolean i(r_2 exception, Object model, h_2 target, boolean isFirstResource) {
        imageView.setVisibility(View.GONE);
        return true;
    }

    @Override
    public boolean c(Object resource, Object model, h_2 target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        imageView.setVisibility(View.VISIBLE);
        return false;
    }
}

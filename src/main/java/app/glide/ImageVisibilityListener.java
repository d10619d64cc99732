/*
 * Shows or hides an ImageView according to how a Glide load ends.
 */
package app.glide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

public final class ImageVisibilityListener implements RequestListener {
    public final ImageView imageView;

    public ImageVisibilityListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        imageView.setVisibility(View.GONE);
        // Returning true marks the failure as handled, so Glide skips the target's own failure
        // handling, such as showing an error drawable.
        return true;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        imageView.setVisibility(View.VISIBLE);
        // Returning false lets Glide still hand the resource to the target.
        return false;
    }
}

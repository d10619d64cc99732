/*
 * Glide target that puts a loaded drawable into the binding's backgroundImage; LocationItem passes
 * that same view as the target view.
 */
package app.ui.weather2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.ui.binding.LocationBinding;

public final class LocationImageTarget extends com.bumptech.glide.request.target.ImageViewTarget {
    public final LocationBinding binding;

    public LocationImageTarget(LocationBinding binding, ImageView imageView) {
        super(imageView);
        this.binding = binding;
    }

    @Override
    public void setResource(Object resource) {
        // The cast matches the drawable request that LocationItem starts through
        // Glide.with(ctx).load.
        Drawable drawable = (Drawable) resource;
        binding.backgroundImage.setImageDrawable(drawable);
    }
}

/*
 * Glide request listener that ties the alert image view's visibility to the load outcome: hidden
 * on failure, shown once the image is ready.
 */
package app.ui2;

import android.view.View;
import binding.WeatherAlertBinding;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

public final class ImageLoadListener implements RequestListener {
    public final WeatherAlertBinding binding;

    @Override
    public boolean onLoadFailed(GlideException exception, Object o, Target target, boolean b) {
        this.binding.imageView.setVisibility(View.GONE);
        return true;
    }

    @Override
    public boolean onResourceReady(final Object o, final Object o2, Target target, DataSource dataSource, final boolean b) {
        this.binding.imageView.setVisibility(View.VISIBLE);
        return false;
    }

    public ImageLoadListener(final WeatherAlertBinding binding) {
        this.binding = binding;
    }
}

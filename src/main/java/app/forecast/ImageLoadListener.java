/*
 * Glide callback for a wallpaper card's bitmap. When the image arrives, it swaps the progress
 * indicator for the image and starts Palette color extraction. The result goes to
 * ColorAnimationTask together with the card's binding and item.
 */
package app.forecast;

import android.graphics.Bitmap;

import android.view.View;
import com.bumptech.glide.load.DataSource;

import app.ui.binding.ForecastCardBinding;

import app.wiring.ColorAnimationTask;

import com.bumptech.glide.load.engine.GlideException;
import androidx.palette.graphics.Palette;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener {
    public final ForecastCardBinding binding;
    public final WallpaperItem item;

    public ImageLoadListener(ForecastCardBinding binding, WallpaperItem item) {
        this.binding = binding;
        this.item = item;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide still deliver the bitmap to its target ImageView; a null
        // resource leaves the progress indicator showing.
        Bitmap bitmap = (Bitmap) resource;
        if (bitmap != null) {
            // show the loaded image in place of the progress indicator
            this.binding.image.setVisibility(View.VISIBLE);
            this.binding.progress.setVisibility(View.GONE);
            Palette.Builder builder = new Palette.Builder(bitmap);
            ForecastCardBinding binding = this.binding;
            WallpaperItem item = this.item;
            // generate works asynchronously and reports to the ColorAnimationTask listener once
            // the palette is ready.
            builder.generate(new ColorAnimationTask(binding, item));
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // The failure is not consumed, so Glide's normal failure handling for the target still
        // runs and the progress indicator stays visible.
        return false;
    }
}

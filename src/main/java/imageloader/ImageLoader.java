package imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a fable-fire picture, given by its number, into the full-screen viewer (the same files as
 * the weather screen's picture cards, app.forecast.WallpaperItem).
 */
public final class ImageLoader implements com.stfalcon.imageviewer.loader.ImageLoader<Integer> {
    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(ImageView imageView, Integer imageNumber) {
        String url = String.format("https://wallpapers.example/PokemonWallpapers/master/fablefire/%1$s.webp", imageNumber);
        Glide.with(context).load(url).into(imageView);
    }
}

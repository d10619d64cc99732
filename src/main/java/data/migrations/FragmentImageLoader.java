package data.migrations;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.stfalcon.imageviewer.loader.ImageLoader;

import app.gallery.SunriseSunsetBottomSheetDialogFragment;

import photo.FlickrPhoto;

/** Loads a photo of the sunrise/sunset gallery into the full-screen viewer, tied to the fragment. */
public final class FragmentImageLoader implements ImageLoader<FlickrPhoto> {
    private final SunriseSunsetBottomSheetDialogFragment fragment;

    public FragmentImageLoader(SunriseSunsetBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadImage(ImageView imageView, FlickrPhoto photo) {
        Glide.with(fragment).load(photo.imageUrl).into(imageView);
    }
}

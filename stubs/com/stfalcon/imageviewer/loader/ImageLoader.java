// Stand-in: StfalconImageViewer's ImageLoader (com.stfalcon.imageviewer.loader), which Maven does not serve here.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

/** Loads one image of the viewer into its ImageView (the app decides how, e.g. with Glide). */
public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}

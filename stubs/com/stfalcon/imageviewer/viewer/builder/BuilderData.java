// Stand-in: StfalconImageViewer's BuilderData (com.stfalcon.imageviewer.viewer.builder), which Maven does not serve here.
package com.stfalcon.imageviewer.viewer.builder;

import android.view.View;
import android.widget.ImageView;

import com.stfalcon.imageviewer.listeners.OnDismissListener;
import com.stfalcon.imageviewer.listeners.OnImageChangeListener;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

/** What a viewer shows and how: the images, their loader, where to start, the overlay and listeners. */
public class BuilderData<T> {
    public List<T> images;
    public final ImageLoader<T> imageLoader;
    public int backgroundColor = 0xFF000000;
    public int startPosition;
    public OnImageChangeListener imageChangeListener;
    public OnDismissListener onDismissListener;
    public View overlayView;
    public int imageMarginPixels;
    public boolean shouldStatusBarHide = true;
    public boolean isZoomingAllowed = true;
    public boolean isSwipeToDismissAllowed = true;
    public ImageView transitionView;

    public BuilderData(List<T> images, ImageLoader<T> imageLoader) {
        this.images = images;
        this.imageLoader = imageLoader;
    }
}

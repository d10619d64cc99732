// Stand-in: StfalconImageViewer's ImageViewerView (com.stfalcon.imageviewer.viewer.view), which Maven does not serve here.
package com.stfalcon.imageviewer.viewer.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.stfalcon.imageviewer.listeners.OnImageChangeListener;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen content of the viewer: a background, a pager with one ImageView per image
 * (filled by the ImageLoader) and the optional overlay view on top.
 */
public class ImageViewerView<T> extends FrameLayout {
    private final View backgroundView;
    private final ViewPager2 imagesPager;
    private final ImagesAdapter adapter = new ImagesAdapter();
    private final List<T> images = new ArrayList<>();
    private ImageLoader<T> imageLoader;
    private View overlayView;
    private OnImageChangeListener onPageChange;

    public ImageViewerView(Context context) {
        super(context);
        backgroundView = new View(context);
        backgroundView.setBackgroundColor(0xFF000000);
        addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imagesPager = new ViewPager2(context);
        imagesPager.setAdapter(adapter);
        imagesPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (onPageChange != null) {
                    onPageChange.onImageChange(position);
                }
            }
        });
        addView(imagesPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImages(List<T> images, int startPosition, ImageLoader<T> imageLoader) {
        this.imageLoader = imageLoader;
        updateImages(images);
        setCurrentPosition(startPosition);
    }

    public void updateImages(List<T> images) {
        this.images.clear();
        this.images.addAll(images);
        adapter.notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return imagesPager.getCurrentItem();
    }

    public void setCurrentPosition(int position) {
        imagesPager.setCurrentItem(position, false);
    }

    public void setBackgroundColor(int color) {
        backgroundView.setBackgroundColor(color);
    }

    public void setImagesMargin(int marginPixels) {
        // Pads the pager's left and right edges, whereas the library sets this margin as the gap
        // between neighbouring pages.
        imagesPager.setPadding(marginPixels, 0, marginPixels, 0);
    }

    public void setOverlayView(View view) {
        if (overlayView != null) {
            removeView(overlayView);
        }
        overlayView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }

    public void setOnPageChange(OnImageChangeListener listener) {
        this.onPageChange = listener;
    }

    private static final class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ImageHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    private final class ImagesAdapter extends RecyclerView.Adapter<ImageHolder> {
        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A plain ImageView, so pages cannot be zoomed even when isZoomingAllowed is set,
            // unlike the library's zoomable pages.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new ImageHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            if (imageLoader != null) {
                imageLoader.loadImage(holder.imageView, images.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}

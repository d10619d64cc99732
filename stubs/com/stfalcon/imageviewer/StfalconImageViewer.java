// Stand-in: StfalconImageViewer's StfalconImageViewer (com.stfalcon.imageviewer), which Maven does not serve here.
package com.stfalcon.imageviewer;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.stfalcon.imageviewer.listeners.OnDismissListener;
import com.stfalcon.imageviewer.listeners.OnImageChangeListener;
import com.stfalcon.imageviewer.loader.ImageLoader;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

import java.util.List;

/** A full-screen, swipeable viewer of a list of images, opened in its own dialog. */
public class StfalconImageViewer<T> {
    public final Context context;
    public final BuilderData<T> builderData;
    public final ImageViewerDialog<T> dialog;

    public StfalconImageViewer(Context context, BuilderData<T> builderData) {
        this.context = context;
        this.builderData = builderData;
        this.dialog = createDialog(context, builderData);
    }

    /** Makes the dialog the viewer opens. */
    protected ImageViewerDialog<T> createDialog(Context context, BuilderData<T> builderData) {
        return new ImageViewerDialog<>(context, builderData);
    }

    public void show() {
        show(true);
    }

    public void show(boolean animate) {
        if (!builderData.images.isEmpty()) {
            dialog.show(animate);
        } else {
            Log.w("StfalconImageViewer", "Images list cannot be empty! Viewer ignored.");
        }
    }

    public void close() {
        dialog.close();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public int currentPosition() {
        return dialog.getCurrentPosition();
    }

    public int setCurrentPosition(int position) {
        return dialog.setCurrentPosition(position);
    }

    /** Shows other images; an empty list closes the viewer. */
    public void updateImages(List<T> images) {
        // The library also stores the new list in builderData.images; this stub leaves the
        // builder's list there, so a later show() still checks the old list.
        if (!images.isEmpty()) {
            dialog.updateImages(images);
        } else {
            dialog.close();
        }
    }

    public static class Builder<T> {
        private final Context context;
        private final BuilderData<T> data;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.data = new BuilderData<>(images, imageLoader);
        }

        public Builder<T> withStartPosition(int position) {
            data.startPosition = position;
            return this;
        }

        public Builder<T> withBackgroundColor(int color) {
            data.backgroundColor = color;
            return this;
        }

        public Builder<T> withOverlayView(View view) {
            data.overlayView = view;
            return this;
        }

        public Builder<T> withImagesMargin(int marginPixels) {
            data.imageMarginPixels = marginPixels;
            return this;
        }

        public Builder<T> withHiddenStatusBar(boolean value) {
            data.shouldStatusBarHide = value;
            return this;
        }

        public Builder<T> withImageChangeListener(OnImageChangeListener listener) {
            data.imageChangeListener = listener;
            return this;
        }

        public Builder<T> withDismissListener(OnDismissListener listener) {
            data.onDismissListener = listener;
            return this;
        }

        public StfalconImageViewer<T> build() {
            return new StfalconImageViewer<>(context, data);
        }

        public StfalconImageViewer<T> show() {
            return show(true);
        }

        public StfalconImageViewer<T> show(boolean animate) {
            StfalconImageViewer<T> viewer = build();
            viewer.show(animate);
            return viewer;
        }
    }
}

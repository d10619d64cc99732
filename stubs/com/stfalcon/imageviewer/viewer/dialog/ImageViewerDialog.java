// Stand-in: StfalconImageViewer's ImageViewerDialog (com.stfalcon.imageviewer.viewer.dialog), which Maven does not serve here.
package com.stfalcon.imageviewer.viewer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;
import com.stfalcon.imageviewer.viewer.view.ImageViewerView;

import java.util.List;

/** A full-screen dialog that holds the viewer's view. */
public class ImageViewerDialog<T> {
    public final Dialog dialog;
    public final ImageViewerView<T> viewerView;
    public final BuilderData<T> builderData;
    public boolean animateOpen = true;

    public ImageViewerDialog(Context context, BuilderData<T> builderData) {
        this.builderData = builderData;
        viewerView = new ImageViewerView<>(context);
        viewerView.setBackgroundColor(builderData.backgroundColor);
        viewerView.setImagesMargin(builderData.imageMarginPixels);
        viewerView.setOverlayView(builderData.overlayView);
        viewerView.setImages(builderData.images, builderData.startPosition, builderData.imageLoader);
        viewerView.setOnPageChange(position -> {
            if (builderData.imageChangeListener != null) {
                builderData.imageChangeListener.onImageChange(position);
            }
        });
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(viewerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null && builderData.shouldStatusBarHide) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.setOnDismissListener(d -> {
            if (builderData.onDismissListener != null) {
                builderData.onDismissListener.onDismiss();
            }
        });
    }

    public void show(boolean animate) {
        // In this stub the flag is only stored and the dialog opens without animation, unlike the
        // library, which animates the opening from the transition image when asked.
        this.animateOpen = animate;
        dialog.show();
    }

    public void close() {
        // Dismisses at once, just as dismiss() does, whereas the library's close first plays its
        // closing animation.
        dialog.dismiss();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void updateImages(List<T> images) {
        viewerView.updateImages(images);
    }

    public int getCurrentPosition() {
        return viewerView.getCurrentPosition();
    }

    public int setCurrentPosition(int position) {
        viewerView.setCurrentPosition(position);
        return viewerView.getCurrentPosition();
    }
}

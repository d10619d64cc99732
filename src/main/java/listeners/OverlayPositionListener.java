package listeners;

import com.stfalcon.imageviewer.listeners.OnImageChangeListener;

import gallery.ImageViewerBuilder;

/** Keeps the picture viewer's overlay on the picture shown: position n shows picture n + 1. */
public final class OverlayPositionListener implements OnImageChangeListener {
    private final ImageViewerBuilder overlay;

    public OverlayPositionListener(ImageViewerBuilder overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onImageChange(int position) {
        overlay.setImageNumber(position + 1);
    }
}

/*
 * Callback that receives a list position and opens a full-screen image viewer over the fragment
 * adapter's current snapshot. It looks up the photo at that position and binds an overlay view to
 * it. It then records the snapshot size on the fragment and configures the viewer to start at that
 * position, with a change listener holding the fragment and the overlay. Finally it shows the
 * viewer, stores it on the fragment and logs a screen_view analytics event.
 */
package app.gallery;

import android.content.Context;
import android.util.Log;

import com.valletec.galretor.R;

import kotlin.Pair;
import kotlin.Unit;

import collections.ListsKt;

import data.migrations.FragmentImageLoader;

import java.util.List;

import functions.Callback;

import app.util2.LambdaBase;

import app.paging2.DiffListAdapter;

import app.ui.views.AbilityCell;

import photo.FlickrPhoto;

import app.wiring.ViewCallback;

import app.ext.ContextExtKt;

import androidx.core.os.BundleKt;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;

import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

import com.stfalcon.imageviewer.StfalconImageViewer;

public final class GalleryOpener extends LambdaBase implements Callback {
    public final SunriseSunsetBottomSheetDialogFragment fragment;

    @Override
    public Object invoke(Object o) {
        // The argument must be a Number. An index outside the snapshot makes getOrNull return
        // null, and the call then does nothing but return Unit.
        int index = ((Number) o).intValue();
        SunriseSunsetBottomSheetDialogFragment fragment = this.fragment;
        DiffListAdapter adapter = fragment.adapter;
        List images = adapter.snapshot().items;
        FlickrPhoto image = (FlickrPhoto) ListsKt.getOrNull(images, index);
        if (image != null) {
            AbilityCell overlayView = new AbilityCell(fragment.requireContext(), null, 2);
            overlayView.bind(image);
            fragment.setGalleryImageCount(images.size());
            Context context = fragment.requireContext();
            FragmentImageLoader imageLoader = new FragmentImageLoader(fragment);
            BuilderData builder = new BuilderData<>(images, imageLoader);
            builder.startPosition = index;
            builder.overlayView = overlayView;
            builder.imageChangeListener = new ViewCallback(fragment, overlayView);
            StfalconImageViewer imageViewer = new StfalconImageViewer<>(context, builder);
            // The dialog is shown, with the opening animation enabled, only when the image list is
            // non-empty. Otherwise a warning is logged, but the viewer is still stored on the
            // fragment below.
            if (!builder.images.isEmpty()) {
                ImageViewerDialog dialogHelper = imageViewer.dialog;
                dialogHelper.animateOpen = true;
                dialogHelper.dialog.show();
            } else {
                Log.w(imageViewer.context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
            }
            fragment.setImageGallery(imageViewer);
            ContextExtKt.logEvent(fragment.requireContext(), "screen_view",
                    BundleKt.bundleOf(new Pair<>("screen_name", "GalleryImageViewer"),
                    new Pair<>("screen_class", "GalleryImageViewer")));
        }
        return Unit.INSTANCE;
    }

    public GalleryOpener(SunriseSunsetBottomSheetDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

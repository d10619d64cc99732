/*
 * Load-state callback that drives the header animation's visibility. The load-state argument is
 * ignored, and the adapter's item count alone decides. For example, 0 items passes true to
 * ViewUtils.toVisibility, and 12 items passes false.
 */
package app.gallery;

import kotlin.Unit;

import app.ui.binding.LottieHeaderBinding;

import app.util2.LambdaBase;

import functions.Callback;

import app.paging2.DiffListAdapter;
import app.paging2.ViewUtils;

public final class GalleryVisibilityHandler extends LambdaBase implements Callback {
    public final SunriseSunsetBottomSheetDialogFragment fragment;
    public final LottieHeaderBinding binding;

    @Override
    public Object invoke(Object loadState) {
        DiffListAdapter adapter = fragment.adapter;
        boolean imageRetrievalError = adapter.getItemCount() == 0;
        binding.animationView.setVisibility(ViewUtils.toVisibility(imageRetrievalError));
        return Unit.INSTANCE;
    }

    public GalleryVisibilityHandler(SunriseSunsetBottomSheetDialogFragment fragment, LottieHeaderBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }
}

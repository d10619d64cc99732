/*
 * Holds a header screen: a ConstraintLayout root, an inner content layout, a lifecycle-aware
 * recycler view, a Lottie animation, a title and four images. Every view is stored, but the image
 * arguments land in fields whose names do not match them, so the constructor's mapping is what
 * counts, not the names. getRoot returns the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

public final class LottieHeaderBinding implements ui.BindingViewHolder {

    // Root type
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * This is distinct from root: it is the inner ConstraintLayout passed as the seventh argument.
     */
    public final ConstraintLayout contentLayout;
    public final LifecycleAwareRecyclerView recyclerView;
    public final LottieAnimationView animationView;
    public final ImageView iconThree;
    public final ImageView iconTwo;
    public final ImageView iconOne;
    /**
     * Filled from the textHeaderTitle argument.
     */
    public final TextView titleText;
    public final ImageView flickrImageView;

    /**
     * The icon fields take the four image arguments: flickrImageView from iconThree, iconOne from
     * iconOne, iconTwo from dotOne and iconThree from dotTwo.
     */
    public LottieHeaderBinding(ConstraintLayout root, LottieAnimationView animationView, ImageView iconThree, ImageView iconOne, ImageView dotOne, ImageView dotTwo, ConstraintLayout contentLayout, LifecycleAwareRecyclerView recyclerView, TextView textHeaderTitle) {
        this.root = root;
        this.animationView = animationView;
        this.flickrImageView = iconThree;
        this.iconOne = iconOne;
        this.iconTwo = dotOne;
        this.iconThree = dotTwo;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleText = textHeaderTitle;
    }
}

/*
 * Binds a constraint-layout row of an image, a time view and a source label, built directly or by
 * bind. bind looks the three children up by id in a loop, stops at the first gap, and only after
 * all are found casts each result to its expected type and the given view to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valletec.galretor.ui.screen.main.view.FormattedTimeTextView;
import com.valletec.galretor.ui.screen.main.view.SourceTextView;

import viewbinding.BindingViewHolder;

public final class TimedSourceBinding implements BindingViewHolder {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FormattedTimeTextView formattedTime;

    public TimedSourceBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconView,
            @NonNull FormattedTimeTextView formattedTime,
            @NonNull SourceTextView sourceLabel
    ) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.formattedTime = formattedTime;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Looks up the row's views (layout item_animated_pokemon): the image, the time and the source
     * label. Throws naming the first missing view.
     */
    @NonNull
    public static TimedSourceBinding bind(@NonNull View rootView) {
        // The order of ids fixes both the lookup order and each view's index in views, which the
        // casts at the end rely on: index 0 is the image, 1 the time, 2 the source label.
        int[] ids = {com.valletec.galretor.R.id.animated_pokemon_front_image_view, com.valletec.galretor.R.id.time_text_view, com.valletec.galretor.R.id.source_text_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // A ClassCastException follows if any found view, or the root, is not the expected type.
        return new TimedSourceBinding((ConstraintLayout) rootView, (ImageView) views[0], (FormattedTimeTextView) views[1], (SourceTextView) views[2]);
    }
}

/*
 * Builds and holds the views of the type-filter sheet. inflate creates the layout and passes its
 * root to bind, which finds the title, grabber image, chip group and two texts under it and hands
 * them to the constructor. Callers can either inflate from scratch or call bind on a view that is
 * already inflated. Both paths end in the same checks, which throw on the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.valletec.galretor.R;
import viewbinding.BindingViewHolder;

/**
 * Binding of pokemon_filters_bottom_sheet: the type chips with the select-all and select-none texts.
 */
public final class ChipGroupBinding implements BindingViewHolder {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView titleText;
    @NonNull public final ImageView imageView;
    @NonNull public final ChipGroup chips;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView extraView;

    public ChipGroupBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull ImageView imageView, @NonNull ChipGroup chips, @NonNull TextView subtitleText, @NonNull TextView extraView) {
        this.root = root;
        this.titleText = titleText;
        this.imageView = imageView;
        this.chips = chips;
        this.subtitleText = subtitleText;
        this.extraView = extraView;
    }

    /**
     * Returns the root typed as ConstraintLayout, so callers need no cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChipGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets the parent supply layout params. The view
        // is then added by hand, so bind always receives the layout's own root rather than the
        // parent. When attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.pokemon_filters_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipGroupBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so each error message names exactly the view
        // that was missing.
        int id = 0;
        id = R.id.all_text_view;
        // The generic lookup takes its target type from the variable, so a view of another class
        // under this id throws ClassCastException here.
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bottom_sheet_grabber;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.chip_group;
        ChipGroup chips = ViewBindings.findChildViewById(rootView, id);
        if (chips == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.filters_text_view;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.none_text_view;
        TextView extraView = ViewBindings.findChildViewById(rootView, id);
        if (extraView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // This root cast requires the sheet's top element to be a ConstraintLayout.
        return new ChipGroupBinding((ConstraintLayout) rootView, titleText, imageView, chips, subtitleText, extraView);
    }
}

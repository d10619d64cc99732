/*
 * Holds the views of one saved-place row. bind finds the checkmark, coordinates, flag, background,
 * icon and title under the given root and passes them to the constructor, whose fields then give
 * direct access. The lookups are nested: success returns from the innermost block, and every
 * failure falls through to a single throw.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.valletec.galretor.R;

import viewbinding.BindingViewHolder;

/**
 * Binding of one address row (layout item_location): the place's photo behind its name and
 * coordinates, its country flag and a checkmark when it is the selected place.
 */
public final class LocationBinding implements BindingViewHolder {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeableImageView checkmark;
    @NonNull
    public final TextView coordinates;
    @NonNull
    public final ImageView countryImage;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    public LocationBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView checkmark,
            @NonNull TextView coordinates, @NonNull ImageView countryImage,
            @NonNull ImageView backgroundImage, @NonNull ImageView icon, @NonNull TextView title) {
        this.root = root;
        this.checkmark = checkmark;
        this.coordinates = coordinates;
        this.countryImage = countryImage;
        this.backgroundImage = backgroundImage;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Each lookup runs only if all earlier ones succeeded, so the views after the first missing
     * one are never searched.
     */
    @NonNull
    public static LocationBinding bind(@NonNull View rootView) {
        // id is advanced before each lookup and left as it is when that lookup fails, so after the
        // nest it holds the first missing id. For example, if coordinates is absent, id stays
        // R.id.coordinates and the message names it.
        int id = R.id.checkmark;
        // View.findViewById also matches the root itself and searches its whole subtree, so a root
        // carrying one of these ids would be returned for it.
        ShapeableImageView checkmark = rootView.findViewById(id);
        if (checkmark != null) {
            id = R.id.coordinates;
            TextView coordinates = rootView.findViewById(id);
            if (coordinates != null) {
                id = R.id.countryImage;
                ImageView countryImage = rootView.findViewById(id);
                if (countryImage != null) {
                    id = R.id.backgroundImage;
                    ImageView backgroundImage = rootView.findViewById(id);
                    if (backgroundImage != null) {
                        id = R.id.icon;
                        ImageView icon = rootView.findViewById(id);
                        if (icon != null) {
                            id = R.id.title;
                            TextView title = rootView.findViewById(id);
                            if (title != null) {
                                // This root cast requires the row's top view to be a
                                // ConstraintLayout.
                                return new LocationBinding((ConstraintLayout) rootView, checkmark, coordinates,
                                        countryImage, backgroundImage, icon, title);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the full name of the
        // id left over from the nest.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

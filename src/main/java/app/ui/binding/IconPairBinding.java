/*
 * Wraps a layout whose root is itself an image view. inflate builds the layout without attaching
 * it, then optionally adds it to the parent and passes it to bind; bind casts the root to
 * ImageView, throwing ClassCastException for any other view type, and fills both fields from it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valletec.galretor.R;

import viewbinding.BindingViewHolder;

public final class IconPairBinding implements BindingViewHolder {

    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;

    public IconPairBinding(
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon
    ) {
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return firstIcon;
    }

    /** Inflates pokemon_wallpaper_list_item, a layout of one image view (both icons are that view). */
    @NonNull
    public static IconPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the inflated root itself, so bind receives the image
        // view rather than the parent.
        View root = inflater.inflate(R.layout.pokemon_wallpaper_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconPairBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ImageView imageView = (ImageView) rootView;
        return new IconPairBinding(imageView, imageView);
    }
}

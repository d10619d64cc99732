package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import viewbinding.BindingViewHolder;

/**
 * Two image views, and the first one doubles as the root view.
 */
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
        // Callers get an ImageView as root, not a container.
        return firstIcon;
    }
}

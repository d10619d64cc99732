/*
 * Binds the liked-wallpapers screen layout to typed view fields. inflate builds the layout and
 * passes it to bind, which looks up four child views in a fixed order. bind either builds the
 * binding or throws an exception naming the first id it could not find. The constructor is
 * private, so bind is the only way to get an instance.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valletec.galretor.R;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.shared.view.PokemonWallpapersPurchaseStateOverlay;

/**
 * Binding of fragment_liked_pokemon_wallpapers: the liked wallpapers list, the empty state (an
 * error image, reached as errorImageView and as emptyView, and a text) and the purchase overlay.
 */
public final class LikedWallpapersBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ImageView errorImageView;
    @NonNull public final ImageView emptyView;
    @NonNull public final TextView emptyText;
    @NonNull public final PokemonWallpapersPurchaseStateOverlay purchaseStateOverlay;

    private LikedWallpapersBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull ImageView errorImageView, @NonNull TextView emptyText,
            @NonNull PokemonWallpapersPurchaseStateOverlay purchaseStateOverlay) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.errorImageView = errorImageView;
        // emptyView is the same ImageView object as errorImageView, so any change made through one
        // field shows through the other.
        this.emptyView = errorImageView;
        this.emptyText = emptyText;
        this.purchaseStateOverlay = purchaseStateOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LikedWallpapersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached and is added to parent by hand only when asked.
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_liked_pokemon_wallpapers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LikedWallpapersBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a branch fails it still holds the failed id.
        // For example, if the list is found but the error image is not, the message names
        // R.id.error_image_view.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.error_image_view;
            ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
            if (errorImageView != null) {
                id = R.id.empty_text;
                TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                if (emptyText != null) {
                    id = R.id.purchase_state_overlay;
                    PokemonWallpapersPurchaseStateOverlay overlay = ViewBindings.findChildViewById(rootView, id);
                    if (overlay != null) {
                        // rootView must be a FrameLayout, or this cast throws ClassCastException
                        // even after all four lookups succeed.
                        return new LikedWallpapersBinding((FrameLayout) rootView, recyclerView, errorImageView,
                                emptyText, overlay);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

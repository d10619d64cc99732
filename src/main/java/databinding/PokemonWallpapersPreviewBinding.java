/*
 * Builds the binding of the wallpaper preview screen. inflate creates the layout and passes its
 * root to bind, bind finds eleven views by id in lookups nested one inside the next, and the
 * private constructor stores them. Three views are stored under two field names each, so a change
 * made through one name is a change to the same view seen through the other.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valletec.galretor.R;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.preview.view.PokemonWallpapersPreviewBottomSheet;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.shared.view.PokemonWallpapersPurchaseStateOverlay;

/**
 * Binding of fragment_pokemon_wallpapers_preview: the wallpaper pager, the header (title, wallpaper
 * number, tags), the controls (back, download, overlay toggle), the purchase overlay and the bottom
 * sheet. The title is also reached as dimView, the tags as fadeView and the overlay as wallpaperView.
 */
public final class PokemonWallpapersPreviewBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull private final CoordinatorLayout rootView;
    @NonNull public final ViewPager2 viewPager2;
    @NonNull public final LinearLayout headerView;
    @NonNull public final TextView pageTitle;
    /**
     * dimView is the same TextView object as pageTitle, set from the same constructor argument.
     */
    @NonNull public final TextView dimView;
    @NonNull public final TextView wallpaperIdTextView;
    @NonNull public final LinearLayout tagsGroup;
    /**
     * fadeView is the tagsGroup LinearLayout under a second name.
     */
    @NonNull public final LinearLayout fadeView;
    @NonNull public final LinearLayout controlsView;
    @NonNull public final ImageButton back;
    @NonNull public final ImageButton download;
    @NonNull public final CompoundButton showOverlay;
    @NonNull public final PokemonWallpapersPurchaseStateOverlay purchaseStateOverlay;
    /**
     * wallpaperView is the same overlay object as purchaseStateOverlay.
     */
    @NonNull public final PokemonWallpapersPurchaseStateOverlay wallpaperView;
    @NonNull public final PokemonWallpapersPreviewBottomSheet bottomSheet;

    /**
     * Private, so bind is the only way to create an instance. It takes twelve views and fills
     * fifteen fields because three arguments are each stored twice.
     */
    private PokemonWallpapersPreviewBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewPager2 viewPager2,
            @NonNull LinearLayout headerView, @NonNull TextView pageTitle, @NonNull TextView wallpaperIdTextView,
            @NonNull LinearLayout tagsGroup, @NonNull LinearLayout controlsView, @NonNull ImageButton back,
            @NonNull ImageButton download, @NonNull CompoundButton showOverlay,
            @NonNull PokemonWallpapersPurchaseStateOverlay purchaseStateOverlay,
            @NonNull PokemonWallpapersPreviewBottomSheet bottomSheet) {
        this.rootView = rootView;
        this.viewPager2 = viewPager2;
        this.headerView = headerView;
        this.pageTitle = pageTitle;
        this.dimView = pageTitle;
        this.wallpaperIdTextView = wallpaperIdTextView;
        this.tagsGroup = tagsGroup;
        this.fadeView = tagsGroup;
        this.controlsView = controlsView;
        this.back = back;
        this.download = download;
        this.showOverlay = showOverlay;
        this.purchaseStateOverlay = purchaseStateOverlay;
        this.wallpaperView = purchaseStateOverlay;
        this.bottomSheet = bottomSheet;
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PokemonWallpapersPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates without attaching, so parent only supplies layout parameters, and then
        // attaches by hand. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_pokemon_wallpapers_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind then fails if the inflated layout lacks any required view.
        return bind(root);
    }

    @NonNull
    public static PokemonWallpapersPreviewBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup returns null the code after the
        // nested ifs can name it.
        int id = R.id.view_pager_2;
        // findChildViewById searches the root's descendants, not the root itself. Its generic
        // result is cast on assignment, so a view of another type throws ClassCastException here.
        ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
        if (viewPager2 != null) {
            // Each id is set just before its lookup, and a miss stops the chain: if header_view
            // and back are both absent, only header_view is reported.
            id = R.id.header_view;
            LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView != null) {
                id = R.id.page_title;
                TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
                if (pageTitle != null) {
                    id = R.id.wallpaper_id_text_view;
                    TextView wallpaperIdTextView = ViewBindings.findChildViewById(rootView, id);
                    if (wallpaperIdTextView != null) {
                        id = R.id.tags_group;
                        LinearLayout tagsGroup = ViewBindings.findChildViewById(rootView, id);
                        if (tagsGroup != null) {
                            id = R.id.controls_view;
                            LinearLayout controlsView = ViewBindings.findChildViewById(rootView, id);
                            if (controlsView != null) {
                                id = R.id.back;
                                ImageButton back = ViewBindings.findChildViewById(rootView, id);
                                if (back != null) {
                                    id = R.id.download;
                                    ImageButton download = ViewBindings.findChildViewById(rootView, id);
                                    if (download != null) {
                                        id = R.id.show_overlay;
                                        CompoundButton showOverlay = ViewBindings.findChildViewById(rootView, id);
                                        if (showOverlay != null) {
                                            id = R.id.purchase_state_overlay;
                                            PokemonWallpapersPurchaseStateOverlay overlay = ViewBindings.findChildViewById(rootView, id);
                                            if (overlay != null) {
                                                id = R.id.bottom_sheet;
                                                PokemonWallpapersPreviewBottomSheet bottomSheet = ViewBindings.findChildViewById(rootView, id);
                                                if (bottomSheet != null) {
                                                    // Reached only when all eleven lookups succeed. The
                                                    // root itself must be a CoordinatorLayout, or the
                                                    // cast throws ClassCastException.
                                                    return new PokemonWallpapersPreviewBinding((CoordinatorLayout) rootView,
                                                            viewPager2, headerView, pageTitle, wallpaperIdTextView, tagsGroup,
                                                            controlsView, back, download, showOverlay, overlay, bottomSheet);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here, with id still set to that view's id.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, in the package:type/entry form that
        // Resources.getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

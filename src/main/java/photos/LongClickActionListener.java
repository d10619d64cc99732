/*
 * Long-press listener whose constructor picks a kind from the argument type and stores the item in
 * target; onLongClick casts target back according to that kind. A FlickrPhoto is shared from a
 * background coroutine, while a WallpaperItem or PokemonWallpaper opens the wallpaper confirm
 * dialog. Every branch returns true, so the long press counts as consumed.
 */
package photos;

import kotlinx.coroutines.CoroutineStart;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.BuildersKt;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.model.PokemonWallpaper;

import ads.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import app.ui3.WallpaperHelper;

import app.pokemon.views.WallpaperItem;

import app.ext.ContextExtKt;

import galretor.ui.wallpapers.PokemonWallpaperAdapter;

import photo.FlickrPhoto;

import photoshare.ShareFlickrPhotoAction;

public final class LongClickActionListener implements View.OnLongClickListener {
    /**
     * Holds a FlickrPhoto, WallpaperItem or PokemonWallpaper; the cast in onLongClick is only
     * valid because each constructor pairs its own type with its own kind.
     */
    public final Object target;
    public final Context context;
    /**
     * 0 for FlickrPhoto, 1 for WallpaperItem, 2 for PokemonWallpaper; the switch reaches 2 through
     * its default branch.
     */
    public final int kind;

    public LongClickActionListener(final Context context, final FlickrPhoto flickrPhoto) {
        kind = 0;
        this.context = context;
        target = flickrPhoto;
    }

    public LongClickActionListener(final Context context, final PokemonWallpaper pokemonWallpaper) {
        kind = 2;
        this.context = context;
        target = pokemonWallpaper;
    }

    public LongClickActionListener(final Context context, final WallpaperItem wallpaperItem) {
        kind = 1;
        this.context = context;
        target = wallpaperItem;
    }

    @Override
    public final boolean onLongClick(final View view) {
        boolean handled;
        switch (kind) {
            case 0 -> {
                final Context context = this.context;
                final FlickrPhoto flickrPhoto = (FlickrPhoto) target;
                Intrinsics.checkParameterNotNull(flickrPhoto, "$flickrPhoto");
                Intrinsics.checkExpressionNotNull(context, "context");
                // The activity is found from the context; when it is not an AppCompatActivity no
                // share starts, yet the press still returns true.
                final Activity activity = ContextExtKt.findActivity(context);
                if (activity instanceof AppCompatActivity) {
                    // Launching in the activity's lifecycle scope ties the share to that activity,
                    // so it is cancelled when the activity is destroyed; the IO dispatcher keeps
                    // the work off the main thread.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ShareFlickrPhotoAction(flickrPhoto, activity, null));
                }
                handled = true;
            }
            case 1 -> {
                final Context context = this.context;
                final WallpaperItem wallpaperItem = (WallpaperItem) target;
                final int none = WallpaperItem.INIT_MARKER;
                Intrinsics.checkParameterNotNull(wallpaperItem, "this$0");
                final WallpaperHelper helper = WallpaperHelper.INSTANCE;
                Intrinsics.checkExpressionNotNull(context, "context");
                // Shows the dialog for the wallpaper held inside the item, not for the item
                // itself.
                helper.showWallpaperConfirmDialog(context, wallpaperItem.wallpaper);
                handled = true;
            }
            default -> {
                final Context context = this.context;
                final PokemonWallpaper pokemonWallpaper = (PokemonWallpaper) target;
                final int viewType = PokemonWallpaperAdapter.WallpaperViewHolder.viewType;
                Intrinsics.checkParameterNotNull(pokemonWallpaper, "$pokemonWallpaper");
                final WallpaperHelper helper = WallpaperHelper.INSTANCE;
                Intrinsics.checkExpressionNotNull(context, "context");
                helper.showWallpaperConfirmDialog(context, pokemonWallpaper);
                handled = true;
            }
        }
        return handled;
    }
}

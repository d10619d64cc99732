/*
 * Sends a click to a stored callback according to kind. Kind 0 calls it with 1, the value the
 * wallpaper adapter uses for top-view clicks, and any other kind calls it with
 * ProductType.POKEMON_WALLPAPERS. One class thus serves both an image-click callback and a
 * purchase-change callback.
 */
package galretor.ui.wallpapers;

import android.view.View;

import app.billing.ProductType;

import com.valletec.galretor.ui.screen.pokemon.wallpapers.shared.view.PokemonWallpapersPurchaseStateOverlay;

import kotlin.jvm.functions.Function1;

import ads.internal.q7_2;

public final class WallpaperClickListener implements View.OnClickListener
{
    public final int kind;
    public final Function1 callback;

    public WallpaperClickListener(Function1 callback, int kind)
    {
        this.kind = kind;
        this.callback = callback;
    }

    @Override public final void onClick(View view)
    {
        switch (kind) {
            case 0:
                Function1 callback2 = this.callback;
                q7_2.h(callback2, "$onImageClicked");
                callback2.invoke(1);
                return;
            default:
                Function1 callback3 = this.callback;
                int i = PokemonWallpapersPurchaseStateOverlay.DEFAULT_VALUE;
                q7_2.h(callback3, "$onPurchaseChanged");
                callback3.invoke(ProductType.POKEMON_WALLPAPERS);
                return;
        }
    }
}

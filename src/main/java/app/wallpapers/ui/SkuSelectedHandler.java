/*
 * Callback from the purchase-state overlay that takes the selected ProductType and asks the view
 * model to load purchase state for it.
 */
package app.wallpapers.ui;

import app.billing.ProductType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SkuSelectedHandler extends Lambda implements Function1 {
    public final LikedPokemonWallpapersViewModel viewModel;

    public SkuSelectedHandler(LikedPokemonWallpapersViewModel likedPokemonWallpapersViewModel) {
        super(1);
        this.viewModel = likedPokemonWallpapersViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        ProductType sku = (ProductType) value;
        // A null product throws here, before the view model is touched; the check under the name
        // sku repeats the same test.
        Intrinsics.checkNotNullParameter(sku, "it");
        LikedPokemonWallpapersViewModel like = this.viewModel;
        Intrinsics.checkNotNullParameter(sku, "sku");
        like.loadPurchaseState(sku);
        return Unit.INSTANCE;
    }
}

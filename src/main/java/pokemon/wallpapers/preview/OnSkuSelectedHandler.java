/*
 * Forwards a chosen ProductType to the view model's applySku, the same entry point the rewarded-ad
 * handler uses after granting a reward. The value arrives as Object and is cast, so any other type
 * throws ClassCastException.
 */
package pokemon.wallpapers.preview;

import app.billing.ProductType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ads.internal.Intrinsics;

import kotlin.Unit;

public final class OnSkuSelectedHandler extends Lambda implements Function1 {
  public final PokemonWallpapersPreviewViewModel viewModel;

  public OnSkuSelectedHandler(PokemonWallpapersPreviewViewModel pokemonWallpapersPreviewViewModel) {
    super(1);
    this.viewModel = pokemonWallpapersPreviewViewModel;
  }

  @Override
  public Object invoke(Object value) {
    ProductType productType = (ProductType) value;
    Intrinsics.h(productType, "it");
    this.viewModel.applySku(productType);
    return Unit.INSTANCE;
  }
}

/*
 * Same forwarding as the purchase callback: the argument is cast to ProductType and passed to the
 * view model's onPurchaseStateChanged, and any other type throws ClassCastException.
 */
package app.pokemon.detail;

import kotlin.Unit;

import app.billing.ProductType;

import app.util2.LambdaBase;

import functions.Callback;

public final class SkuRestoreHandler extends LambdaBase implements Callback {
    public final PokemonDetailsFragment fragment;

    @Override
    public Object invoke(Object o) {
        ProductType sku = (ProductType) o;
        PokemonDetailsFragment fragment = this.fragment;
        fragment.getViewModel().onPurchaseStateChanged(sku);
        return Unit.INSTANCE;
    }

    public SkuRestoreHandler(PokemonDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

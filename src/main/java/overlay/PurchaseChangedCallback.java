package overlay;

import app.billing.ProductType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handed to a trial start: once the trial has started, the product type goes on to the purchase
 * state overlay's callback.
 */
public final class PurchaseChangedCallback implements Function1<ProductType, Unit> {
    private final Function1 onPurchaseChanged;

    public PurchaseChangedCallback(Function1 onPurchaseChanged) {
        this.onPurchaseChanged = onPurchaseChanged;
    }

    @Override
    public Unit invoke(ProductType productType) {
        onPurchaseChanged.invoke(productType);
        return Unit.INSTANCE;
    }
}

package purchase;

import app.billing.ProductType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The completion handed to a purchase offer's flow: passes the purchased product type on to the
 * overlay's onPurchaseChanged callback.
 */
public final class PurchaseResultHandler extends Lambda implements Function1 {
    public final Function1 onPurchaseChanged;

    public PurchaseResultHandler(Function1 onPurchaseChanged) {
        super(1);
        this.onPurchaseChanged = onPurchaseChanged;
    }

    @Override
    public Object invoke(Object value) {
        ProductType productType = (ProductType) value;
        Intrinsics.checkNotNullParameter(productType, "it");
        this.onPurchaseChanged.invoke(productType);
        return Unit.INSTANCE;
    }
}

/*
 * Callback that ignores its int, long and String arguments and passes the product type it was
 * built with to onTrialStarted through its o method.
 */
package ads;

import app.billing.ProductType;

import ads.internal.q7_2;

public final class TrialStartedListener implements zg.d_2 {

    public final mh.l_2 onTrialStarted;
    public final ProductType sku;

    public TrialStartedListener(mh.l_2 onTrialStarted, ProductType sku) {
        this.onTrialStarted = onTrialStarted;
        this.sku = sku;
    }

    @Override
    public final void a(int i, long l, String s) {
        mh.l_2 onTrialStarted = this.onTrialStarted;
        ProductType sku = this.sku;
        q7_2.h(onTrialStarted, "$onTrialStarted");
        q7_2.h(sku, "$sku");
        onTrialStarted.o(sku);
    }
}

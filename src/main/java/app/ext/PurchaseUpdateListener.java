/*
 * Bridges the billing library's PurchasesUpdatedListener callback into a suspended coroutine. When
 * purchases are updated, the stored continuation is resumed with the purchase list through
 * ResumeHelper.
 */
package app.ext;

import com.android.billingclient.api.Purchase;

import java.util.List;

import ads.internal.NullChecks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import kotlin.coroutines.Continuation;

import app.paging2.ResumeHelper;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final Continuation<List<? extends Purchase>> continuation;

    public PurchaseUpdateListener(Continuation<? super List<? extends Purchase>> continuation) {
        // The cast only narrows the generic wildcard; the same continuation object is stored.
        this.continuation = (Continuation<List<? extends Purchase>>) (Continuation) continuation;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        NullChecks.checkParameter(billingResult, "$noName_0");
        NullChecks.checkParameter(purchases, "purchases");
        // The BillingResult is not consulted, so the list is passed on whatever the response code.
        ResumeHelper.resume(this.continuation, purchases);
    }
}

package app.ext;

import com.android.billingclient.api.Purchase;

import java.util.List;

import ads.internal.NullChecks;

import billing.BillingOutcome;
import billing.PurchasesListener;

import coroutines.PendingResult;

/**
 * Bridges the purchases callback to a pending result: every update resumes it with the purchase
 * list, whatever the billing outcome.
 */
public final class PurchaseUpdateListener implements PurchasesListener {
    public final PendingResult<List<? extends Purchase>> continuation;

    public PurchaseUpdateListener(PendingResult<? super List<? extends Purchase>> continuation) {
        // The cast only changes the generic view; the same continuation object is stored.
        this.continuation = (PendingResult<List<? extends Purchase>>) (PendingResult) continuation;
    }

    @Override
    public final void onPurchasesUpdated(BillingOutcome billingResult, List<Purchase> purchases) {
        NullChecks.checkParameter(billingResult, "$noName_0");
        NullChecks.checkParameter(purchases, "purchases");
        this.continuation.resume(purchases);
    }
}

/*
 * Acknowledges the given purchases one after another, each time suspending until the billing
 * client's callback completes a deferred with its result. When the response is OK and the
 * purchase's first SKU maps to a ProductType, the billing manager's purchase listener, if one is
 * present, is called with that type.
 */
package ads

import app.billing.ProductType
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred
import logging.Logger2

suspend fun acknowledgePurchase(purchases: List<Purchase>, billingManager: BillingManager) {
    purchases.forEach { purchase ->
        val purchaseToken = purchase.purchaseToken
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        val ackPurchaseResult = CompletableDeferred<BillingResult>()
        billingManager.billingClient.acknowledgePurchase(params) { ackPurchaseResult.complete(it) }
        // Awaiting inside the loop keeps the acknowledgements strictly sequential.
        val billingResult = ackPurchaseResult.await()
        val skuType = ProductType.fromValue(purchase.skus.first(), billingManager.featureFlagsManager)
        Logger2.info("Response code for acknowledgePurchase was ${billingResult.responseCode}!")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuType != null) {
            billingManager.purchaseListener.get()?.invoke(skuType)
        }
    }
}

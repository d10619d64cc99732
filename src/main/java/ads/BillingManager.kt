package ads

import android.app.Activity
import android.content.Context
import app.billing.ProductType
import app.ext.PurchaseUpdateListener
import app.ext.launchSafely
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The app's wrapper of Play Billing: whether a product is bought, its store details, and the
 * purchase flow. A bought product is acknowledged, then [purchaseListener] gets its type.
 */
class BillingManager(
    context: Context,
    @Suppress("UNUSED_PARAMETER") remoteConfigManager: RemoteConfigManager,
    val featureFlagsManager: FeatureFlagManager,
    private val dispatcher: CoroutineDispatcher
) {
    /** Told of each product whose purchase was acknowledged: the callback of the last flow. */
    val purchaseListener = AtomicReference<((ProductType) -> Unit)?>(null)

    // The open purchase flow's listener; updates outside a flow are acknowledged directly.
    private val flowListener = AtomicReference<PurchaseUpdateListener?>(null)

    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(PurchasesUpdatedListener { result, purchases -> onPurchasesUpdated(result, purchases.orEmpty()) })
        .enablePendingPurchases()
        .build()

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>) {
        val listener = flowListener.getAndSet(null)
        if (listener != null) {
            listener.onPurchasesUpdated(result, purchases)
        } else if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            CoroutineScope(dispatcher).launchSafely { acknowledgePurchase(purchases.filter(::needsAcknowledgement), this@BillingManager) }
        }
    }

    private fun needsAcknowledgement(purchase: Purchase) =
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged

    private suspend fun connect(): Boolean =
        billingClient.isReady || suspendCancellableCoroutine { cont ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (cont.isActive) cont.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                }

                override fun onBillingServiceDisconnected() {
                    if (cont.isActive) cont.resume(false)
                }
            })
        }

    /** True only when the store lists a completed purchase of the product. */
    suspend fun isPurchased(sku: ProductType): Boolean = withContext(dispatcher) {
        connect() && suspendCancellableCoroutine<List<Purchase>> { cont ->
            billingClient.queryPurchasesAsync(sku.type ?: BillingClient.SkuType.INAPP) { result, purchases ->
                cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases else emptyList())
            }
        }.any { it.purchaseState == Purchase.PurchaseState.PURCHASED && sku.value in it.skus }
    }

    /** The store's details of the product (its price), or null when the store does not offer it. */
    suspend fun getSkuDetails(sku: ProductType): SkuDetails? = withContext(dispatcher) {
        if (!connect()) return@withContext null
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(sku.value))
            .setType(sku.type ?: BillingClient.SkuType.INAPP)
            .build()
        suspendCancellableCoroutine { cont ->
            billingClient.querySkuDetailsAsync(params) { _, details ->
                cont.resume(details?.firstOrNull { it.sku == sku.value })
            }
        }
    }

    /**
     * Opens the store's purchase flow. Bought products are acknowledged, and [onPurchaseCompleted]
     * gets the product once that succeeds; a cancelled or failed flow calls nothing.
     */
    suspend fun purchase(activity: Activity, sku: ProductType, onPurchaseCompleted: (ProductType) -> Unit) {
        val skuDetails = getSkuDetails(sku) ?: return
        purchaseListener.set(onPurchaseCompleted)
        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        // Called from the screen's lifecycle scope, so the flow starts on the main thread.
        val purchases = suspendCancellableCoroutine<List<Purchase>> { cont ->
            flowListener.set(PurchaseUpdateListener(cont))
            val result = billingClient.launchBillingFlow(activity, params)
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                flowListener.getAndSet(null)?.onPurchasesUpdated(result, emptyList())
            }
        }
        acknowledgePurchase(purchases.filter(::needsAcknowledgement), this)
    }
}

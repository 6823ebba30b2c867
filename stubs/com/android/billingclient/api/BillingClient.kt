// Stand-in for the Play Billing client, which no registry here serves: only the members this app
// calls. It connects at once, lists any SKU asked of it and holds no purchase. A billing flow is
// answered unpaid, as a cancelled flow; only a test's own call of purchase(sku) completes one.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject

fun interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected() {}
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?)
}

class BillingResult(val responseCode: Int)

class SkuDetails(val originalJson: String) {
    val sku: String = JSONObject(originalJson).getString("productId")
}

class Purchase(val originalJson: String, val signature: String) {
    val sku: String = JSONObject(originalJson).getString("productId")

    class PurchasesResult(val purchasesList: MutableList<Purchase>?)
}

class SkuDetailsParams(val skusList: List<String>, val skuType: String) {
    class Builder {
        private var skusList = listOf<String>()
        private var skuType = BillingClient.SkuType.INAPP

        fun setSkusList(skusList: List<String>) = apply { this.skusList = skusList }

        fun setType(type: String) = apply { skuType = type }

        fun build() = SkuDetailsParams(skusList, skuType)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams(val skuDetails: SkuDetails) {
    class Builder {
        private var skuDetails: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }

        fun build() = BillingFlowParams(skuDetails!!)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object SkuType {
        const val INAPP = "inapp"
    }

    class Builder {
        private var listener: PurchasesUpdatedListener? = null

        /**
         * Does nothing here, while the library's builder needs this call and throws on build
         * without it.
         */
        fun enablePendingPurchases() = this

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun build() = BillingClient(listener!!)
    }

    private val purchases = mutableListOf<Purchase>()

    /** The SKU of the last billing flow launched, for a test to read. */
    var lastBillingFlowSku: String? = null
        private set

    fun startConnection(stateListener: BillingClientStateListener) {
        stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    /**
     * Empty here, while the library's endConnection closes the connection to the billing service.
     */
    fun endConnection() {}

    fun querySkuDetailsAsync(params: SkuDetailsParams, responseListener: SkuDetailsResponseListener) {
        val details = params.skusList.map {
            SkuDetails(JSONObject().put("productId", it).put("type", params.skuType).put("title", it).toString())
        }
        responseListener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), details.toMutableList())
    }

    fun queryPurchases(skuType: String) =
        Purchase.PurchasesResult(purchases.toMutableList())

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        lastBillingFlowSku = params.skuDetails.sku
        // The listener runs inside this call, before it returns, while the library calls it later,
        // once the purchase screen closes.
        listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
        return BillingResult(BillingResponseCode.OK)
    }

    /** Completes a purchase of [sku] as if the user had paid: only a test calls this. */
    fun purchase(sku: String) {
        val json = JSONObject().put("productId", sku).put("purchaseTime", System.currentTimeMillis())
        val purchase = Purchase(json.toString(), "stand-in")
        purchases.add(purchase)
        listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase))
    }

    companion object {
        fun newBuilder(context: Context) = Builder()
    }
}

package tfe.mobilesoft.alphabet.burmese.billingrepo

import android.app.Activity
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import tfe.mobilesoft.alphabet.burmese.billingrepo.localdb.AugmentedSkuDetails
import tfe.mobilesoft.alphabet.burmese.billingrepo.localdb.LocalBillingDb
import tfe.mobilesoft.alphabet.burmese.billingrepo.localdb.PremiumCar
import tfe.mobilesoft.alphabet.burmese.utils.InAppSKUS

/**
 * Connects the billing client, lists the premium SKU, caches the user's purchases in Room and grants
 * PremiumCar from them. Room work runs on Dispatchers.IO.
 */
class BillingRepository(application: Application) : PurchasesUpdatedListener, BillingClientStateListener {
    private val localCacheBillingClient =
        Room.databaseBuilder(application, LocalBillingDb::class.java, "purchase_db").build()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val playStoreBillingClient: BillingClient =
        BillingClient.newBuilder(application).enablePendingPurchases().setListener(this).build()

    val inappSkuDetailsListLiveData = MutableLiveData<List<AugmentedSkuDetails>>()

    val premiumCarLiveData: LiveData<PremiumCar> = localCacheBillingClient.entitlementsDao().getPremiumCar()

    init {
        playStoreBillingClient.startConnection(this)
    }

    fun endDataSourceConnections() {
        playStoreBillingClient.endConnection()
        scope.cancel()
        localCacheBillingClient.close()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(InAppSKUS.PREMIUM_VERSION.skusValue))
            .setType(BillingClient.SkuType.INAPP)
            .build()
        playStoreBillingClient.querySkuDetailsAsync(params) { result, skuDetailsList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                inappSkuDetailsListLiveData.postValue(skuDetailsList.map { AugmentedSkuDetails(it.sku, it.originalJson) })
            }
        }
        processPurchases(playStoreBillingClient.queryPurchases(BillingClient.SkuType.INAPP).purchasesList.orEmpty())
    }

    override fun onBillingServiceDisconnected() {
        playStoreBillingClient.startConnection(this)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchases(purchases)
        }
    }

    fun launchBillingFlow(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        val params = BillingFlowParams.newBuilder().setSkuDetails(SkuDetails(augmentedSkuDetails.originalJson)).build()
        playStoreBillingClient.launchBillingFlow(activity, params)
    }

    /**
     * Caches [purchases], then records PremiumCar as entitled when any cached purchase is premium,
     * so a purchase made earlier still counts after a restart.
     */
    private fun processPurchases(purchases: List<Purchase>) = scope.launch {
        val purchaseDao = localCacheBillingClient.purchaseDao()
        purchaseDao.insert(*purchases.toTypedArray())
        val entitled = purchaseDao.getPurchases().any { it.data.sku == InAppSKUS.PREMIUM_VERSION.skusValue }
        localCacheBillingClient.entitlementsDao().insert(PremiumCar(entitled))
    }
}

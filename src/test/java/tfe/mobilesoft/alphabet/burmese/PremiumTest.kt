/*
 * Drives the app under Robolectric through its premium upgrade path, using the billing client
 * reached through the activity's billing view model. Each test starts the app, acts by tapping or
 * by a direct purchase on the client, and lets queued work run with AppRobot.pass or waitUntil. It
 * then checks the visible texts, ad visibility, live data and the Room purchase table. A purchase
 * completes only through the client's purchase call, because its billing flow always answers as
 * cancelled.
 */
package tfe.mobilesoft.alphabet.burmese

import android.view.View

import androidx.room.Room

import com.android.billingclient.api.Purchase

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import tfe.mobilesoft.alphabet.burmese.AppRobot.openChart
import tfe.mobilesoft.alphabet.burmese.AppRobot.tap
import tfe.mobilesoft.alphabet.burmese.AppRobot.texts
import tfe.mobilesoft.alphabet.burmese.activities.MainActivity
import tfe.mobilesoft.alphabet.burmese.billingrepo.localdb.LocalBillingDb
import tfe.mobilesoft.alphabet.burmese.utils.countClickToShowInterstitialAds

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /**
     * Shortcut to the billing client held by the view model's repository, so tests can complete a
     * purchase and read the SKU of the last billing flow.
     */
    private val MainActivity.billingClient get() = mBillingViewModel.repository.playStoreBillingClient

    private fun MainActivity.upgrade(): List<String> {
        tap("Upgrade to premium")
        AppRobot.pass()
        return texts()
    }

    @Test
    fun upgradeBeforeTheSkuListHasArrivedShowsThePurchaseIssue() {
        val activity = AppRobot.startApp()
        // With the SKU details cleared, the upgrade tap has nothing to buy, so the app is expected
        // to show its purchase issue message.
        activity.mBillingViewModel.inappSkuDetailsListLiveData.value = null
        assertTrue(activity.upgrade().contains(activity.getString(R.string.your_in_app_purchase_issue)))
    }

    @Test
    fun freeUserGetsTheBillingFlowForPremiumAndStaysFreeWhenItIsUnpaid() {
        val activity = AppRobot.startApp()
        activity.upgrade()
        assertEquals("premium", activity.billingClient.lastBillingFlowSku)
        // Lets the cancelled answer from launchBillingFlow be handled before checking that the
        // user is still not entitled.
        AppRobot.pass()
        assertFalse(activity.mBillingViewModel.premiumCarLiveData.value!!.entitled)
    }

    @Test
    fun completedPurchaseIsCachedAndRemovesTheAdsAlsoAfterARestart() {
        val activity = AppRobot.startApp()
        activity.billingClient.purchase("premium")
        AppRobot.waitUntil { activity.mBillingViewModel.premiumCarLiveData.value!!.entitled }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.adView).visibility)
        assertNull(activity.mInterstitialAd)
        assertTrue(activity.upgrade().contains(activity.getString(R.string.you_are_premium)))

        val chart = activity.openChart("Consonants")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.adView).visibility)
        // The counter is reset first, so a count still at zero after the cell click shows that a
        // premium user's clicks do not count toward an interstitial.
        countClickToShowInterstitialAds = 0
        chart.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(0, countClickToShowInterstitialAds)

        val db = Room.databaseBuilder(activity, LocalBillingDb::class.java, "purchase_db").allowMainThreadQueries().build()
        assertEquals(listOf("premium"), db.purchaseDao().getPurchases().map { it.data.sku })
        val restarted = AppRobot.startApp()
        assertTrue(restarted.mBillingViewModel.premiumCarLiveData.value!!.entitled)
        assertEquals(View.GONE, restarted.findViewById<View>(R.id.adView).visibility)
    }

    @Test
    fun deletingAPurchaseRemovesJustItsRow() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LocalBillingDb::class.java)
            .allowMainThreadQueries().build()
        val dao = db.purchaseDao()
        val json = """{"productId":"premium"}"""
        // Both rows share one JSON and differ only in signature, so the check shows that delete
        // removes only the matching row, not every row with that SKU.
        dao.insert(Purchase(json, "first"), Purchase(json, "second"))
        dao.delete(Purchase(json, "first"))
        assertEquals(listOf("second"), dao.getPurchases().map { it.data.signature })
    }
}

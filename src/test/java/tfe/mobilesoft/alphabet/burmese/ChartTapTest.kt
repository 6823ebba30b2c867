package tfe.mobilesoft.alphabet.burmese

import android.os.SystemClock

import androidx.recyclerview.widget.RecyclerView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import tfe.mobilesoft.alphabet.burmese.AppRobot.openChart
import tfe.mobilesoft.alphabet.burmese.activities.MainActivity
import tfe.mobilesoft.alphabet.burmese.utils.countClickToShowInterstitialAds
import tfe.mobilesoft.alphabet.burmese.utils.lastTimeShowInterstitial

@RunWith(RobolectricTestRunner::class)
class ChartTapTest {
    private lateinit var activity: MainActivity
    private lateinit var chart: RecyclerView

    @Before
    fun openConsonantChart() {
        // Process-wide counters: a new process starts them at zero.
        countClickToShowInterstitialAds = 0
        lastTimeShowInterstitial = 0L
        activity = AppRobot.startApp()
        chart = activity.openChart("Consonants")
    }

    private fun tapItem(position: Int) = chart.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun firstTapLoadsAndPlaysOnLoadLaterTapsPlayAtOnceAndTapsWithin400msAreIgnored() {
        val pool = shadowOf(activity.mSoundPool)
        tapItem(0)
        assertEquals(0, pool.getResourcePlaybacks(R.raw.cosonant_1).size)
        pool.notifyResourceLoaded(R.raw.cosonant_1, true)
        assertEquals(1, pool.getResourcePlaybacks(R.raw.cosonant_1).size)
        AppRobot.pass(399)
        tapItem(0)
        assertEquals(1, pool.getResourcePlaybacks(R.raw.cosonant_1).size)
        AppRobot.pass(1)
        tapItem(0)
        assertEquals(2, pool.getResourcePlaybacks(R.raw.cosonant_1).size)
    }

    @Test
    fun longPressShowsTheItemsBurmeseText() {
        chart.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        assertEquals("ခ", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun interstitialShowsAfterTenTapsAndThreeMinutesThenTheCountStartsAgain() {
        AppRobot.pass(180_000)
        repeat(9) {
            tapItem(0)
            AppRobot.pass(500)
        }
        assertEquals(0L, lastTimeShowInterstitial)
        tapItem(0)
        val shownAt = SystemClock.elapsedRealtime()
        assertEquals(shownAt, lastTimeShowInterstitial)
        assertEquals(0, countClickToShowInterstitialAds)
        assertTrue(activity.mInterstitialAd!!.isLoaded)
        repeat(10) {
            AppRobot.pass(500)
            tapItem(0)
        }
        assertEquals(10, countClickToShowInterstitialAds)
        assertEquals(shownAt, lastTimeShowInterstitial)
    }
}

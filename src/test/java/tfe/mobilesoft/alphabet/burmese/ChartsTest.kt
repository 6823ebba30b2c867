package tfe.mobilesoft.alphabet.burmese

import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import tfe.mobilesoft.alphabet.burmese.AppRobot.openChart
import tfe.mobilesoft.alphabet.burmese.AppRobot.tap

@RunWith(RobolectricTestRunner::class)
class ChartsTest {
    /** The item view that the chart's adapter binds at [position]. */
    private fun RecyclerView.item(position: Int): View {
        val holder = adapter!!.createViewHolder(this, adapter!!.getItemViewType(position))
        adapter!!.bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun View.texts(vararg ids: Int) = ids.map { findViewById<TextView>(it).text.toString() }

    @Test
    fun consonantChartShowsTheConsonantsInFiveColumnsWithTwoBlanks() {
        val chart = AppRobot.startApp().openChart("Consonants")
        assertEquals(5, (chart.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf(30, 34), (0 until chart.adapter!!.itemCount).filter { chart.adapter!!.getItemViewType(it) == 0 })
        assertEquals(35, chart.adapter!!.itemCount)
        assertEquals(listOf("က", "ka"), chart.item(0).texts(R.id.tvLetter, R.id.tvIPA))
        assertEquals(listOf("ဟ", "ha"), chart.item(31).texts(R.id.tvLetter, R.id.tvIPA))
    }

    @Test
    fun numberChartShowsEachNumberOnce() {
        val chart = AppRobot.startApp().openChart("Numbers")
        assertEquals((0..32).map { "$it" }, (0 until chart.adapter!!.itemCount).map { chart.item(it).texts(R.id.tvNumeralEn)[0] })
        assertEquals(
            listOf("21", "twenty-one", "၂၁", "နှစ်ဆယ့်တစ်", "hna-hse-tit"),
            chart.item(21).texts(R.id.tvNumeralEn, R.id.tvWrittenEn, R.id.tvNumeralBurmese, R.id.tvNumberWrittenBurmese, R.id.tvNumberBurmeseIPA)
        )
    }

    @Test
    fun timeDateChartShowsNineteenWords() {
        val chart = AppRobot.startApp().openChart("Time and date")
        assertEquals(19, chart.adapter!!.itemCount)
        assertEquals(listOf("လ", "month", "la"), chart.item(18).texts(R.id.tvTimeWrittenBurmese, R.id.tvTimeWrittenEng, R.id.tvTimeIPA))
    }

    @Test
    fun chosenFontDrawsTheChartsAndIsKeptAfterARestart() {
        val activity = AppRobot.startApp()
        activity.tap("Burmese font")
        AppRobot.pass()
        assertTrue(activity.findViewById<RadioButton>(R.id.rbFontType1).isChecked)
        activity.tap("Padauk Bold")
        activity.onBackPressed()
        AppRobot.pass()
        val letter = activity.openChart("Consonants").findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvLetter)
        assertSame(ResourcesCompat.getFont(activity.applicationContext, R.font.padauk_bold), letter.typeface)

        val restarted = AppRobot.startApp()
        restarted.tap("Burmese font")
        AppRobot.pass()
        assertTrue(restarted.findViewById<RadioButton>(R.id.rbFontType4).isChecked)
    }

    @Test
    fun bannerShowsForFreeUsersOnceLoadedAndHidesWhenLoadingFails() {
        val activity = AppRobot.startApp()
        assertEquals(View.VISIBLE, activity.findViewById<AdView>(R.id.adView).visibility)
        activity.openChart("Consonants")
        val banner = activity.findViewById<AdView>(R.id.adView)
        assertEquals(View.VISIBLE, banner.visibility)
        banner.adListener!!.onAdFailedToLoad(3)
        assertEquals(View.GONE, banner.visibility)
    }
}

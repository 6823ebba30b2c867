package tfe.mobilesoft.alphabet.burmese.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import tfe.mobilesoft.alphabet.burmese.R
import tfe.mobilesoft.alphabet.burmese.utils.DELAY_CLICK_BUTTON_PURCHASE
import tfe.mobilesoft.alphabet.burmese.utils.DELAY_CLICK_CHART

/**
 * The start screen: a way into each chart, the font setting and the premium upgrade.
 */
class HomeFragment : BaseAdsBannerFragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenToViews(
            view.findViewById(R.id.btnConsonantChart),
            view.findViewById(R.id.btnNumberChart),
            view.findViewById(R.id.btnTimeDateChart),
            view.findViewById(R.id.btnSetting),
            view.findViewById(R.id.btnUpgradePremium)
        )
    }

    override fun onClick(v: View) {
        val delay = if (v.id == R.id.btnUpgradePremium) DELAY_CLICK_BUTTON_PURCHASE else DELAY_CLICK_CHART
        if (SystemClock.elapsedRealtime() - mLastClickTime < delay) return
        mLastClickTime = SystemClock.elapsedRealtime()
        when (v.id) {
            R.id.btnConsonantChart -> openChart(ReferenceChartFragment.CONSONANT_CHART)
            R.id.btnNumberChart -> openChart(ReferenceChartFragment.NUMBER_CHART)
            R.id.btnTimeDateChart -> openChart(ReferenceChartFragment.TIME_DATE_CHART)
            R.id.btnSetting -> findNavController().navigate(R.id.settingFragment)
            R.id.btnUpgradePremium -> checkConditionOfPremiumAndLaunchPurchase()
        }
    }

    private fun openChart(chartType: Int) {
        findNavController().navigate(R.id.referenceChartFragment, bundleOf(ReferenceChartFragment.CHART_TYPE to chartType))
    }

    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if (isPremiumVersion) mAdView?.visibility = View.GONE
    }
}

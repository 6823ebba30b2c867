package tfe.mobilesoft.alphabet.burmese.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tfe.mobilesoft.alphabet.burmese.R
import tfe.mobilesoft.alphabet.burmese.adapters.ConsonantChartAdapter
import tfe.mobilesoft.alphabet.burmese.adapters.NumberChartAdapter
import tfe.mobilesoft.alphabet.burmese.adapters.TimeDateChartAdapter
import tfe.mobilesoft.alphabet.burmese.interfaces.IAdapterListener
import tfe.mobilesoft.alphabet.burmese.viewmodels.ReferenceViewModel

/**
 * Shows the chart that the CHART_TYPE argument names, once ReferenceViewModel has loaded it.
 */
class ReferenceChartFragment : BaseAdsBannerFragment(), IAdapterListener {

    private val mReferenceViewModel: ReferenceViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_reference_chart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvChart: RecyclerView = view.findViewById(R.id.rvChart)
        mReferenceViewModel.mInitDataDone.observe(viewLifecycleOwner) {
            val chartType = requireArguments().getInt(CHART_TYPE)
            rvChart.layoutManager =
                if (chartType == CONSONANT_CHART) GridLayoutManager(context, 5) else LinearLayoutManager(context)
            rvChart.adapter = when (chartType) {
                CONSONANT_CHART -> ConsonantChartAdapter(mReferenceViewModel.mListsConsonant, this)
                NUMBER_CHART -> NumberChartAdapter(mReferenceViewModel.mListsNumber, this)
                else -> TimeDateChartAdapter(mReferenceViewModel.mListsTimeDate, this)
            }
        }
    }

    /**
     * Premium users only hear the sound; free users' taps also count towards an interstitial.
     */
    override fun onClickItemListener(resIdSound: Int) {
        if (isPremiumVersion()) {
            mMainViewModel.mPlaySoundLiveData.value = resIdSound
        } else {
            mMainViewModel.mPlaySoundAndDisplayInterstitialLiveData.value = resIdSound
        }
    }

    override fun onLongClickItemListener(idStringRes: Int) {
        mMainViewModel.mToastShortLiveData.value = idStringRes
    }

    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if (isPremiumVersion) mAdView?.visibility = View.GONE
    }

    companion object {
        const val CHART_TYPE = "chartType"
        const val CONSONANT_CHART = 0
        const val NUMBER_CHART = 1
        const val TIME_DATE_CHART = 2
    }
}

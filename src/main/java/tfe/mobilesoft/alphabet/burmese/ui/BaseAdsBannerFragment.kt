/*
 * Hosts an AdMob banner for subclasses and shows or hides it according to the premium entitlement
 * held in the shared billing view model. Once the view exists, the banner is found in the layout.
 * For entitled users it is hidden at once; otherwise a listener is attached and an ad is
 * requested. The listener settles visibility when an ad loads or fails, the entitlement observer
 * forwards changes to the subclass hook, and the lifecycle overrides pass pause, resume and
 * destroy on to the banner.
 */
package tfe.mobilesoft.alphabet.burmese.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import tfe.mobilesoft.alphabet.burmese.R
import tfe.mobilesoft.alphabet.burmese.utils.Logger

private const val TAG = "BaseAdsBannerFrag"

abstract class BaseAdsBannerFragment : BaseAdsFragment() {

    /**
     * Stays null until onViewCreated finds R.id.adView; every use is a safe call, so a layout
     * without that view turns all banner calls into no-ops.
     */
    protected var mAdView: AdView? = null

    /*for ads*/
    private fun initBannerAds() {
        // The listener is attached before loadAd so that the result callbacks of this request
        // reach it.
        mAdView?.adListener = object : AdListener() {
            override fun onAdClosed() {
                Logger.d(TAG, "banner onAdClosed")
                super.onAdClosed()
            }

            // A failed load hides the banner, so no empty ad slot stays on screen.
            override fun onAdFailedToLoad(errorCode: Int) {
                Logger.d(TAG, "banner onAdFailedToLoad")
                mAdView?.let {
                    if (it.visibility != View.GONE)
                        it.visibility = View.GONE
                }
            }

            override fun onAdLeftApplication() {
                Logger.d(TAG, "banner onAdLeftApplication")
                super.onAdLeftApplication()
            }

            override fun onAdLoaded() {
                Logger.d(TAG, "banner onAdLoaded")
                // Entitlement is read again here because it may have arrived after the request
                // started: entitled hides the banner, not entitled shows it, and a still-null
                // value falls to the branch below, which also shows it.
                mBillingViewModel.premiumCarLiveData.value?.let { premiumCar ->
                    if (premiumCar.entitled) {
                        mAdView?.let {
                            // premium users don't see the banner
                            if (it.visibility != View.GONE) {
                                it.visibility = View.GONE
                            }
                        }
                        Logger.d(TAG, "banner onAdLoaded -> View.GONE")
                    } else {
                        mAdView?.let {
                            //if premium is NOT purchased by this user
                            if (it.visibility != View.VISIBLE) {
                                it.visibility = View.VISIBLE
                            }
                        }
                    }
                } ?: mAdView?.run {
                    if (this.visibility != View.VISIBLE) {
                        this.visibility = View.VISIBLE
                    }
                }
            }

            override fun onAdOpened() {
                Logger.d(TAG, "banner onAdOpened")
                super.onAdOpened()
            }

        }
        val adRequest = AdRequest.Builder().build()
        mAdView?.loadAd(adRequest)
    }

    /**
     * Entitled means hide the banner without any request; false or still-unknown entitlement means
     * load an ad.
     */
    protected fun checkPremiumVersionAndInitBannerAds() {
        val premiumCar = mBillingViewModel.premiumCarLiveData.value
        if (premiumCar != null) {
            if (premiumCar.entitled) {
                mAdView?.apply {
                    if (visibility != View.GONE) {
                        visibility = View.GONE
                    }
                }
            } else {
                initBannerAds()
            }
        } else {
            initBannerAds()
        }
    }

    /**
     * Takes the banner from the layout, loads it, and updates the UI when premium state arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the check below; with mAdView still null, no listener would be set
        // and no ad loaded.
        mAdView = view.findViewById(R.id.adView)
        checkPremiumVersionAndInitBannerAds()
        // Bound to viewLifecycleOwner, so updates stop with the view; null values are skipped, and
        // banner visibility is left to the subclass hook.
        mBillingViewModel.premiumCarLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { updateUIForPremiumVersion(it.entitled) }
        })
    }

    /**
     * AdMob ads methods
     */
    override fun onPause() {
        // The banner is paused before the fragment pauses and resumed after it resumes, so it only
        // runs while the fragment is resumed.
        mAdView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAdView?.resume()
    }

    override fun onDestroy() {
        mAdView?.destroy()
        super.onDestroy()
    }

}

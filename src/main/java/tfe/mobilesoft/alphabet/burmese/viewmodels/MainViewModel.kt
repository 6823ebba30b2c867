/*
 * A view model holding one-shot event fields that the UI observes to play sounds, show an upgrade
 * dialog, snackbars, toasts and interstitial ads. An ad request goes through
 * doDisplayInterstitialAds, which stores the ad type before firing mShowInterstitialAd.
 */
package tfe.mobilesoft.alphabet.burmese.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import tfe.mobilesoft.alphabet.burmese.ui.SingleLiveEvent
import tfe.mobilesoft.alphabet.burmese.utils.InterstitialAds
import tfe.mobilesoft.alphabet.burmese.utils.SessionManager

private const val TAG = "MainViewModel"

class MainViewModel(application: Application) : AndroidViewModel(application) {

    val mSessionManager = SessionManager(application)

    /*******************************
     * SingleLiveEvent
     */

    /* Play sound for reference
     */
    var mPlaySoundLiveData: SingleLiveEvent<Int> = SingleLiveEvent()
    var mPlaySoundAndDisplayInterstitialLiveData: SingleLiveEvent<Int> = SingleLiveEvent()
    var mShowYesNoUpgradeToProDialogFragment: SingleLiveEvent<Unit> = SingleLiveEvent()

    /*
     *  Display SnackBar
     */
    var mSnackBarShortLiveData: SingleLiveEvent<Int> = SingleLiveEvent()
    var mSnackBarLongLiveData: SingleLiveEvent<Int> = SingleLiveEvent()

    /*
    * Display Toast
    */
    var mToastShortLiveData: SingleLiveEvent<Any> = SingleLiveEvent()
    /*
   * Display AD
   */
    var mShowInterstitialAd: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * Stays CLICK_REFERENCE_CHART until doDisplayInterstitialAds replaces it; observers of
     * mShowInterstitialAd read it to learn which ad was asked for.
     */
    var mTypeInterstitialAd: InterstitialAds = InterstitialAds.CLICK_REFERENCE_CHART

    /*****************************
     *  init
     */

    init {
        viewModelScope.launch {

        }
    }


    /**
     *
     * Display Interstitial Ads
     * **/

    fun doDisplayInterstitialAds(enum: InterstitialAds) {
        // Assigned before call() so the new type is already in place when observers react to the
        // event.
        mTypeInterstitialAd = enum
        mShowInterstitialAd.call()
    }


}

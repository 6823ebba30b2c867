/*
 * Hosts the navigation graph and turns events from the main view model into sound playback,
 * snackbars, toasts and interstitial ad display. onCreate sets up the sound pool, then the billing
 * observers, then the main observers. Both sound paths share one tap throttle. A sound that is not
 * yet in mSoundPoolMap is loaded first, and onLoadComplete plays it once the load succeeds. A
 * premium entitlement drops the interstitial ad. Otherwise, showing an ad is gated by a click
 * counter and a minimum interval, both kept as top-level values in the utils package.
 */
package tfe.mobilesoft.alphabet.burmese.activities

import android.annotation.SuppressLint
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.navigation.findNavController

import com.google.android.material.snackbar.Snackbar

import tfe.mobilesoft.alphabet.burmese.R
import tfe.mobilesoft.alphabet.burmese.utils.DELAY_CLICK_CHART
import tfe.mobilesoft.alphabet.burmese.utils.INTERSTITIAL_INTERVAL
import tfe.mobilesoft.alphabet.burmese.utils.InterstitialAds
import tfe.mobilesoft.alphabet.burmese.utils.LIMIT_CLICK_SHOW_INTERSTITIAL
import tfe.mobilesoft.alphabet.burmese.utils.Logger
import tfe.mobilesoft.alphabet.burmese.utils.countClickToShowInterstitialAds
import tfe.mobilesoft.alphabet.burmese.utils.lastTimeShowInterstitial

private const val TAG = "MainAtv"

/**
 * Implements OnLoadCompleteListener so that a sound requested before it was loaded still plays as
 * soon as its load finishes.
 */
class MainActivity : BaseHasSoundActivity(), SoundPool.OnLoadCompleteListener {
    @SuppressLint("ObsoleteSdkInt")
    private fun initSoundPool() {
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC
        // AudioAttributes is supported since Lollipop, so both sound systems are handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            createSoundPoolWithBuilder()
        } else {
            createSoundPoolWithConstructor()
        }
        // When Sound Pool load complete.
        mSoundPool.setOnLoadCompleteListener(this)
    }

    /**
     * A sound already in mSoundPoolMap plays at once. On its first request the sound is only
     * loaded here, and onLoadComplete plays it, so the first tap waits for the load.
     */
    private fun onPlaySound(resIdSound: Int) {
        // Taps within DELAY_CLICK_CHART ms of the last accepted tap are ignored. This clock is
        // shared with onPlaySoundAndDisplayInterstitial, so the two paths also throttle each other.
        if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_CHART) return
        // Only accepted taps move the timestamp. With taps at t, t+D/2 and t+D, where D is
        // DELAY_CLICK_CHART, the second tap is dropped and the third is accepted because it is
        // measured from t.
        mLastClickTime = SystemClock.elapsedRealtime()
        if (mSoundPoolMap.containsKey(resIdSound)) {
            mSoundPoolMap[resIdSound]?.let {
                mSoundPool.play(it, volumeSystem, volumeSystem, 1, 0, 1f)
            }
        } else {
            // Stores the sample id that load returns before loading has finished, so later taps
            // take the play branch above.
            mSoundPoolMap[resIdSound] = mSoundPool.load(this, resIdSound, 1)
        }
    }

    /**
     * Does the same as onPlaySound and then requests an interstitial. A throttled tap returns
     * early, so it neither plays a sound nor counts toward an ad.
     */
    private fun onPlaySoundAndDisplayInterstitial(resIdSound: Int) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_CHART) return
        mLastClickTime = SystemClock.elapsedRealtime()
        if (mSoundPoolMap.containsKey(resIdSound)) {
            mSoundPoolMap[resIdSound]?.let {
                mSoundPool.play(it, volumeSystem, volumeSystem, 1, 0, 1f)
            }
        } else {
            mSoundPoolMap[resIdSound] = mSoundPool.load(this, resIdSound, 1)
        }
        // Requested whether the sound was played or only started loading.
        mMainViewModel.doDisplayInterstitialAds(InterstitialAds.CLICK_REFERENCE_CHART)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Must come after setContentView, because the nav host fragment only exists once the
        // layout is inflated.
        mNavControllerParent = findNavController(R.id.nav_host_fragment)
        // Runs before the observers are registered, because their callbacks use mSoundPool.
        initSoundPool()

        // Once the user is entitled, the ad listener is detached and the ad reference is cleared.
        // The null-safe calls in the mShowInterstitialAd observer then do nothing.
        mBillingViewModel.premiumCarLiveData.observe(this, Observer {
            Logger.d("TAG:$TAG", "mBillingViewModel.premiumCarLiveData.observer")
            it?.let {
                if (it.entitled) {
                    mInterstitialAd?.adListener = null
                    mInterstitialAd = null
                }
            }
        })

        checkPremiumVersionAndInitInterstitialAd()

        mBillingViewModel.inappSkuDetailsListLiveData.observe(this, Observer {

        })
        /**
         * MAIN OBSERVERS.*/
        mMainViewModel.apply {

            //Observer for Sound Pool.
            mPlaySoundLiveData.observe(this@MainActivity, Observer {
                Logger.d("TAG:$TAG", "mMainViewModel.mPlaySoundLiveData.observe")
                onPlaySound(it)
            })

            //Observer for Sound Pool.
            mPlaySoundAndDisplayInterstitialLiveData.observe(this@MainActivity, Observer {
                onPlaySoundAndDisplayInterstitial(it)
            })
            //mSnackBarLongLiveData.
            mSnackBarLongLiveData.observe(this@MainActivity, Observer {
                Logger.d("TAG:$TAG", "mMainViewModel.mSnackBarLongLiveData.observe")
                // The root RelativeLayout is looked up on each event and used as the anchor view
                // for the snackbar.
                val activityMain: RelativeLayout = findViewById(R.id.activityMain)
                Snackbar.make(activityMain, it, Snackbar.LENGTH_LONG).show()
            })

            //mSnackBarShortLiveData
            mSnackBarShortLiveData.observe(this@MainActivity, Observer {
                Logger.d("TAG:$TAG", "mMainViewModel.mSnackBarShortLiveData.observe")
                val activityMain: RelativeLayout = findViewById(R.id.activityMain)
                Snackbar.make(activityMain, it, Snackbar.LENGTH_SHORT).show()
            })

            //mToastShortLiveData
            mToastShortLiveData.observe(this@MainActivity, Observer {
                Logger.d("TAG:$TAG", "mMainViewModel.mToastShortLiveData.observe")
                // The message may be a literal String or a string resource Int. A value of any
                // other type shows nothing.
                when (it) {
                    is String -> Toast.makeText(this@MainActivity, it, Toast.LENGTH_SHORT).show()
                    is Int -> Toast.makeText(this@MainActivity, it, Toast.LENGTH_SHORT).show()
                }
            })

            // mShowInterstitialAd
            mShowInterstitialAd.observe(this@MainActivity, Observer {
                val timeNow = SystemClock.elapsedRealtime()
                // Only reference-chart clicks are handled. Any other ad type is ignored and does
                // not advance the counter.
                when (mTypeInterstitialAd) {
                    InterstitialAds.CLICK_REFERENCE_CHART -> {
                        // The counter grows on every reference-chart click. An ad needs at least
                        // LIMIT_CLICK_SHOW_INTERSTITIAL clicks and INTERSTITIAL_INTERVAL ms since
                        // the last show.
                        countClickToShowInterstitialAds++
                        if (countClickToShowInterstitialAds >= LIMIT_CLICK_SHOW_INTERSTITIAL && timeNow - lastTimeShowInterstitial >= INTERSTITIAL_INTERVAL) {
                            // In this observer, neither the counter nor lastTimeShowInterstitial
                            // changes when an ad is shown or skipped. So once both thresholds are
                            // met, each later click tries again, and an ad only shows if one is
                            // loaded.
                            if (mInterstitialAd?.isLoaded == true) {
                                mInterstitialAd?.show()
                            }
                        }
                    }
                    else -> {}
                }
            })
        }
    }

    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        // In SoundPool a status of 0 means the load succeeded. The freshly loaded sample is played
        // at once, which completes the first-tap path started in onPlaySound.
        if (status == 0) {
            mSoundPool.play(sampleId, volumeSystem, volumeSystem, 1, 0, 1f)
        }
    }
}

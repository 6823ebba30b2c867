// Stand-in for Google Mobile Ads, which no registry here serves: only the members this app calls.
// Ads "load" at once with no network, a banner is a plain bar with the word "Ad", and a shown
// interstitial opens and closes at once.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

open class AdListener {
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(errorCode: Int) {}
    open fun onAdLeftApplication() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    var adListener: AdListener? = null

    init {
        text = "Ad"
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        setBackgroundColor(Color.rgb(255, 193, 7))
    }

    fun loadAd(request: AdRequest) {
        adListener?.onAdLoaded()
    }

    /**
     * Pause, resume and destroy do nothing here, while the library's AdView pauses, resumes or
     * releases its ad.
     */
    fun pause() {}

    fun resume() {}

    fun destroy() {}
}

class InterstitialAd(context: Context) {
    var adListener: AdListener? = null

    var isLoaded = false
        private set

    fun loadAd(request: AdRequest) {
        isLoaded = true
        adListener?.onAdLoaded()
    }

    fun show() {
        if (!isLoaded) return
        isLoaded = false
        adListener?.onAdOpened()
        adListener?.onAdClosed()
    }
}

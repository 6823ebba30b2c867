/*
 * A view model that reads the saved font type from SessionManager once, at creation, and exposes
 * it through mFontTypeLiveData.
 */
package tfe.mobilesoft.alphabet.burmese.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import tfe.mobilesoft.alphabet.burmese.utils.SessionManager

class SettingViewModel(application: Application) : AndroidViewModel(application) {

    val mSessionManager = SessionManager(application)

    val mFontTypeLiveData = MutableLiveData<Int>()


    /*****************************
     *  init
     */

    init {

        // Using value rather than postValue sets it at once, before any observer attaches, but
        // only works on the main thread.
        mFontTypeLiveData.value = mSessionManager.isFontType()
    }
}

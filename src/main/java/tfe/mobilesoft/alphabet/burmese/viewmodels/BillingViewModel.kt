package tfe.mobilesoft.alphabet.burmese.viewmodels

import android.app.Activity
import android.app.Application

import androidx.lifecycle.AndroidViewModel

import tfe.mobilesoft.alphabet.burmese.billingrepo.BillingRepository
import tfe.mobilesoft.alphabet.burmese.billingrepo.localdb.AugmentedSkuDetails

class BillingViewModel(application: Application) : AndroidViewModel(application) {

    val repository = BillingRepository(application)

    val premiumCarLiveData = repository.premiumCarLiveData

    val inappSkuDetailsListLiveData = repository.inappSkuDetailsListLiveData

    fun makePurchase(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        repository.launchBillingFlow(activity, augmentedSkuDetails)
    }

    override fun onCleared() {
        super.onCleared()
        repository.endDataSourceConnections()
    }
}

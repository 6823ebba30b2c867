/*
 * Gives fragments the activity-scoped main and billing view models and the premium purchase entry
 * point. The launch method checks the cached entitlement. Entitled users get a message; otherwise
 * the premium SKU is found in the cached SKU list and passed to the billing view model's purchase
 * flow. A missing list or any thrown exception ends in the purchase-issue snackbar, posted through
 * the main view model.
 */
package tfe.mobilesoft.alphabet.burmese.ui

import androidx.fragment.app.activityViewModels
import tfe.mobilesoft.alphabet.burmese.R
import tfe.mobilesoft.alphabet.burmese.billingrepo.localdb.AugmentedSkuDetails
import tfe.mobilesoft.alphabet.burmese.utils.InAppSKUS
import tfe.mobilesoft.alphabet.burmese.viewmodels.BillingViewModel
import tfe.mobilesoft.alphabet.burmese.viewmodels.MainViewModel

private const val TAG = "BaseAdsBannerFrag"

abstract class BaseAdsFragment : BaseFragment() {

    /**
     * activityViewModels shares one instance with the host activity and its other fragments, so
     * all of them see the same entitlement and snackbar state.
     */
    protected val mMainViewModel: MainViewModel by activityViewModels()

    protected val mBillingViewModel: BillingViewModel by activityViewModels()

    private fun onPurchasePremium(augmentedSkuDetails: AugmentedSkuDetails) {
        try {
            mBillingViewModel.apply {
                makePurchase(
                    activity = requireActivity(),
                    augmentedSkuDetails = augmentedSkuDetails
                )
            }
        } catch (ex: Exception) {
            // An exception from makePurchase becomes a snackbar message instead of escaping to the
            // caller.
            mMainViewModel.mSnackBarShortLiveData.value = R.string.your_in_app_purchase_issue
        }

    }

    /**
     * Entitled gives you_are_premium; not entitled or unknown starts the purchase when the SKU
     * list is cached, otherwise shows the issue message.
     */
    protected fun checkConditionOfPremiumAndLaunchPurchase() {
        try {
            mBillingViewModel.premiumCarLiveData.value?.let {
                if (it.entitled) {
                    mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_premium
                } else {
                    // user has not purchased yet
                    // so going ahead with purchase flow
                    mBillingViewModel.inappSkuDetailsListLiveData.value?.let { skuList ->
                        onPurchasePremium(skuList.find { it.sku == InAppSKUS.PREMIUM_VERSION.skusValue }!!)
                    } ?: kotlin.run {
                        mMainViewModel.mSnackBarShortLiveData.value =
                            R.string.your_in_app_purchase_issue
                    }
                }
            } ?: mBillingViewModel.inappSkuDetailsListLiveData.value?.let { skuList ->
                onPurchasePremium(skuList.find { it.sku == InAppSKUS.PREMIUM_VERSION.skusValue }!!)
            } ?: kotlin.run {
                mMainViewModel.mSnackBarShortLiveData.value = R.string.your_in_app_purchase_issue
            }
        } catch (ex: Exception) {
            // Also catches the exception thrown when the list lacks the premium SKU and find
            // returns null for the !! operator.
            mMainViewModel.mSnackBarShortLiveData.value = R.string.your_in_app_purchase_issue
        }
    }

    /**
     * A missing entitlement value counts as not premium.
     */
    protected fun isPremiumVersion(): Boolean {
        return mBillingViewModel.premiumCarLiveData.value?.let {
            it.entitled
        } ?: false
    }

    /**
     * Called by the banner subclass's observer with each non-null entitlement value.
     */
    protected abstract fun updateUIForPremiumVersion(isPremiumVersion: Boolean)
}

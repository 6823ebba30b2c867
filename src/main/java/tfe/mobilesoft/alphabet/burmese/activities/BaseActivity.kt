package tfe.mobilesoft.alphabet.burmese.activities

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

import tfe.mobilesoft.alphabet.burmese.viewmodels.BillingViewModel
import tfe.mobilesoft.alphabet.burmese.viewmodels.MainViewModel

/**
 * The activity-scoped view models here are the ones that fragments get with activityViewModels().
 */
open class BaseActivity : AppCompatActivity() {

    val mMainViewModel: MainViewModel by viewModels()

    val mBillingViewModel: BillingViewModel by viewModels()

    lateinit var mNavControllerParent: NavController

    var mLastClickTime = 0L
}

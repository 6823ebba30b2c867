/*
 * Base for the app's fragments, with helpers that attach one click listener to several views or
 * clear them, plus fields for click timing and double-back state.
 */
package tfe.mobilesoft.alphabet.burmese.ui

import android.view.View
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    protected var mLastClickTime = 0L

    protected var mDoubleBackToExitPressedOnce = false

    protected fun View.OnClickListener.listenToViews(vararg views: View) {
        views.forEach {
            it.setOnClickListener(this)
        }
    }

    protected fun removeListenToViews(vararg views: View) {
        views.forEach {
            it.setOnClickListener(null)
        }
    }
}

/*
 * Wraps Log.d behind a constant flag, so d prints nothing while IS_DEBUG_MODE is false.
 */
package tfe.mobilesoft.alphabet.burmese.utils

import android.util.Log

object Logger {
    /**
     * Debug logging is switched off.
     */
    private const val IS_DEBUG_MODE: Boolean = false

    fun d(TAG: String, msg: String) {
        if (IS_DEBUG_MODE) {
            Log.d(TAG, ">>>>> $msg <<<<<")
        }
    }
}

/*
 * Starts the app under Robolectric and checks that navigation lands on the home fragment, with an
 * entry for each section and the upgrade button on screen.
 */
package tfe.mobilesoft.alphabet.burmese

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import tfe.mobilesoft.alphabet.burmese.AppRobot.texts

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startShowsHomeWithAWayIntoEachJob() {
        val activity = AppRobot.startApp()
        assertEquals(R.id.homeFragment, activity.mNavControllerParent.currentDestination?.id)
        assertTrue(activity.texts().containsAll(listOf("Consonants", "Numbers", "Time and date", "Burmese font", "Upgrade to premium")))
    }
}

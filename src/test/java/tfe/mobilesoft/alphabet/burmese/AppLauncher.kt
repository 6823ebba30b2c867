package tfe.mobilesoft.alphabet.burmese

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

import tfe.mobilesoft.alphabet.burmese.AppRobot.openChart
import tfe.mobilesoft.alphabet.burmese.AppRobot.tap
import tfe.mobilesoft.alphabet.burmese.AppRobot.texts

/**
 * Not a test (mvn test skips it): starts the app under Robolectric and prints what the screen shows.
 * -Dtaps="Consonants,long:က" first taps, or long-presses, the views showing those texts.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        val activity = AppRobot.startApp()
        System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach {
            when {
                it.startsWith("long:") -> activity.tap(it.removePrefix("long:"), long = true)
                it in listOf("Consonants", "Numbers", "Time and date") -> activity.openChart(it)
                else -> activity.tap(it)
            }
            AppRobot.pass()
        }
        println("== Screen ==")
        activity.texts().forEach { println(it) }
        ShadowToast.getTextOfLatestToast()?.let { println("== Toast ==\n$it") }
    }
}

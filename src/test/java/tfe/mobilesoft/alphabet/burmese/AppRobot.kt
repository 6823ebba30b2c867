package tfe.mobilesoft.alphabet.burmese

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import java.time.Duration

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

import tfe.mobilesoft.alphabet.burmese.activities.MainActivity

/**
 * Drives the app under Robolectric as a user would; shared by the tests and AppLauncher.
 */
object AppRobot {
    /** Starts MainActivity and waits until the premium state has been read from the database. */
    fun startApp(): MainActivity {
        // lifecycle 2.3 keeps the first Application in a static factory; each test has a new one.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.mBillingViewModel.premiumCarLiveData.value != null }
        pass()
        return activity
    }

    /** Lets [millis] of the app's time pass, running what falls due on the main thread. */
    fun pass(millis: Long = 1000) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Runs the main thread until [condition] holds, while background threads (Room, IO) work. */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
            shadowOf(getMainLooper()).idle()
        }
    }

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is CompoundButton -> listOf((if (view.isChecked) "(x) " else "( ) ") + view.text)
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun MainActivity.texts() = visibleTexts(window.decorView)

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps, or long-presses, the view that shows [text] (or its clickable parent). */
    fun MainActivity.tap(text: String, long: Boolean = false) {
        val view = find(window.decorView, text) ?: error("nothing on screen shows $text")
        val target = generateSequence(view) { it.parent as? View }.first { it.isClickable }
        if (long) target.performLongClick() else target.performClick()
    }

    /** Taps a home button and waits until its chart is shown. */
    fun MainActivity.openChart(button: String): RecyclerView {
        tap(button)
        pass()
        val chart = findViewById<RecyclerView>(R.id.rvChart)
        waitUntil { chart.adapter != null }
        pass()
        return chart
    }
}

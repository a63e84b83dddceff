package launcher

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.waitUntil

/**
 * The README's start command (not one of the tests: its name keeps it out of `mvn test`). Starts
 * the backend's stand-in, opens the app's launcher activity as a tap on its icon would, and prints
 * what each screen it reaches shows; it answers the first-launch agreement with "Agree" and goes on
 * until the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule val standIn = StandIn()

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        println("Backend stand-in: ${standIn.server.url}")
        var intent = launch.setClassName(app, launcher).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            waitUntil { true }
            print("Screen ${screen.simpleName}", activity.window.decorView)
            if (screen.simpleName == "MainV2Activity") return
            var next: Intent? = null
            waitUntil(20_000) {
                (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                    ?.filterIsInstance<DialogFragment>()?.firstOrNull { it.view != null && it !in answered }
                    ?.let { dialog -> answer(dialog) }
                next = shadowOf(app).nextStartedActivity
                next != null
            }
            intent = next!!
        }
    }

    /** Prints a dialog and taps its "Agree" button, as a user accepting the agreement would. */
    private fun answer(dialog: DialogFragment) {
        print("Dialog", dialog.requireView())
        val agree = dialog.requireView().findAll().filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Agree" }
        println(if (agree != null) "  -> tap \"Agree\"" else "  -> (no answer)")
        answered += dialog
        agree?.performClick()
    }

    private val answered = mutableSetOf<DialogFragment>()

    private fun View.findAll(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findAll() } } ?: emptyList())

    private fun print(title: String, root: View) {
        println("== $title ==")
        root.findAll().filter { it.isShown }.forEach { view ->
            when {
                view is EditText -> println("  [${view.hint ?: ""}] ${view.text}")
                view is TextView && view.text.isNotEmpty() -> println("  ${view.text}")
                view is ImageView && view.contentDescription != null -> println("  (${view.contentDescription})")
            }
        }
    }
}

package testing

import android.os.Looper
import com.evsavex.gpt.base.APP
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Runs the backend's stand-in for one test and points the app's server setting at it. */
class StandIn : ExternalResource() {
    val server = StandInServer()

    override fun before() {
        server.start()
        System.setProperty("gpt.server", server.url)
    }

    override fun after() {
        // The app's chat database outlives the test's application: each test starts without history.
        APP.messageDao.deleteAllMessage()
        System.clearProperty("gpt.server")
        server.shutdown()
    }
}

/** Runs the main looper until [condition] holds, while the app's background work goes on. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("not reached in ${timeoutMs}ms")
        Thread.sleep(20)
    }
}

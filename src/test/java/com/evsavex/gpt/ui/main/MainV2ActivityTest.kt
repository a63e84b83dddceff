/*
 * Robolectric tests of the main screen, run against the server of the StandIn rule. Each test
 * stores a logged-in account with loginAs, opens MainV2Activity, and checks one of these: tab
 * switching, the two-press back exit, the failure dialog for a refused account, or the update
 * dialog with its APK download. The @After hook destroys every screen that openMain built. The
 * update tests depend on updateDialog, which steps the paused main looper until a fragment tagged
 * "update" is attached.
 */
package com.evsavex.gpt.ui.main

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.avatar.UpdateDialogFragment
import com.evsavex.gpt.R
import com.evsavex.gpt.ui.main.activity.MainV2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.publishUpdate
import testing.StandIn
import testing.waitUntil
import java.io.File
import java.security.Permission
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainV2ActivityTest {
    @get:Rule val standIn = StandIn()

    @After fun closeScreens() = closeMain()

    /**
     * Always logs in the same plain account. Tests that need a refused account set up the login
     * themselves and call openMain directly.
     */
    private fun open(): MainV2Activity {
        standIn.server.loginAs("ann@example.com")
        return openMain()
    }

    /** Lets the update check's 1.5 s delay pass and returns the dialog it shows, if any. */
    private fun updateDialog(activity: MainV2Activity): Fragment? {
        // The limit is wall-clock time, not looper time, so the loop also sleeps between steps.
        // This gives work on other threads a chance to finish. Three seconds is twice the 1.5 s
        // delay.
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            // idleFor moves the main looper's clock forward 100 ms and runs whatever falls due, so
            // the 1.5 s delay passes after about 15 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.supportFragmentManager.findFragmentByTag("update")?.let { return it }
            Thread.sleep(20)
        }
        // Null means no dialog appeared within the limit; forcedUpdateHasNoCloseAndNoUrlNoDialog
        // expects exactly this.
        return null
    }

    @Test
    fun tabsSwitchAndBackTwiceExits() {
        val activity = open()
        activity.findViewById<View>(R.id.ll_main_mine).performClick()
        // The mine tab is page 3 of the pager and the chat tab is page 1.
        assertEquals(3, activity.binding.viewPager.currentItem)
        assertTrue(activity.binding.tvMe.isSelected && !activity.binding.tvMain.isSelected)
        activity.findViewById<View>(R.id.ll_main_chat).performClick()
        assertEquals(1, activity.binding.viewPager.currentItem)
        assertTrue(activity.binding.tvChat.isSelected && !activity.binding.tvMe.isSelected)

        // The first back press only shows the "again to exit" toast and leaves the activity
        // running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(activity.getString(R.string.home_tips_again_exit), latestToast())
        assertTrue(!activity.isFinishing)
        // The second press exits the app: its activities finish, then System.exit, stopped here.
        System.setSecurityManager(object : SecurityManager() {
            // Throwing from checkExit turns System.exit into a SecurityException that leaves
            // onKeyDown, so the test JVM keeps running.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
            // Every other permission check is allowed, so installing this manager and ordinary
            // work are not blocked. Only exit is refused.
            override fun checkPermission(perm: Permission) {}
        })
        try {
            assertThrows(SecurityException::class.java) {
                activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            }
        } finally {
            // The reset sits in finally so that a failed assertion leaves no manager in place for
            // later tests.
            System.setSecurityManager(null)
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startLoadsTheUserAndARefusedAccountGetsTheFailureDialog() {
        // The refusal is set on the server's account before the screen opens, so the screen's
        // first user load meets it.
        standIn.server.loginAs("ann@example.com").refused = true
        val activity = openMain()
        // This wait for a fragment tagged "failure" is the test's only check.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("failure") != null }
    }

    @Test
    fun updateDownloadsTheApkAndOffersTheInstall() {
        // The APK is 200 KiB (204800 bytes), which the later length check compares against.
        standIn.server.publishUpdate("1.1", apkSize = 200 * 1024)
        val activity = open()
        // The cast fails the test when updateDialog returns null.
        val dialog = updateDialog(activity) as UpdateDialogFragment
        // A normal update shows the close icon; the forced update in the next test hides it.
        assertEquals(View.VISIBLE, dialog.binding.closeIcon.visibility)
        assertEquals("Version 1.1 is out", dialog.binding.titleView.text.toString())

        dialog.binding.updateView.performClick()
        assertEquals(View.VISIBLE, dialog.binding.progressGroup.visibility)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var install: Intent? = null
        // Each call to nextStartedActivity removes one intent. The `?: install` keeps an install
        // intent once it has been seen, while later polls skip other intents.
        waitUntil { install = app.nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } ?: install; install != null }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals(100, dialog.binding.progressBar.progress)
        // The APK is written under the Pictures external files dir, in Download/<app name>.apk.
        val apk = File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "Download/" +
            activity.getString(R.string.app_name) + ".apk")
        assertEquals(200 * 1024L, apk.length())

        // Closed while a download runs, the dialog lets the download end.
        standIn.server.publishUpdate("1.1", apkSize = 2 * 1024 * 1024)
        // This click starts a 2 MiB (2097152 byte) download. Clicking close right after must not
        // stop it: the install intent still arrives and the file reaches the full size.
        dialog.binding.updateView.performClick()
        dialog.binding.closeIcon.performClick()
        waitUntil { app.nextStartedActivity?.action == Intent.ACTION_VIEW }
        assertEquals(2 * 1024 * 1024L, apk.length())
    }

    @Test
    fun forcedUpdateHasNoCloseAndNoUrlNoDialog() {
        standIn.server.publishUpdate("2.0", force = true)
        val dialog = updateDialog(open()) as UpdateDialogFragment
        assertEquals(View.GONE, dialog.binding.closeIcon.visibility)

        // The published update is copied with an empty url, and a newly opened screen then shows
        // no update dialog.
        standIn.server.update = standIn.server.update.copy(url = "")
        assertNull(updateDialog(openMain()))
    }
}

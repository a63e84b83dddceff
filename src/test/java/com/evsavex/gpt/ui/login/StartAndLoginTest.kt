/*
 * Runs the start, login, register and password-reset screens under Robolectric against the StandIn
 * rule's server. It checks which screen each flow starts, the toasts and dialogs it shows, and
 * what ends up in LocalStore and on the server. Starts are seen by draining the application's
 * started intents into started, so a wait can match a start recorded during an earlier wait.
 * Dialogs are found by fragment tag once their view exists, and every screen opened is destroyed
 * after the test.
 */
package com.evsavex.gpt.ui.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.store.LocalStore
import com.evsavex.gpt.R
import com.evsavex.gpt.ui.login.activity.ForgetPasswordActivity
import com.evsavex.gpt.ui.login.activity.LoginActivity
import com.evsavex.gpt.ui.login.activity.NameRegisterActivity
import com.evsavex.gpt.ui.main.activity.MainV2Activity
import com.evsavex.gpt.ui.main.lastToast
import com.evsavex.gpt.ui.start.activity.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.StandIn
import testing.waitUntil

/** Issue 3's jobs through the app's own screens, against the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    /**
     * Kept across calls: each wait drains every started intent, so a start taken out by an earlier
     * wait is still found by a later one.
     */
    private val started = mutableListOf<String>()

    /** Waits until the app starts [screen] (by class) and returns every start seen so far. */
    private fun waitForStart(screen: Class<out Activity>) = try {
        waitUntil(30_000) {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // Takes pending started intents until nextStartedActivity returns null, recording each
            // class name.
            generateSequence { app.nextStartedActivity }.forEach { started += it.component!!.className }
            screen.name in started
        }
    } catch (e: AssertionError) {
        // The timeout is rethrown with the last toast, so the failure shows the last message the
        // app displayed.
        throw AssertionError("${screen.simpleName} not started; last toast: ${toast()}", e)
    }

    private fun toast() = lastToast()

    private fun waitForToast(text: String) = try {
        waitUntil(30_000) { toast() == text }
    } catch (e: AssertionError) {
        throw AssertionError("no toast \"$text\"; last toast: ${toast()}", e)
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun FragmentActivity.dialog(tag: String): View {
        // Uses waitUntil's default timeout. A fragment under tag that is not a DialogFragment
        // would fail the cast.
        waitUntil { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * setup() takes the screen through create, start and resume; the controller is kept so
     * closeScreens can destroy it.
     */
    private fun <T : Activity> open(screen: Class<T>): T = Robolectric.buildActivity(screen).also { opened += it }.setup().get()

    /** Closes the screens, so that none of them goes on observing the app's events in later tests. */
    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    @Test
    fun firstLaunchShowsTheAgreementThenEntersAsGuest() {
        val start = open(StartActivity::class.java)
        // No agreement is stored on a first launch, so the agreement dialog comes before anything
        // else.
        val agreement = start.dialog("agreement")
        assertEquals(start.getString(R.string.tv_dialog_agreement_title),
            agreement.findViewById<TextView>(R.id.tv_dialog_title).text.toString())
        agreement.findViewById<View>(R.id.stv_dialog_ok).performClick()

        waitForStart(MainV2Activity::class.java)
        assertTrue(LocalStore.isAgreement())
        val guest = server.userByToken(LocalStore.getSession())!!
        // Accepting logged in a guest: the server now has exactly one user, the owner of the
        // stored session.
        assertEquals(listOf(guest), server.users)
        assertEquals(guest.username, LocalStore.getUser().username)
    }

    @Test
    fun storedSessionRefreshesItsToken() {
        val user = server.addAccount("ann@example.com", "secret")
        // A second token for the same account, the one the app finds stored.
        server.tokens["old"] = user
        LocalStore.setAgreement(true)
        LocalStore.saveSession("old")

        open(StartActivity::class.java)
        waitForStart(MainV2Activity::class.java)
        // The stored token was replaced by a new one for the same account, and the server no
        // longer accepts the old one.
        assertFalse(LocalStore.getSession() == "old")
        assertEquals(user, server.userByToken(LocalStore.getSession()))
        assertEquals(null, server.userByToken("old"))
    }

    @Test
    fun unknownTokenClearsTheStoreAndOpensLogin() {
        LocalStore.setAgreement(true)
        LocalStore.saveSession("forgotten")

        open(StartActivity::class.java)
        waitForStart(LoginActivity::class.java)
        assertFalse(LocalStore.hasSession())
        // Besides opening login, an unknown token empties the store and shows this toast.
        assertEquals("Please log in again", toast())
    }

    @Test
    fun refusedAccountAtStartShowsTheExpiredDialog() {
        // A refused account with a valid token gets the token_expired dialog first, and the app
        // then goes on to login.
        val user = server.addAccount("ann@example.com", "secret").apply { refused = true }
        server.tokens["t1"] = user
        LocalStore.setAgreement(true)
        LocalStore.saveSession("t1")

        val start = open(StartActivity::class.java)
        val dialog = start.dialog("token_expired")
        assertEquals(start.getString(R.string.dialog_token_expired_title),
            dialog.findViewById<TextView>(R.id.tv_dialog_title).text.toString())
        waitForStart(LoginActivity::class.java)
    }

    @Test
    fun logInWithAccountAndPasswordAfterTheEmptyFieldChecks() {
        val user = server.addAccount("ann@example.com", "secret")
        val login = open(LoginActivity::class.java)

        // In this test the view clicked submits the login form. With the account empty it stops at
        // the first check.
        login.click(R.id.tv_login_forget_password)
        assertEquals(login.getString(R.string.please_input_account), toast())
        login.type(R.id.et_login_email, "ann@example.com")
        login.click(R.id.tv_login_forget_password)
        // With the account filled but the password empty, it stops at the second check, whose text
        // is the please_input_code string.
        assertEquals(login.getString(R.string.please_input_code), toast())

        login.type(R.id.et_login_password, "secret")
        login.click(R.id.tv_login_forget_password)
        waitForStart(MainV2Activity::class.java)
        assertEquals(user, server.userByToken(LocalStore.getSession()))
        assertEquals("ann@example.com", LocalStore.getUser().email)
    }

    @Test
    fun serverRefusalReachesTheToastAndMinusThreeOpensTheDialog() {
        server.addAccount("ann@example.com", "secret")
        server.addAccount("bob@example.com", "secret").refused = true
        val login = open(LoginActivity::class.java)

        login.type(R.id.et_login_email, "ann@example.com")
        login.type(R.id.et_login_password, "wrong")
        login.click(R.id.tv_login_forget_password)
        // The server's own refusal message becomes the toast.
        waitForToast("Wrong account or password")

        login.type(R.id.et_login_email, "bob@example.com")
        login.type(R.id.et_login_password, "secret")
        login.click(R.id.tv_login_forget_password)
        // A refused account gets the refused dialog instead of a toast, and no session is saved.
        val dialog = login.dialog("refused")
        assertEquals(login.getString(R.string.dialog_refused_content),
            dialog.findViewById<TextView>(R.id.tv_dialog_content).text.toString())
        assertFalse(LocalStore.hasSession())
    }

    @Test
    fun enterAsGuest() {
        val login = open(LoginActivity::class.java)
        // Clicking this view on the login screen enters as a guest: the server then has exactly
        // one user, the owner of the stored session.
        login.click(R.id.ll_et_password)
        waitForStart(MainV2Activity::class.java)
        assertEquals(server.users, listOf(server.userByToken(LocalStore.getSession())))
    }

    @Test
    fun registerWithAnEmailCode() {
        val register = open(NameRegisterActivity::class.java)
        register.type(R.id.et_register_email, "ann@example.com")
        register.click(R.id.tv_register_code)
        waitForToast(register.getString(R.string.wait_hint))
        // The code button is disabled right after a code is requested.
        assertFalse(register.findViewById<View>(R.id.tv_register_code).isEnabled)

        // The code the server generated for that account when the button was tapped.
        register.type(R.id.et_register_code, server.codeFor("ann@example.com")!!)
        register.type(R.id.et_register_password, "secret")
        register.click(R.id.tv_register_submit)
        waitForStart(MainV2Activity::class.java)
        val user = server.account("ann@example.com")!!
        assertEquals("secret", user.password)
        // Registration creates the account with the typed password and logs it in.
        assertEquals(user, server.userByToken(LocalStore.getSession()))
    }

    @Test
    fun resetAPasswordAndBeLoggedIn() {
        val user = server.addAccount("ann@example.com", "old")
        val reset = open(ForgetPasswordActivity::class.java)
        reset.type(R.id.et_forget_email, "ann@example.com")
        reset.click(R.id.tv_forget_code)
        waitForToast(reset.getString(R.string.reset_password_success_tips))

        // The code is read under the forget_pass purpose, the one this screen's request used.
        reset.type(R.id.et_forget_code, server.codeFor("ann@example.com", "forget_pass")!!)
        reset.type(R.id.et_forget_password, "new")
        reset.type(R.id.et_forget_again_password, "other")
        reset.click(R.id.tv_forget_submit)
        // Mismatched passwords are caught before any request, so the toast is already there.
        assertEquals(reset.getString(R.string.tv_password_inconsistency), toast())

        reset.type(R.id.et_forget_again_password, "new")
        reset.click(R.id.tv_forget_submit)
        waitForStart(MainV2Activity::class.java)
        // The reset changes the account's password on the server and leaves the user logged in.
        assertEquals("new", user.password)
        assertEquals(user, server.userByToken(LocalStore.getSession()))
    }
}

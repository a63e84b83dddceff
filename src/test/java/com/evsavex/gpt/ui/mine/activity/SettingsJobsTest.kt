/*
 * Tests the settings, feedback, account binding, cancellation and log-out screens against the
 * server the StandIn rule provides. Before every test, a logged-in guest's token is placed both in
 * the server's token map and in LocalStore, and the init data is copied from the server. Each test
 * opens a screen directly, types into its fields and clicks by view id. It then checks the toasts,
 * the intents started and the server's records. Work that goes to the server finishes off the main
 * thread, so those checks wait with waitUntil.
 */
package com.evsavex.gpt.ui.mine.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.auth2.AuthRepository
import app.common.ChatSocketManager
import app.store.LocalStore
import app.websocket.WebSocketManager
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.logic.model.InitBean
import com.evsavex.gpt.logic.model.LoginBean
import com.evsavex.gpt.logic.model.Message
import com.evsavex.gpt.logic.model.UserBean
import com.evsavex.gpt.logic.model.WebBean
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.login.activity.LoginActivity
import com.evsavex.gpt.ui.main.lastToast
import com.evsavex.gpt.ui.main.latestToast
import com.evsavex.gpt.ui.web.activity.UrlWebActivity
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.feedback
import testing.StandIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * Each test gets fresh server state from the rule.
     */
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server
    private lateinit var user: StandInServer.User
    /**
     * The session token shared by the server and LocalStore; cancellation and clearing tokens make
     * the server refuse it.
     */
    private val token = "settings-token"

    /** A logged-in guest: its token on the stand-in and in the app's store. */
    @Before
    fun logIn() {
        user = server.newUser()
        server.tokens[token] = user
        LocalStore.saveSession(token)
        LocalStore.saveUser(UserBean("", user.id, "", 0, user.username, 0))
        // Storing the server's init data gives the screens the page links and contact details the
        // tests expect.
        LocalStore.saveAppInit(server.initData())
    }

    /**
     * Builds the activity with no intent, as if launched without extras.
     */
    private inline fun <reified A : Activity> open() = Robolectric.buildActivity(A::class.java).setup().get()

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun toast() = latestToast(30_000)

    private fun Activity.string(id: Int) = getString(id)

    /**
     * Takes the intent this activity started most recently, or null if it started none.
     */
    private fun Activity.next() = shadowOf(this).nextStartedActivity

    /**
     * Returns the dialog shown under this tag, or null when there is none.
     */
    private fun FragmentActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun sendFeedback() {
        val screen = open<FaceBackActivity>()
        // An empty form is refused before anything is sent.
        screen.click(R.id.tv_feedback_commit)
        assertEquals(screen.string(R.string.str_feedback_input), toast())

        screen.type(R.id.et_feedback_description, "The chat is slow")
        screen.type(R.id.et_feedback_contact, "ann@example.com")
        screen.click(R.id.tv_feedback_commit)
        // The screen finishes only after the server accepts the feedback.
        waitUntil(30_000) { screen.isFinishing }
        assertEquals(screen.string(R.string.str_submit_success), toast())
        val sent = server.feedback.single()
        // The server stored the feedback under the logged-in user's id, with the text and contact
        // as typed.
        assertEquals(listOf(user.id, "The chat is slow", "ann@example.com"), listOf(sent.uid, sent.content, sent.contact))
    }

    @Test
    fun feedbackNeedsAContactAndALiveToken() {
        val screen = open<FaceBackActivity>()
        screen.type(R.id.et_feedback_description, "Hello")
        screen.click(R.id.tv_feedback_commit)
        // With a description but no contact, the contact is asked for.
        assertEquals(screen.string(R.string.str_email_input), toast())

        // A refused token (-2) clears the store and opens login.
        server.tokens.clear()
        screen.type(R.id.et_feedback_contact, "ann@example.com")
        screen.click(R.id.tv_feedback_commit)
        waitUntil(30_000) { !LocalStore.hasSession() }
        // The refused token opens login, and the server records no feedback.
        assertEquals(LoginActivity::class.java.name, screen.next().component!!.className)
        assertTrue(server.feedback.isEmpty())
    }

    @Test
    fun openPolicyPagesFromSettings() {
        // Both policy pages open UrlWebActivity, with titles and links taken from the init data.
        val screen = open<SetActivity>()
        screen.click(R.id.tv_set_privacy)
        val privacy = screen.next()
        assertEquals(UrlWebActivity::class.java.name, privacy.component!!.className)
        assertEquals(WebBean(screen.string(R.string.tv_user_privacy), "https://www.app-site.example/policy.html"), privacy.getSerializableExtra("bean"))
        screen.click(R.id.tv_set_user_agreement)
        assertEquals(WebBean(screen.string(R.string.tv_user_agreement), "https://www.app-site.example/user.html"), screen.next().getSerializableExtra("bean"))
    }

    /**
     * With no QQ app installed, the QQ entry only toasts. The service entry shows and hides the
     * contact group and follows its selected state.
     */
    @Test
    fun contactWithoutQqAndContactGroupToggles() {
        val screen = open<SetActivity>()
        screen.click(R.id.tv_set_qq)
        // No QQ app is installed under Robolectric, so the app shows its install message and
        // starts nothing.
        assertEquals("请先安装QQ客户端", toast())
        assertNull(screen.next())

        val group = screen.findViewById<View>(R.id.g_set_contact)
        val service = screen.findViewById<View>(R.id.tv_set_service)
        assertEquals(View.GONE, group.visibility)
        service.performClick()
        assertEquals(View.VISIBLE, group.visibility)
        assertTrue(service.isSelected)
        service.performClick()
        assertEquals(View.GONE, group.visibility)
        assertFalse(service.isSelected)
    }

    @Test
    fun emailUsWritesToTheServiceAddressOfTheInitData() {
        // Loads init data through the app's own repository; the test expects the flow's second
        // emission to be the success.
        val init = runBlocking { AuthRepository.fetchInit().toList()[1] as SuccessResponse<InitBean> }
        LocalStore.saveAppInit(init.ret_data!!)
        val screen = open<SetActivity>()
        screen.click(R.id.tv_set_email)
        // With no mail app to take the intent, the service address is shown as a toast instead.
        assertEquals(server.contactService, toast())
        assertNull(screen.next())

        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${server.contactService}"))
        // Registering an activity for a mailto SENDTO intent with this address makes the app start
        // the intent.
        shadowOf(screen.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "mail.app.Compose" }
        })
        screen.click(R.id.tv_set_email)
        assertEquals(mail.data, screen.next().data)
    }

    @Test
    fun bindAnAccountAndTheBindEntryGoes() {
        val settings = open<SetActivity>()
        val entry = settings.findViewById<View>(R.id.tv_set_bind_phone)
        assertEquals(View.VISIBLE, entry.visibility)
        entry.performClick()
        assertEquals(BindPhoneActivity::class.java.name, settings.next().component!!.className)

        val bind = open<BindPhoneActivity>()
        bind.type(R.id.et_bind_email, "ann@example.com")
        bind.click(R.id.tv_bind_code)
        // The wait holds until the server has issued a code for this email and purpose and the
        // code button is disabled.
        waitUntil(30_000) { server.codeFor("ann@example.com", "bind_phone") != null && !bind.findViewById<View>(R.id.tv_bind_code).isEnabled }
        assertEquals(bind.string(R.string.tv_phone_code_success), toast())
        // The disabled button counts down in seconds.
        assertTrue(bind.findViewById<TextView>(R.id.tv_bind_code).text.endsWith("s"))

        bind.type(R.id.et_bind_code, server.codeFor("ann@example.com", "bind_phone")!!)
        bind.type(R.id.et_bind_password, "secret1")
        bind.click(R.id.tv_bind_submit)
        waitUntil(30_000) { bind.isFinishing }
        assertEquals(bind.string(R.string.tv_bind_success), toast())
        assertEquals(listOf("ann@example.com", "secret1"), listOf(user.email, user.password))
        // Settings updates its entry on its own once the bind has finished, hence the wait.
        waitUntil(30_000) { entry.visibility == View.GONE }
    }

    @Test
    fun bindAnsweredWithTheAccountClosesToo() {
        // Keeps the server's own bind handler so the wrapper below can call it.
        val bindOnly = server.handlers["loginWithPassword"]!!
        // A backend that answers a bind with the account's login data.
        server.handlers["loginWithPassword"] = { call ->
            bindOnly(call).let { if (it.code == 1) server.ok(LoginBean(user.id.toString(), token, user.username, "0")) else it }
        }
        val bind = open<BindPhoneActivity>()
        bind.type(R.id.et_bind_email, "ann@example.com")
        bind.click(R.id.tv_bind_code)
        waitUntil(30_000) { server.codeFor("ann@example.com", "bind_phone") != null }
        bind.type(R.id.et_bind_code, server.codeFor("ann@example.com", "bind_phone")!!)
        bind.type(R.id.et_bind_password, "secret1")
        bind.click(R.id.tv_bind_submit)
        waitUntil(30_000) { bind.isFinishing }
        assertEquals(bind.string(R.string.tv_bind_success), toast())
    }

    /**
     * Each missing field gets its own toast, checked in this order before anything is sent, and a
     * wrong code is refused by the server.
     */
    @Test
    fun bindChecksEachFieldAndTheCode() {
        val bind = open<BindPhoneActivity>()
        bind.click(R.id.tv_bind_code)
        // The code button checks the email before any request is made.
        assertEquals(bind.string(R.string.hint_input_account), toast())
        bind.type(R.id.et_bind_email, "ann@example.com")
        bind.click(R.id.tv_bind_submit)
        assertEquals(bind.string(R.string.hint_input_pwd), toast())
        bind.type(R.id.et_bind_password, "secret1")
        bind.click(R.id.tv_bind_submit)
        assertEquals(bind.string(R.string.hint_code), toast())

        // A code that was never sent is refused and nothing is bound.
        bind.type(R.id.et_bind_code, "000000")
        bind.click(R.id.tv_bind_submit)
        // The server's refusal text becomes the toast.
        waitUntil(30_000) { lastToast() == "Wrong verify code" }
        assertEquals("", user.email)
        // After the refusal, nothing is bound and the screen stays open.
        assertFalse(bind.isFinishing)
    }

    /**
     * Cancellation removes the user and its token from the server. Confirming the success dialog
     * clears the session and opens login, and the old token is refused from then on.
     */
    @Test
    fun cancelTheAccountThenItsTokenIsRefused() {
        val screen = open<AccountCancellationActivity>()
        screen.click(R.id.stv_account_cancel)
        waitUntil(30_000) { screen.dialog("cancel_success") != null }
        // The server no longer maps the token to any user.
        assertNull(server.userByToken(token))
        assertFalse(user in server.users)

        screen.dialog("cancel_success")!!.requireView().findViewById<View>(R.id.stv_dialog_ok).performClick()
        assertEquals(LoginActivity::class.java.name, screen.next().component!!.className)
        assertFalse(LocalStore.hasSession())

        // The old token now gets -2.
        LocalStore.saveSession(token)
        // The flow's second emission carries the server's answer.
        val refused = runBlocking { AuthRepository.getUserInfo().toList() }[1] as FailureResponse
        assertEquals(-2, refused.code)
    }

    /**
     * The agreement box must stay ticked for cancellation to go ahead. The link opens the protocol
     * page, and an account the server refuses keeps both the user and the session.
     */
    @Test
    fun cancellationNeedsTheAgreementAndCanBeRefused() {
        val screen = open<AccountCancellationActivity>()
        val caption = screen.findViewById<TextView>(R.id.tv_account_agreement)
        // The caption starts ticked; a tap on it toggles the tick.
        assertTrue(caption.isSelected)
        caption.performClick()
        assertFalse(caption.isSelected)
        screen.click(R.id.stv_account_cancel)
        assertEquals(screen.string(R.string.tv_cancellation_agreement_tip), toast())
        assertTrue(user in server.users)

        // single() also proves that exactly one link span covers the agreement's text.
        val link = (caption.text as Spanned).let { text ->
            text.getSpans(0, text.length, ClickableSpan::class.java)
                .single { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == screen.string(R.string.tv_cancellation_agreement) }
        }
        link.onClick(caption)
        // The protocol page's address is built from the server's url.
        assertEquals(WebBean(screen.string(R.string.tv_cancellation_agreement), "${server.url}/page/protocol"), screen.next().getSerializableExtra("bean"))

        // A refused account (-3) gets the error dialog and stays.
        user.refused = true
        // Ticks the agreement again, so this tap reaches the server.
        caption.performClick()
        screen.click(R.id.stv_account_cancel)
        waitUntil(30_000) { screen.dialog("account_error") != null }
        val dialog = screen.dialog("account_error")!!.requireView()
        assertEquals(screen.string(R.string.set_account_error), dialog.findViewById<TextView>(R.id.tv_dialog_title).text.toString())
        dialog.findViewById<View>(R.id.stv_dialog_ok).performClick()
        waitUntil(30_000) { screen.dialog("account_error") == null }
        // The refused account is still on the server, and the app kept its session.
        assertTrue(user in server.users && LocalStore.hasSession())
    }

    /**
     * Logging out opens login, clears the session, drops all three sockets and empties the message
     * table.
     */
    @Test
    fun logOutClearsHistoryAndOpensLogin() {
        APP.messageDao.insertMessage(Message(message = "hi", avatar = ""))
        ChatSocketManager.connectAll()
        val sockets = listOf("chat", "assistant", "creation").map { WebSocketManager.get(it) }
        // Sockets connect off the main thread, so the test waits until all three are up.
        waitUntil(30_000) { sockets.all { it.isConnected } }
        val screen = open<SetActivity>()
        screen.click(R.id.tv_set_log_out)
        assertEquals(LoginActivity::class.java.name, screen.next().component!!.className)
        assertFalse(LocalStore.hasSession())
        assertTrue(sockets.none { it.isConnected })
        // The message table is emptied off the main thread, hence the wait.
        waitUntil(30_000) { APP.messageDao.queryAllMessages().isEmpty() }
    }
}

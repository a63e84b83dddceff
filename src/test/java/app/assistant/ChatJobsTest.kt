/*
 * Drives the chat and assistant screens under Robolectric against the server the StandIn rule
 * provides, and checks what the lists show, what reaches the server and what is stored in the
 * message table. Each test starts logged in, with an empty history and a validated network.
 * Helpers open MainV2Activity on a tab and wait for the "chat" and "assistant" sockets, then reach
 * fragments, dialogs and list rows through the view tree. An assistant chat is opened by tapping
 * its row and building ChatActivity from the intent that tap started. Every screen built goes into
 * screens, so that close() destroys it after the test.
 */
package app.assistant

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BuyPromptDialog
import app.dialog.LoginPromptDialog
import app.websocket.WebSocketManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.logic.model.AssistantBean
import com.evsavex.gpt.logic.model.Message
import com.evsavex.gpt.ui.chat.activity.ChatActivity
import com.evsavex.gpt.ui.main.activity.MainV2Activity
import com.evsavex.gpt.ui.main.latestToast
import com.evsavex.gpt.ui.main.loginAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandInServer
import standin.answerTo
import standin.chat
import testing.StandIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server
    /**
     * Set in logIn. Tests change it afterwards: an empty email makes the account a guest, and a
     * later pkgExpireTime gives it a package.
     */
    private lateinit var user: StandInServer.User
    /**
     * close() walks this list reversed, so a chat screen is destroyed before the main screen that
     * opened it.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** A logged-in account (not a guest), on a validated network, with no chat history. */
    @Before
    fun logIn() {
        user = server.loginAs("ann@example.com")
        APP.messageDao.deleteAllMessage()
        // Without the validated capability the chat refuses to send and shows the network_error
        // toast, as mainChatChecksTheQuestionTheNetworkAndTheAccount checks.
        network(validated = true)
    }

    /** Closes the screens (and so the sockets), so that none outlives its test. */
    @After
    fun close() = screens.reversed().forEach { it.pause().stop().destroy() }

    /** waitUntil with room for a busy machine. */
    private fun await(condition: () -> Boolean) = waitUntil(30_000, condition)

    /**
     * Replaces the capabilities Robolectric reports for the active network. With validated false
     * the set is empty; with true it holds only NET_CAPABILITY_VALIDATED.
     */
    private fun network(validated: Boolean) {
        val cm = APP.context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /** The main screen on the tab [tab], once its chat sockets are up. */
    private fun main(tab: Int): MainV2Activity {
        val main = Robolectric.buildActivity(MainV2Activity::class.java).also { screens.add(it) }.setup().get()
        main.findViewById<View>(tab).performClick()
        // Both named sockets must be up before a test sends anything. A question sent while the
        // chat socket is down is not sent at all, as the socket check in
        // mainChatChecksTheQuestionTheNetworkAndTheAccount shows.
        await { WebSocketManager.get("chat").isConnected && WebSocketManager.get("assistant").isConnected }
        return main
    }

    /**
     * Takes the first fragment of type F. first throws if there is none, and requireView throws if
     * its view is not created yet.
     */
    private inline fun <reified F : Fragment> FragmentActivity.page(): View =
        supportFragmentManager.fragments.first { it is F }.requireView()

    /**
     * Null when nothing is registered under tag. A fragment of another type under that tag would
     * make the cast throw.
     */
    private fun FragmentActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** The views of the dialog shown under [tag], once it is up. */
    private fun FragmentActivity.dialogView(tag: String): View {
        // The dialog's view can appear some time after the show call, so this polls for it; the !!
        // below relies on that.
        await { dialog(tag)?.view != null }
        return dialog(tag)!!.requireView()
    }

    /** The texts the list shows, one a row. */
    private fun View.rows(list: Int): List<String> =
        (findViewById<RecyclerView>(list).adapter as BaseQuickAdapter<*, *>).data.map {
            // Reduces each adapter item to the string a test compares: a Message's text, an
            // AssistantBean's name, and toString() for anything else.
            when (it) {
                is Message -> it.message
                is AssistantBean -> it.name
                else -> it.toString()
            }
        }

    /**
     * The input and send ids are the same on the main chat page and on ChatActivity, so both are
     * driven through this helper.
     */
    private fun View.send(question: String) {
        findViewById<EditText>(R.id.et_chat_content).setText(question)
        findViewById<View>(R.id.iv_chat_send).performClick()
    }

    /** Taps the item of an open popup (or any view) that shows [text]. */
    private fun Activity.tapText(text: String) {
        // Searches the view tree depth first. A TextView matches only if its text is exactly text
        // and it is shown, and children are tried in order, so the first match wins. If nothing
        // matches, the !! below throws.
        fun find(view: View): View? =
            if (view is TextView && view.text.toString() == text && view.isShown) view
            else (view as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it) }
        find(window.decorView)!!.performClick()
    }

    private fun toast() = latestToast(30_000)

    /**
     * Message texts of one conversation: marsId 0 is the main chat, and an assistant's id is that
     * assistant's chat, as the tests use them.
     */
    private fun history(marsId: Int) = APP.messageDao.queryChatMessage(marsId).map { it.message }

    private fun assistant(id: Int) = server.chat.assistants.first { it.id == id }

    /** The chat with [assistant], opened from its row on the assistants tab. */
    private fun openChat(main: MainV2Activity, assistant: AssistantBean): ChatActivity {
        val page = main.page<AssistantFragment>()
        // The rows arrive from the server asynchronously, so the test waits for the name before it
        // looks up its position.
        await { assistant.name in page.rows(R.id.rv_assistant_info) }
        val list = page.findViewById<RecyclerView>(R.id.rv_assistant_info)
        val position = page.rows(R.id.rv_assistant_info).indexOf(assistant.name)
        // A RecyclerView has no view holders until it is measured and laid out; without this pass
        // findViewHolderForAdapterPosition returns null. The 5000-pixel height gives every row
        // room.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tv_assistant_chat).performClick()
        // Robolectric records the started intent instead of launching the screen, so the test
        // checks the target and builds ChatActivity from that same intent, extras included.
        val intent: Intent = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ChatActivity::class.java, intent).also { screens.add(it) }.setup().get()
    }

    @Test
    fun chatAnswerStreamsInAndStaysInHistory() {
        val question = "How far is the moon?"
        val page = main(R.id.ll_main_chat).page<ChatFragment>()
        page.send(question)
        // The second argument is the assistant; null is the main chat.
        val answer = answerTo(question, null)
        await { page.rows(R.id.rv_mian_chat) == listOf(question, answer) }
        // The list updates before the table does, so history is awaited on its own.
        await { history(0) == listOf(question, answer) }

        // A second main screen shows both rows again, so the page reads the stored history when it
        // opens.
        val again = main(R.id.ll_main_chat).page<ChatFragment>()
        await { again.rows(R.id.rv_mian_chat) == listOf(question, answer) }
    }

    @Test
    fun clearChatHistory() {
        APP.messageDao.insertMessage(Message(marsId = 0, styleType = "2", message = "Hi", avatar = ""))
        val main = main(R.id.ll_main_chat)
        val page = main.page<ChatFragment>()
        await { page.rows(R.id.rv_mian_chat) == listOf("Hi") }
        page.findViewById<View>(R.id.iv_title_right).performClick()
        main.tapText(main.getString(R.string.tv_chat_delete_record))
        assertEquals(main.getString(R.string.tv_chat_delete_record_success), toast())
        // The list empties at once, while the table is cleared asynchronously and has to be
        // awaited.
        assertTrue(page.rows(R.id.rv_mian_chat).isEmpty())
        await { history(0).isEmpty() }
    }

    @Test
    fun mainChatChecksTheQuestionTheNetworkAndTheAccount() {
        val main = main(R.id.ll_main_chat)
        val page = main.page<ChatFragment>()
        page.send("")
        assertEquals(main.getString(R.string.tv_et_input_question), toast())
        network(validated = false)
        page.send("Hello")
        assertEquals(main.getString(R.string.network_error), toast())
        network(validated = true)
        // With the chat socket down nothing is sent, and the question can be sent again.
        WebSocketManager.get("chat").disconnect()
        page.send("Hello")
        // A send that could not go out leaves the button enabled, so the user can try again.
        assertTrue(page.findViewById<View>(R.id.iv_chat_send).isEnabled)
        WebSocketManager.get("chat").reconnect()
        await { WebSocketManager.get("chat").isConnected }

        // A guest is refused (-3): the login offer shows and the question can be sent again.
        user.email = ""
        page.send("Hello")
        await { main.dialog("login") is LoginPromptDialog }
        assertTrue(page.findViewById<View>(R.id.iv_chat_send).isEnabled)
        // Only the guest's attempt reached the server. The empty question, the offline one and the
        // one sent with the socket down were all stopped in the app.
        assertEquals(listOf("0|Hello"), server.chat.questions)
    }

    @Test
    fun mainChatAnswersAgainAfterAnAssistantChat() {
        val main = main(R.id.ll_main_assistant)
        openChat(main, assistant(3))
        // The chat screen's controller is taken out of screens before it is destroyed, so close()
        // does not destroy it a second time. The main chat must then answer with that screen gone.
        screens.removeAt(screens.size - 1).pause().stop().destroy()
        main.findViewById<View>(R.id.ll_main_chat).performClick()
        val page = main.page<ChatFragment>()
        page.send("Hello")
        await { page.rows(R.id.rv_mian_chat) == listOf("Hello", answerTo("Hello", null)) }
    }

    @Test
    fun aOneFrameReplyAndANewlineLedLastChunkAreShownAndSaved() {
        // Builds one socket frame. is_begin 1 opens a reply and is_end 1 closes it, so frame(1, 1,
        // "Hi") is a whole reply in one frame.
        fun frame(begin: Int, end: Int, text: String) =
            """{"is_begin":$begin,"is_end":$end,"key":"pop_search","text":"$text","code":1}"""
        val main = main(R.id.ll_main_chat)
        val fragment = main.supportFragmentManager.fragments.first { it is ChatFragment } as ChatFragment
        fragment.onMessage(frame(1, 1, "Hi"))
        // Asserted with no wait: a one-frame reply shows at once.
        assertEquals(listOf("Hi"), fragment.requireView().rows(R.id.rv_mian_chat))
        fragment.onMessage(frame(1, 0, ""))
        // The string holds a backslash and an n, which JSON parsing turns into a newline. The
        // check below expects the stored text "Hello", so that leading newline must not be kept.
        fragment.onMessage(frame(0, 1, "\\nHello"))
        await { history(0) == listOf("Hi", "Hello") }

        main.findViewById<View>(R.id.ll_main_assistant).performClick()
        val chat = openChat(main, assistant(3))
        chat.onMessage(frame(1, 1, "Hi"))
        chat.onMessage(frame(1, 0, ""))
        chat.onMessage(frame(0, 1, "\\nHello"))
        await { history(3) == listOf("Hi", "Hello") }
        assertTrue(chat.window.decorView.findViewById<View>(R.id.iv_chat_send).isEnabled)
    }

    @Test
    fun droppedSessionMakesTheSocketReconnect() {
        val page = main(R.id.ll_main_chat).page<ChatFragment>()
        // The server forgets every chat session, so the next question comes from a connection it
        // no longer knows.
        server.chat.dropChatSessions()
        page.send("Hello")
        // -4: the chat socket opens a new connection, which the server knows again.
        await { server.chat.sessions.size == 1 && WebSocketManager.get("chat").isConnected }
        // The question is stored locally even though its first send met the dropped session.
        assertEquals(listOf("Hello"), history(0))
    }

    @Test
    fun browseAssistants() {
        val page = main(R.id.ll_main_assistant).page<AssistantFragment>()
        await { page.rows(R.id.rv_assistant_info) == server.chat.assistants.map { it.name } }
    }

    @Test
    fun chatWithAnAssistantNeedsVip() {
        val main = main(R.id.ll_main_assistant)
        val tutor = assistant(3)
        val chat = openChat(main, tutor)
        val screen = chat.window.decorView
        // An assistant chat opens with the assistant's own question and answer as its first two
        // rows.
        assertEquals(listOf(tutor.question, tutor.answer), screen.rows(R.id.rv_mian_chat))

        screen.send("What is 7 times 6?")
        // The account has no package yet, so the question brings up the buy prompt instead of an
        // answer.
        await { chat.dialog("buy_prompt") is BuyPromptDialog }

        // Epoch seconds (milliseconds divided by 1000) plus 3600: an expiry one hour ahead.
        user.pkgExpireTime = System.currentTimeMillis() / 1000 + 3600
        screen.send("Why is the sky blue?")
        val answer = answerTo("Why is the sky blue?", tutor)
        await { screen.rows(R.id.rv_mian_chat).lastOrNull() == answer }
        // The refused question is stored as well: the history holds both questions and then the
        // one answer.
        await { history(tutor.id) == listOf("What is 7 times 6?", "Why is the sky blue?", answer) }
    }

    @Test
    fun clearAnAssistantsHistory() {
        val writer = assistant(1)
        APP.messageDao.insertMessage(Message(marsId = writer.id, styleType = "2", message = "Hi", avatar = ""))
        APP.messageDao.insertMessage(Message(marsId = 0, styleType = "2", message = "Main chat", avatar = ""))
        val chat = openChat(main(R.id.ll_main_assistant), writer)
        val screen = chat.window.decorView
        // Stored messages come after the assistant's question and answer; the main chat's message
        // is not in this list.
        await { screen.rows(R.id.rv_mian_chat) == listOf(writer.question, writer.answer, "Hi") }

        screen.findViewById<View>(R.id.iv_title_right).performClick()
        // Someone else's assistant can't be deleted: the menu offers only to clear its history.
        chat.tapText(chat.getString(R.string.tv_chat_delete_record))
        assertEquals(chat.getString(R.string.tv_chat_delete_record_success), toast())
        assertTrue(screen.rows(R.id.rv_mian_chat).isEmpty())
        await { history(writer.id).isEmpty() }
        assertEquals(listOf("Main chat"), history(0))
    }

    @Test
    fun deleteAUserMadeAssistant() {
        // Assistant 9, named Planner, whose last argument makes this user its owner; that
        // ownership is what lets its menu offer deletion.
        server.chat.assistants.add(AssistantBean("", "Chat", 0, "Plans trips", "", 9, "Planner", 1, "", "Plans trips", 1, user.id))
        val main = main(R.id.ll_main_assistant)
        val chat = openChat(main, assistant(9))
        chat.window.decorView.findViewById<View>(R.id.iv_title_right).performClick()
        chat.tapText(chat.getString(R.string.tv_chat_delete_assistant))
        chat.dialogView("delete_assistant").findViewById<View>(R.id.stv_dialog_submit).performClick()

        await { chat.isFinishing }
        assertEquals(chat.getString(R.string.tv_chat_assistant_delete_success), toast())
        assertFalse(server.chat.assistants.any { it.id == 9 })
        val page = main.page<AssistantFragment>()
        // With Planner added the server had four assistants, so three rows remain once the page
        // reloads without it.
        await { "Planner" !in page.rows(R.id.rv_assistant_info) && page.rows(R.id.rv_assistant_info).size == 3 }
    }

    @Test
    fun addAnAssistant() {
        val main = main(R.id.ll_main_assistant)
        val page = main.page<AssistantFragment>()
        page.findViewById<View>(R.id.iv_assistant_add).performClick()
        val dialog = main.dialogView("add_assistant")
        dialog.findViewById<View>(R.id.stv_dialog_submit).performClick()
        // An empty name is refused with a toast and the dialog stays open, so the same dialog
        // views are reused below.
        assertEquals(main.getString(R.string.tv_assistant_input_name), toast())

        dialog.findViewById<EditText>(R.id.et_dialog_name).setText("Chef")
        dialog.findViewById<EditText>(R.id.et_dialog_desc).setText("Suggests a dinner from what is in the fridge")
        dialog.findViewById<View>(R.id.stv_dialog_submit).performClick()
        await { main.dialog("add_assistant") == null }
        await { page.rows(R.id.rv_assistant_info).lastOrNull() == "Chef" }
        assertEquals(user.id, server.chat.assistants.last().uid)
    }
}

/*
 * Tests the creation flow: the template form CreationCommitActivity, the result screen
 * CreationResultActivity that gets generated text over the "creation" socket, rating, copying,
 * editing again, retry or close after a failed generation, the pay prompt for a user without VIP,
 * the saved-records list with open and delete, and the template list. Each test starts signed in,
 * and all sockets are disconnected afterwards. Screens are started from a plain host activity.
 * next() builds each following screen from the intent the previous one started, so a chain of
 * screens is walked one intent at a time. Saved results are checked through LocalStore.
 */
package com.evsavex.gpt.ui.mine.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.ChatSocketManager
import app.dialog.BuyPromptDialog
import app.store.LocalStore
import app.websocket.WebSocketManager
import com.evsavex.gpt.R
import com.evsavex.gpt.ui.main.latestToast
import com.evsavex.gpt.ui.main.loginAs
import com.evsavex.gpt.logic.model.ComponentBean
import com.evsavex.gpt.logic.model.CreationCommitBean
import com.evsavex.gpt.logic.model.CreationComponentBean
import com.evsavex.gpt.logic.model.CreationResultBean
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.creation
import standin.main
import testing.StandIn
import testing.waitUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CreationTest {
    @get:Rule val standIn = StandIn()
    /**
     * A getter reads the server from the rule at each use, so nothing is read when the test class
     * is constructed.
     */
    private val server get() = standIn.server
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Built lazily on first use inside a test. It is only a starter for the form and result
     * screens.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private lateinit var user: StandInServer.User

    /** A signed-in user, as after login. */
    @Before
    fun signIn() {
        user = server.loginAs("ann@example.com")
    }

    @After
    fun tearDown() = ChatSocketManager.disconnectAll()

    /** Connects the sockets, as the main screen does, for the user (a VIP unless [vip] is false). */
    private fun connect(vip: Boolean = true) {
        // Makes the account VIP for one hour, counted in seconds. With vip false the account keeps
        // the expiry that loginAs left, which is not VIP.
        if (vip) user.pkgExpireTime = System.currentTimeMillis() / 1000 + 3600
        ChatSocketManager.connectAll()
        // Only the "creation" socket is awaited.
        waitUntil { WebSocketManager.get("creation").isConnected }
    }

    /**
     * lang and tone get a name only when they are given choices, written as "A|B". The choose test
     * picks rows 1 and 0 from these strings.
     */
    private fun component(lang: String = "", tone: String = "") = CreationComponentBean(
        title = ComponentBean(1, 20, name = "Title", placeholder = "Your title"),
        desc = ComponentBean(2, 200, name = "Description", placeholder = "What it is about"),
        keyword = ComponentBean(3, 30, name = "Keywords", placeholder = "Some keywords"),
        lang = ComponentBean(4, 0, name = if (lang.isEmpty()) "" else "Language", placeholder = "Choose", value = lang),
        tone = ComponentBean(5, 0, name = if (tone.isEmpty()) "" else "Tone", placeholder = "Choose", value = tone),
        word_num = ComponentBean(6, 0, name = "Words", placeholder = "At most 500"),
    )

    /**
     * nextStartedActivity removes the intent it returns, so each call must follow exactly one
     * start from the given activity.
     */
    private inline fun <reified A : Activity> next(from: Activity): A =
        Robolectric.buildActivity(A::class.java, shadowOf(from).nextStartedActivity).setup().get()

    private fun form(type: String = "generate", bean: CreationComponentBean = component()): CreationCommitActivity {
        CreationCommitActivity.start(host, 7, "Essay", bean, type)
        return next(host)
    }

    /**
     * Title goes to addressEdit, keywords to phoneEdit, description to nameEdit and the word count
     * to codeEdit. The empty-title and word-count toasts show which field is which. Each call
     * rewrites all four fields.
     */
    private fun CreationCommitActivity.fill(title: String = "Trip", words: String = "20") {
        binding.addressEdit.setText(title)
        binding.phoneEdit.setText("sea, sun")
        binding.nameEdit.setText("A week away")
        binding.codeEdit.setText(words)
    }

    /**
     * With fromForm true the screen starts a generation, as in the rate, retry and pay tests. With
     * false it only shows the record's content.
     */
    private fun result(record: CreationResultBean, fromForm: Boolean = false): CreationResultActivity {
        CreationResultActivity.start(host, record, CreationCommitBean(7, "Trip", "sea", "", "", "", 20), fromForm)
        return next(host)
    }

    private fun record(id: Int, content: String) =
        CreationResultBean(id, "Essay", content, "Essay-Trip $id", 1_700_000_000_000, component())

    /**
     * Collects the text of every TextView in the tree, depth first. Other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.shows(text: String) = texts(window.decorView).any { it.contains(text) }

    private fun FragmentActivity.dialog(tag: String) =
        supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun DialogFragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    /**
     * measure(0, 0) passes unspecified specs, and layout gives the list a 1000×2000 area. Without
     * a layout no view holders exist and findViewHolderForAdapterPosition returns null, so the
     * position asked for must fall inside that area.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun fillTemplateAndGetGeneratedText() {
        connect()
        val form = form()
        // With the default component, group3 is hidden.
        assertEquals(View.GONE, form.binding.group3.visibility)
        form.fill()
        // "Trip" is 4 characters against the title limit of 20 set in component().
        assertEquals("4/20", form.binding.label9.text.toString())
        form.binding.tvCommit.performClick()
        val result = next<CreationResultActivity>(form)
        // Generation runs over the socket, so the result is saved only once it ends.
        waitUntil { LocalStore.hasCreationResults() }
        val saved = LocalStore.loadCreationResults().single()
        // The word count entered was 20, and the saved text has 20 space-separated words.
        assertEquals(20, saved.content.split(' ').size)
        assertTrue(saved.content.startsWith("Trip: a plain text"))
        assertTrue(result.shows(saved.content))
        // The saved title joins the template name and the entered title.
        assertEquals("Essay-Trip", saved.title)
    }

    @Test
    fun formRefusesMissingTitleAndTooManyWords() {
        val form = form()
        form.fill(title = "")
        form.binding.tvCommit.performClick()
        // The title is checked before the word count.
        assertEquals(app.getString(R.string.tv_creation_et_input_title), latestToast())
        // 501 is one more than the limit of 500.
        form.fill(words = "501")
        form.binding.tvCommit.performClick()
        assertEquals(app.getString(R.string.creation_wordnum_error), latestToast())
        form.fill(words = "many")
        form.binding.tvCommit.performClick()
        assertEquals(app.getString(R.string.tv_creation_et_input_word), latestToast())
        // No invalid input starts the result screen.
        assertNull(shadowOf(form).nextStartedActivity)
    }

    @Test
    fun chooseLanguageAndTone() {
        val form = form(bean = component(lang = "English|French", tone = "Formal|Casual"))
        form.binding.label6.performClick()
        waitUntil { form.dialog("condition")?.view != null }
        // Back leaves the sheet open: a choice or its close icon ends it.
        val sheet = form.dialog("condition")!!.requireDialog()
        // A full back press, down then up.
        sheet.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        sheet.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        waitUntil { true }
        assertTrue(sheet.isShowing)
        // Row 1 of "English|French" is "French".
        form.dialog("condition")!!.requireView().findViewById<RecyclerView>(R.id.rv_dialog_condition).row(1).performClick()
        waitUntil { form.binding.label6.text.toString() == "French" }
        form.binding.label11.performClick()
        // The same "condition" tag is used for the tone sheet, so the wait checks its title to
        // tell the sheets apart.
        waitUntil { form.dialog("condition")?.view?.findViewById<TextView>(R.id.tv_dialog_title)?.text == "Tone" }
        form.dialog("condition")!!.requireView().findViewById<RecyclerView>(R.id.rv_dialog_condition).row(0).performClick()
        waitUntil { form.binding.label11.text.toString() == "Formal" }
    }

    @Test
    fun rateResult() {
        connect()
        val result = result(record(7, ""), fromForm = true)
        waitUntil { LocalStore.hasCreationResults() }
        result.binding.iconFirst.performClick()
        waitUntil { !result.binding.iconFirst.isEnabled && !result.binding.iconSecond.isEnabled }
        // Ratings are keyed by user id and record id. Once one icon is pressed, both icons are
        // disabled, and iconFirst records 1.
        assertEquals(1, server.creation.ratings[user.id to 7])
    }

    @Test
    fun copyResult() {
        val result = result(record(3, "A saved text"))
        // A record not opened from the form hides the rating area.
        assertEquals(View.GONE, result.binding.clCreationPraise.visibility)
        // Tapping the text copies it to the clipboard and toasts.
        result.binding.textView.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("A saved text", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.tv_creation_result_cpoy), latestToast())
    }

    @Test
    fun editSavedResultAndGenerateAgain() {
        connect()
        val saved = record(7, "Old text")
        // The record's component placeholders carry the earlier inputs. The form opened from the
        // result is filled from them, as the checks below show.
        saved.component.title.placeholder = "Trip"
        saved.component.keyword.placeholder = "sea"
        saved.component.desc.placeholder = "A week"
        saved.component.word_num.placeholder = "12"
        val result = result(saved)
        result.binding.actionButton.performClick()
        val form = next<CreationCommitActivity>(result)
        assertEquals("Trip", form.binding.addressEdit.text.toString())
        assertEquals("12", form.binding.codeEdit.text.toString())
        form.binding.addressEdit.setText("Lake")
        // Only the title changed, and the new result starts with it.
        form.binding.tvCommit.performClick()
        next<CreationResultActivity>(form)
        waitUntil { LocalStore.hasCreationResults() }
        assertTrue(LocalStore.loadCreationResults().single().content.startsWith("Lake: "))
    }

    @Test
    fun aOneFrameTextAndANewlineLedLastChunkAreSaved() {
        val result = result(record(7, ""))
        // One socket frame. is_begin and is_end mark where a result starts and ends.
        fun frame(begin: Int, end: Int, text: String) =
            """{"is_begin":$begin,"is_end":$end,"key":"creation","text":"$text","code":1}"""
        // A frame that both begins and ends is saved on its own.
        result.onMessage(frame(1, 1, "Short"))
        result.onMessage(frame(1, 0, ""))
        // "\\n" reaches the JSON as an escaped newline. The saved content is "Longer", with no
        // leading newline.
        result.onMessage(frame(0, 1, "\\nLonger"))
        assertEquals(setOf("Short", "Longer"), LocalStore.loadCreationResults().map { it.content }.toSet())
    }

    @Test
    fun retryAfterFailedGeneration() {
        connect()
        // The server fails the next generation once, which shows the timeout dialog.
        server.creation.failures = 1
        val result = result(record(7, ""), fromForm = true)
        waitUntil { result.dialog("creation_timeout")?.view != null }
        // Submit retries, and the second attempt succeeds.
        result.dialog("creation_timeout")!!.click(R.id.stv_dialog_submit)
        waitUntil { LocalStore.hasCreationResults() }
        assertTrue(result.shows(LocalStore.loadCreationResults().single().content))
    }

    @Test
    fun closeAfterFailedGeneration() {
        connect()
        server.creation.failures = 1
        val result = result(record(7, ""), fromForm = true)
        waitUntil { result.dialog("creation_timeout")?.view != null }
        // Cancel closes the screen without saving anything.
        result.dialog("creation_timeout")!!.click(R.id.stv_dialog_cancel)
        waitUntil { result.isFinishing }
        assertFalse(LocalStore.hasCreationResults())
    }

    @Test
    fun userWithoutVipMeetsPayDialogThenGeneratesAfterPaying() {
        connect(vip = false)
        val result = result(record(7, ""), fromForm = true)
        waitUntil { result.dialog("buy_prompt")?.view != null }
        (result.dialog("buy_prompt") as BuyPromptDialog).binding.secondIcon.performClick()
        assertEquals(BuyActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        assertFalse(LocalStore.hasCreationResults())
        // What a payment does: the user becomes a VIP and BuyActivity posts the event.
        user.pkgExpireTime = System.currentTimeMillis() / 1000 + 3600
        // Once the event is posted and the account is VIP, the waiting generation runs and saves.
        LiveEventBus.get<Boolean>("event_pay_success").post(true)
        waitUntil { LocalStore.hasCreationResults() }
    }

    @Test
    fun viewSavedCreationsAndOpenOne() {
        LocalStore.saveCreationResult(record(1, "First text"))
        LocalStore.saveCreationResult(record(2, "Second text"))
        val records = Robolectric.buildActivity(CreationRecordActivity::class.java).setup().get()
        assertEquals(2, records.binding.list.adapter!!.itemCount)
        val row = records.binding.list.row(0) as ViewGroup
        val (title, body) = row.getChildAt(0) to row.getChildAt(1)
        // Layout checks: the title ends left of the time, and the body sits below the title.
        assertTrue(title.right <= row.findViewById<View>(R.id.tv_record_time).left)
        assertTrue(body.top >= title.bottom)
        // Row 0 holds "Second text", the newer record, so the list shows newest first.
        row.performClick()
        val opened = next<CreationResultActivity>(records)
        assertTrue(opened.shows("Second text"))
    }

    @Test
    fun deleteSavedCreation() {
        LocalStore.saveCreationResult(record(1, "First text"))
        LocalStore.saveCreationResult(record(2, "Second text"))
        // Same id 2 as the previous record, one millisecond later, so the two differ in time and
        // content.
        LocalStore.saveCreationResult(record(2, "Third text").apply { time += 1 })
        val records = Robolectric.buildActivity(CreationRecordActivity::class.java).setup().get()
        // A press held past the long-press time asks to delete, and opens nothing.
        fun delete(position: Int, left: Int) {
            val row = records.binding.list.row(position)
            val down = SystemClock.uptimeMillis()
            // Down, then one second of looper time (past the long-press timeout), then up at the
            // same point.
            row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5f, 5f, 0))
            waitUntil { records.dialog("record_delete")?.view != null }
            records.dialog("record_delete")!!.click(R.id.stv_dialog_submit)
            waitUntil { records.binding.list.adapter!!.itemCount == left }
        }
        // Newest first, position 2 is the oldest record ("First text", id 1), which leaves the two
        // id-2 records.
        delete(2, left = 2)
        assertEquals(listOf(2, 2), LocalStore.loadCreationResults().map { it.id })
        // Of two results of one template, only the one pressed goes.
        delete(0, left = 1)
        assertEquals(listOf("Second text"), LocalStore.loadCreationResults().map { it.content })
        // Long presses opened no screen.
        assertNull(shadowOf(records).nextStartedActivity)
    }

    @Test
    fun browseTemplatesFromMine() {
        val list = Robolectric.buildActivity(CreationActivity::class.java).setup().get()
        // The wait ends once every template the server holds is listed.
        waitUntil { list.binding.recyclerView.adapter!!.itemCount == server.main.templates.size }
        list.binding.recyclerView.row(1).performClick()
        val form = next<CreationCommitActivity>(list)
        // The form's title shows the name of the template that was clicked.
        assertEquals(server.main.templates[1].name, form.binding.titleInclude.tvTitle.text.toString())
    }
}

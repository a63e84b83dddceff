/*
 * Drives the app's buying flow under Robolectric against the server the StandIn rule provides.
 * Most tests open BuyActivity from a host activity and wait for the packages to load. They then
 * tap the pay label and check the toast, the orders the server recorded, the user's expiry time
 * and the VIP flag in LocalStore. PayTask.cashier decides each payment's status: tests that need a
 * success install a cashier that marks the order paid on the server first, and the @After step
 * puts the unpaid cashier back. The app reads server state on other threads, so most edits to it
 * are wrapped in synchronized(server), and checks of what the app did go through await.
 */
package com.evsavex.gpt.ui.mine.activity

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import java.time.Duration
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.assistant.MineFragment
import app.dialog.AppDialogHelper
import app.dialog.BuyPromptDialog
import app.store.LocalStore
import com.alipay.sdk.app.PayTask
import com.evsavex.gpt.R
import com.evsavex.gpt.logic.model.InitBean
import com.evsavex.gpt.ui.main.lastToast
import com.evsavex.gpt.ui.main.latestToast
import com.evsavex.gpt.logic.model.LoginBean
import com.evsavex.gpt.logic.model.UserBean
import com.evsavex.gpt.logic.model.WebBean
import com.evsavex.gpt.ui.login.activity.LoginActivity
import com.evsavex.gpt.ui.mine.adapter.BuyRecordAdapter
import com.evsavex.gpt.ui.web.activity.UrlWebActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.Shop
import standin.StandInServer
import standin.shop
import testing.StandIn
import testing.waitUntil

/** The order number in an order's pay string (what Alipay calls out_trade_no). */
private fun orderIdOf(payString: String): String =
    payString.split('&').first { it.startsWith("out_trade_no=") }.removePrefix("out_trade_no=")

/**
 * Marks an order paid, as the payment's notice to the backend would, and extends its user's VIP
 * time by the package's days. Test code alone: the stand-in takes no money.
 */
private fun StandInServer.markPaid(orderId: String) = synchronized(this) {
    // first throws if no order has this id. Locking on the server shares one lock with the tests'
    // synchronized(server) blocks.
    val order = shop.orders.first { it.orderId == orderId }
    // The paid check means a second notice for the same order adds no more days.
    if (!order.paid) {
        order.paid = true
        val now = System.currentTimeMillis() / 1000
        // maxOf starts the new period from now when the user has no time left, and from the old
        // end otherwise. For example, expiry 0, now 1_700_000_000 and a 30-day package give
        // 1_700_000_000 + 30 * 86_400 = 1_702_592_000. The L suffix keeps the product in Long.
        order.user.pkgExpireTime = maxOf(now, order.user.pkgExpireTime) + order.pkg.length * 86_400L
    }
}

/**
 * Each test gets fresh server state from the rule. It logs a guest in through LocalStore before
 * the test body runs.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    @get:Rule val standIn = StandIn()
    /**
     * A getter rather than a stored value, so it reads standIn.server whenever it is used.
     */
    private val server get() = standIn.server
    /**
     * Set in logIn, which runs before every test.
     */
    private lateinit var user: StandInServer.User

    /** A logged-in guest, not a VIP, with reviews and buyers shown. */
    @Before
    fun logIn() {
        // The user starts with a pkgExpireTime of 0, which buyPackageAnswersUnpaid asserts is left
        // untouched.
        user = server.newUser()
        LocalStore.saveLoginInfo(LoginBean(user.id.toString(), "buy-token", user.username, "0"))
        // Maps the token to this user on the server, so the app's calls made with it are answered
        // for this user. Clearing tokens later makes those calls fail.
        synchronized(server) { server.tokens["buy-token"] = user }
        // The session the app sends with its requests;
        // refusedOrderShowsWhyAndExpiredSessionOpensLogin waits for it to be removed.
        LocalStore.saveSession("buy-token")
        // The stored user is not VIP, which is why the unpaid tests can assert isVip() is 0.
        LocalStore.saveUser(UserBean("", user.id, "", 0, user.username, 0))
        // The last InitBean value turns the reviews and buyers on.
        // reviewsAndBuyersOnlyWhenInitEnablesThem saves 0 there and expects them hidden.
        LocalStore.saveAppInit(InitBean("", "", "1.0", "", 1))
    }

    /**
     * PayTask.cashier is static, so a paying cashier left by one test would otherwise decide
     * payments in the next.
     */
    @After
    fun unpaid() {
        // UNPAID is also what buyPackageAnswersUnpaid relies on, since that test sets no cashier.
        PayTask.cashier = PayTask.UNPAID
    }

    /** The screen the buy screen is opened from. */
    private fun host() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * start only records the intent on the host; next builds the started activity from it.
     */
    private fun buyScreen(): BuyActivity = host().let { BuyActivity.start(it); next(it) }

    /**
     * nextStartedActivity takes the intent the activity started most recently. The activity is
     * built from it and set up, so its extras reach onCreate.
     */
    private inline fun <reified A : Activity> next(from: Activity): A =
        Robolectric.buildActivity(A::class.java, shadowOf(from).nextStartedActivity).setup().get()

    /** Waits for the app's calls to the stand-in; the machine may be busy. */
    private fun await(condition: () -> Boolean) = waitUntil(30_000, condition)

    /**
     * Returns the text of the newest toast, giving the app up to 30 s to show one.
     */
    private fun toast() = latestToast(30_000)

    /** The rows a list shows, laid out. */
    private fun RecyclerView.rows(): Int {
        // Robolectric runs no layout pass by itself. Measuring 1080 px wide and at most 4000 px
        // high makes the list create its child views. childCount then counts the rows that fit,
        // not the adapter's items.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return childCount
    }

    /**
     * True once the grid shows one child per package the server offers.
     */
    private fun BuyActivity.packagesShown() = binding.gridRecycler.rows() == server.shop.packages.size

    /**
     * With the default unpaid cashier, paying still creates an order on the server but changes
     * nothing about the user.
     */
    @Test
    fun buyPackageAnswersUnpaid() {
        val screen = buyScreen()
        await { screen.packagesShown() }
        // The recommended package is chosen and priced.
        assertEquals("¥29.9", screen.binding.fifthLabel.text.toString())

        // seventhLabel is the pay button. The unpaid cashier answers right away, so the toast
        // needs no await.
        screen.binding.seventhLabel.performClick()
        assertEquals(screen.getString(R.string.pay_fail), toast())
        val order = server.shop.orders.single()
        // One order for package 2, made for this user and left unpaid.
        assertEquals(listOf(2, user, false), listOf(order.pkg.id, order.user, order.paid))
        assertEquals(0L, user.pkgExpireTime)
        assertEquals(0, LocalStore.getUser().isVip())
    }

    /**
     * A paid order must reach the server, LocalStore, the Mine screen's VIP text and the purchase
     * records.
     */
    @Test
    fun paidOrderMakesMineShowVip() {
        // The cashier marks the order paid before returning "9000". When the app asks for the user
        // again, the server already reports the new expiry, and the test expects pay_success for
        // this status.
        PayTask.cashier = PayTask.Cashier { server.markPaid(orderIdOf(it)); "9000" }
        val main = host()
        // commitNow adds the fragment at once, so its views can be found and clicked on the next
        // line.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment.newInstance()).commitNow()
        main.findViewById<View>(R.id.tv_mine_buy).performClick()
        val screen = next<BuyActivity>(main)
        await { screen.packagesShown() }

        screen.binding.seventhLabel.performClick()
        // Becomes true only after the app fetches the user again and saves it.
        await { LocalStore.getUser().isVip() == 1 }
        assertEquals(screen.getString(R.string.pay_success), toast())
        await { main.findViewById<TextView>(R.id.tv_mine_vip_status).text == main.getString(R.string.mine_vip_desc) }
        // The order's package moved the expiry more than 29 days past now.
        assertTrue(user.pkgExpireTime > System.currentTimeMillis() / 1000 + 29 * 86_400)
        // The buy screen's records show the order paid.
        screen.binding.secondaryLayout.performClick()
        val records = next<BuyRecordActivity>(screen).binding.recyclerView
        // One row of the order, not the empty view that shows until the page arrives.
        await { records.rows() == 1 && records.getChildAt(0).findViewById<View>(R.id.tv_record_go) != null }
        // A paid row's action reads tv_user_pay_agin; an unpaid row's reads tv_user_go_pay, as
        // viewRecordsRefreshAndLoadMore shows.
        assertEquals(screen.getString(R.string.tv_user_pay_agin), records.getChildAt(0).findViewById<TextView>(R.id.tv_record_go).text.toString())
    }

    @Test
    fun payWithNoPackageSelected() {
        // Clears every package's recommended flag, so the screen opens with none chosen.
        server.shop.packages.replaceAll { it.copy(is_recommend = 0) }
        val screen = buyScreen()
        await { screen.packagesShown() }
        screen.binding.seventhLabel.performClick()
        // Paying with nothing chosen shows no toast, and the single() check below proves it made
        // no order.
        assertNull(ShadowToast.getLatestToast())

        // Tapping a package chooses it; paying then orders that one, the only order made.
        screen.binding.gridRecycler.getChildAt(2).performClick()
        // The third tile is chosen, and the price label follows it.
        assertEquals("¥198", screen.binding.fifthLabel.text.toString())
        screen.binding.seventhLabel.performClick()
        // Ordering happens off the main thread, so the test waits for the server to record it.
        await { server.shop.orders.isNotEmpty() }
        assertEquals(3, server.shop.orders.single().pkg.id)
    }

    @Test
    fun viewRecordsRefreshAndLoadMore() {
        // Checks paging of the purchase records: an empty state, ten rows per page, load-more, and
        // refresh going back to page 1.
        val buy = buyScreen()
        buy.binding.secondaryLayout.performClick()
        val empty = next<BuyRecordActivity>(buy).binding.recyclerView
        // No purchases yet: the empty view.
        await { empty.rows() == 1 }
        // The empty view's first child holds the empty-records text.
        assertEquals(buy.getString(R.string.tv_buy_record_empty), ((empty.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString())

        synchronized(server) {
            // Twelve unpaid orders with ids 1 to 12, all for package 0, each a second newer than
            // the one before.
            repeat(12) { server.shop.orders.add(Shop.Order(it + 1, "SI$it", user, server.shop.packages[0], "alipay", "time", 1_700_000_000 + it)) }
        }
        // A fresh records screen is opened, because the first one already showed the empty view.
        buy.binding.secondaryLayout.performClick()
        val records = next<BuyRecordActivity>(buy)
        val list = records.binding.recyclerView
        // The first page holds 10 of the 12 orders.
        await { list.adapter!!.itemCount == 10 }
        // The listener is called directly, in place of a pull-up gesture.
        records.binding.springView.listener.onLoadmore()
        await { list.adapter!!.itemCount == 12 }

        // A 13th order, the newest, for package 1.
        server.shop.orders.add(Shop.Order(13, "SI12", user, server.shop.packages[1], "alipay", "time", 1_700_000_100))
        records.binding.springView.listener.onRefresh()
        // Refresh replaces the list with page 1, so it drops back from 12 items to 10. rows() lays
        // the list out for the getChildAt reads below.
        await { list.adapter!!.itemCount == 10 && list.rows() > 0 }
        // Page 1 again, newest first: the new order, not paid.
        assertEquals("Monthly", (list.adapter as BuyRecordAdapter).data[0].name)
        val first = list.getChildAt(0)
        assertEquals(records.getString(R.string.tv_user_go_pay), first.findViewById<TextView>(R.id.tv_record_go).text.toString())

        // A row's action closes the screen.
        first.findViewById<View>(R.id.tv_record_go).performClick()
        // The row's action finishes the records screen.
        assertTrue(records.isFinishing)
    }

    /**
     * Clicks each link span in the agreement caption and checks the web page it opens. Comparing
     * whole maps also proves that these two link texts are the only ones.
     */
    @Test
    fun openEachAgreementFromTheBuyScreen() {
        val screen = buyScreen()
        val agreement = screen.binding.firstLabel
        val spans = (agreement.text as Spanned).getSpans(0, agreement.text.length, ClickableSpan::class.java)
        val opened = spans.associate { span ->
            span.onClick(agreement)
            // The key is the caption text the span covers.
            val text = (agreement.text as Spanned).let { it.subSequence(it.getSpanStart(span), it.getSpanEnd(span)).toString() }
            // Taking the started intent also removes it, so the next span's click is read alone.
            val page = shadowOf(screen).nextStartedActivity
            assertEquals(UrlWebActivity::class.java.name, page.component!!.className)
            text to page.getSerializableExtra("bean")
        }
        assertEquals(
            mapOf(
                screen.getString(R.string.tv_buy_user_agreement) to WebBean(screen.getString(R.string.tv_buy_user_agreement), "https://www.agreement.example/user.html"),
                screen.getString(R.string.tv_buy_user_privacy) to WebBean(screen.getString(R.string.tv_user_privacy), "https://www.agreement.example/policy.html"),
            ),
            opened
        )
    }

    /**
     * Each status returned by the cashier must produce its own toast, and none of them may make
     * the user VIP.
     */
    @Test
    fun everyUnpaidResultShowsItsMessage() {
        val screen = buyScreen()
        await { screen.packagesShown() }
        mapOf("8000" to R.string.pay_in, "6001" to R.string.pay_cancel_fail, "6002" to R.string.pay_network_fail,
            "6004" to R.string.pay_handle_fail, "1234" to R.string.pay_other_fail).forEach { (status, message) ->
            PayTask.cashier = PayTask.Cashier { status }
            screen.binding.seventhLabel.performClick()
            // Each pay tap runs again on the same screen, so the test waits until the last toast
            // matches this status's message.
            await { lastToast() == screen.getString(message) }
        }
        assertEquals(0, LocalStore.getUser().isVip())
    }

    /**
     * A refusal from the server is shown as its message. An unknown token clears the session and
     * opens login, and neither attempt leaves an order.
     */
    @Test
    fun refusedOrderShowsWhyAndExpiredSessionOpensLogin() {
        val screen = buyScreen()
        await { screen.packagesShown() }
        // Removes the package at index 1 from the server's list while the screen still offers it.
        // The server then refuses the order, and its message becomes the toast.
        synchronized(server) { server.shop.packages.removeAt(1) }
        screen.binding.seventhLabel.performClick()
        assertEquals("No such package", toast())

        // With no tokens, the server refuses the session.
        synchronized(server) { server.tokens.clear() }
        screen.binding.seventhLabel.performClick()
        await { !LocalStore.hasSession() }
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(server.shop.orders.isEmpty())
    }

    @Test
    fun reviewsAndBuyersOnlyWhenInitEnablesThem() {
        // One paid order for package 1 gives the buyers roll its single entry.
        synchronized(server) { server.shop.orders.add(Shop.Order(1, "SI1", user, server.shop.packages[1], "alipay", "time", 0).apply { paid = true }) }
        val screen = buyScreen()
        val roll = screen.binding.autoPollRecyclerView
        // The reviews list lays out two rows, and the buyers roll holds one item.
        await { screen.binding.listRecycler.rows() == 2 && roll.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, screen.binding.group.visibility)
        roll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        roll.layout(0, 0, 1080, 300)
        // Keeps the first two and the last three characters and puts five stars in between. For
        // example, a 10-character name keeps characters 0-1 and 7-9.
        val masked = user.username.replace(user.username.substring(2, user.username.length - 3), "*****")
        // The roll's line names the masked buyer and package 1, called Monthly.
        assertTrue(((roll.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.startsWith("$masked bought Monthly"))
        // The buyers list scrolls on its own and loops: it never reaches an end.
        var scrolled = 0
        roll.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) { scrolled += dy }
        })
        // Runs ten seconds of the main looper's scheduled work, which drives the roll's own
        // scrolling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Scrolling farther than the roll's own height while children remain shows that it wraps
        // around instead of stopping.
        assertTrue(scrolled > roll.height && roll.childCount > 0)

        // The flag is read when a screen opens, so only the buy screen opened next sees it off.
        LocalStore.saveAppInit(InitBean("", "", "1.0", "", 0))
        val plain = buyScreen()
        await { plain.packagesShown() }
        assertEquals(View.GONE, plain.binding.group.visibility)
        // With the flag off, the reviews list gets no items at all, not just a hidden group.
        assertEquals(0, plain.binding.listRecycler.adapter!!.itemCount)
    }

    /**
     * The buy prompt dialog opens the buy screen from one icon. The other icon posts false on
     * event_pay_success and dismisses the prompt.
     */
    @Test
    fun buyPromptOpensTheBuyScreenOrCloses() {
        val host = host()
        AppDialogHelper.showPayDialog(host)
        // The dialog is added by a fragment transaction, which runs only when the main looper
        // idles.
        shadowOf(Looper.getMainLooper()).idle()
        val pay = host.supportFragmentManager.findFragmentByTag("buy_prompt") as BuyPromptDialog
        pay.binding.secondIcon.performClick()
        assertEquals(BuyActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        var closed: Boolean? = null
        // Observing before the click means the posted value is received.
        LiveEventBus.get<Boolean>("event_pay_success").observeForever { closed = it }
        AppDialogHelper.showPayDialog(host)
        shadowOf(Looper.getMainLooper()).idle()
        (host.supportFragmentManager.findFragmentByTag("buy_prompt") as BuyPromptDialog).binding.firstIcon.performClick()
        // Idling delivers the event and lets the dismissal remove the fragment.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, closed)
        assertNull(host.supportFragmentManager.findFragmentByTag("buy_prompt"))
    }
}

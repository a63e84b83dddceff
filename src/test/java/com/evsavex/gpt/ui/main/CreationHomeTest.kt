/*
 * Opens the main screen's creation tab against the StandIn rule's server and checks the home page
 * that three server lists build: top banners, classes paged into a second banner, and templates in
 * a RecyclerView with a footer. Further tests check that a refresh reloads the templates and that
 * a failed one ends the pull. Banners and class icons must start the right screens, and a stale
 * token must lead to login. Banner and class items are reached by creating and binding view
 * holders through the adapters directly.
 */
package com.evsavex.gpt.ui.main

import android.content.Intent
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.assistant.CreationFragment
import app.creation.banner.CreationBannerAdapter
import app.creation.banner.CreationClassBannerAdapter
import app.store.LocalStore
import com.evsavex.gpt.R
import com.evsavex.gpt.logic.model.CreationClassBean
import com.evsavex.gpt.logic.model.WebBean
import com.evsavex.gpt.ui.login.activity.LoginActivity
import com.evsavex.gpt.ui.main.activity.MainV2Activity
import com.evsavex.gpt.ui.mine.activity.BuyActivity
import com.evsavex.gpt.ui.mine.activity.CreationCommitActivity
import com.evsavex.gpt.ui.search.activity.SearchActivity
import com.evsavex.gpt.ui.web.activity.UrlWebActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.main
import standin.template
import testing.StandIn
import testing.waitUntil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CreationHomeTest {
    @get:Rule val standIn = StandIn()

    @After fun closeScreens() = closeMain()
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** The creation tab of a freshly opened main screen, once its three lists arrived. */
    private fun home(): CreationFragment {
        val activity = openMain()
        lateinit var home: CreationFragment
        // The fragment may not exist yet, so each try looks it up again and returns false until
        // the top banner and the list both have items.
        waitUntil {
            home = activity.supportFragmentManager.fragments.filterIsInstance<CreationFragment>().firstOrNull()
                ?: return@waitUntil false
            home.binding.bannerTop.realCount > 0 && home.binding.recyclerView.adapter!!.itemCount > 0
        }
        return home
    }

    @Test
    fun homeShowsBannersClassPagesTemplatesAndRefreshes() {
        standIn.server.loginAs("ann@example.com")
        val home = home()
        assertEquals(3, home.binding.bannerTop.realCount)
        // 7 classes make 2 pages of at most 5.
        assertEquals(2, home.binding.bannerBottom.realCount)
        // 5 templates and the feedback footer.
        assertEquals(6, home.binding.recyclerView.adapter!!.itemCount)

        // One more template gives six templates plus the footer: seven items.
        standIn.server.main.templates += template(106, 1, "Short story", "A story in a few lines")
        // Calls the refresh listener directly, as a finished pull would.
        home.binding.springView.listener.onRefresh()
        waitUntil { home.binding.recyclerView.adapter!!.itemCount == 7 }
    }

    @Test
    fun aFailedRefreshEndsThePull() {
        standIn.server.loginAs("ann@example.com")
        val home = home()
        // The failure is held back until the pull is seen running: a quick enough answer would
        // otherwise end it before the check.
        val pullSeen = CountDownLatch(1)
        // The searchCreations answer waits on the latch for at most ten seconds, then fails with
        // this message.
        standIn.server.handlers["searchCreations"] = { pullSeen.await(10, TimeUnit.SECONDS); standIn.server.fail("Try again later") }
        val spring = home.binding.springView
        // The header RecordHeaderView creates is a single TextView, and it is the SpringView's
        // first child.
        val header = spring.getChildAt(0) as TextView
        // A pull down past the header starts a refresh.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)
            .forEach { (action, y) -> spring.onTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0)) }
        // During the refresh the header shows busyText, which defaults to
        // record_header_refreshing.
        assertEquals(home.getString(R.string.record_header_refreshing), header.text.toString())
        // Only now may the server send the failure.
        pullSeen.countDown()
        assertEquals("Try again later", latestToast())
        // Once the pull ends the header goes back to its idle text.
        waitUntil { header.text.toString() == home.getString(R.string.record_header_pull) }
    }

    @Test
    fun bannersAndClassesOpenTheirScreens() {
        standIn.server.loginAs("ann@example.com")
        val home = home()
        val banner = home.binding.bannerTop
        val adapter = banner.adapter as CreationBannerAdapter
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, which serves as
        // the parent for the view holders made by hand.
        val parent = banner.viewPager2.getChildAt(0) as RecyclerView
        fun open(position: Int): Intent {
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            holder.itemView.performClick()
            // Read from the application's shadow, which records the start instead of launching the
            // screen.
            return app.nextStartedActivity
        }
        // The loop puts the real banners at positions 1..3: tpl, url, pkg.
        val template = open(1)
        assertEquals(CreationCommitActivity::class.java.name, template.component!!.className)
        val web = open(2)
        assertEquals(UrlWebActivity::class.java.name, web.component!!.className)
        assertEquals(WebBean("About us", "${standIn.server.url}/page/about"), web.getSerializableExtra("bean"))
        assertEquals(BuyActivity::class.java.name, open(3).component!!.className)
        // Each of the three clicks reaches the server as a click_banner event, asynchronously, so
        // the count is awaited.
        waitUntil { standIn.server.events.count { it.type == "click_banner" } == 3 }

        // A class icon on the first page of the class banner opens the search for that class.
        val classes = home.binding.bannerBottom.adapter as CreationClassBannerAdapter
        // Position 1 is the first real page, as with the top banner.
        val page = classes.onCreateViewHolder(parent, classes.getItemViewType(1))
        classes.onBindViewHolder(page, 1)
        // The page's grid creates its child views only after a layout pass.
        page.recyclerView.measure(0, 0)
        page.recyclerView.layout(0, 0, 1000, 400)
        page.recyclerView.getChildAt(1).performClick()
        val search = app.nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        // The second icon of the first page is the class with id 2.
        assertEquals(CreationClassBean(2, "Marketing", ""), search.getSerializableExtra("bean"))
    }

    @Test
    fun unknownTokenSendsToLogin() {
        LocalStore.saveSession("stale-token")
        openMain()
        // The stale token sends the app to login, and the stored session is cleared.
        waitUntil { app.nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertEquals("", LocalStore.getSession())
    }
}

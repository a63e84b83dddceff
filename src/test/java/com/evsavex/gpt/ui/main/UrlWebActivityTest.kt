/*
 * Checks that UrlWebActivity shows the title from the WebBean extra, loads its url, opens links in
 * the same WebView, and that the back icon steps back through history before it finishes the
 * activity. The Robolectric WebView shadow does not load pages, so the test adds each shown page
 * to the shadow's history itself.
 */
package com.evsavex.gpt.ui.main

import android.content.Intent
import android.view.View
import com.evsavex.gpt.logic.model.WebBean
import com.evsavex.gpt.ui.web.activity.UrlWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class UrlWebActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun showsThePageAndBackWalksItsHistory() {
        val about = "${standIn.server.url}/page/about"
        val team = "${standIn.server.url}/page/team"
        val intent = Intent(RuntimeEnvironment.getApplication(), UrlWebActivity::class.java)
            .putExtra("bean", WebBean("About us", about))
        // setup() runs create, start and resume, so the first load has already happened.
        val activity = Robolectric.buildActivity(UrlWebActivity::class.java, intent).setup().get()
        val web = activity.binding.webHtmlNotice
        assertEquals("About us", activity.binding.webViewTitle.tvTitle.text.toString())
        assertEquals(about, shadowOf(web).lastLoadedUrl)
        // The shadow keeps the history that the web engine would: one entry per page shown.
        shadowOf(web).pushEntryToHistory(about)

        // A link on the page opens in the same view.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, team))
        // shouldOverrideUrlLoading returns true and the view has still loaded the link, so the
        // client loads the link in this view itself.
        assertEquals(team, shadowOf(web).lastLoadedUrl)
        shadowOf(web).pushEntryToHistory(team)

        val back = activity.binding.webViewTitle.ivTitleBack
        assertEquals(View.VISIBLE, back.visibility)
        // With two history entries, back goes back to the first page instead of closing.
        back.performClick()
        assertEquals(about, web.url)
        assertTrue(!activity.isFinishing)
        // With no history left, back finishes the activity.
        back.performClick()
        assertTrue(activity.isFinishing)
    }
}

/*
 * Tests SearchActivity: searching by typed keyword, by hot tag and by a class passed in the
 * intent, the empty result with its feedback footer, and the notice for a refused account. open()
 * logs an account in, then starts the activity with a CreationClassBean in the "bean" extra. The
 * default empty bean presets no class. results() waits until formLayout is visible and then reads
 * the names in creations, so every result check first waits for the search to finish.
 */
package com.evsavex.gpt.ui.main

import android.content.Intent
import android.view.View
import com.evsavex.gpt.R
import com.evsavex.gpt.logic.model.CreationClassBean
import com.evsavex.gpt.ui.mine.activity.FaceBackActivity
import com.evsavex.gpt.ui.search.activity.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule val standIn = StandIn()

    /**
     * refused is set after loginAs and before the activity is built, so the activity's first
     * requests already meet it.
     */
    private fun open(tag: CreationClassBean = CreationClassBean(), refused: Boolean = false): SearchActivity {
        standIn.server.loginAs("bob@example.com").refused = refused
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("bean", tag)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    private fun SearchActivity.results(): List<String> {
        // formLayout becoming visible marks that a result was shown, even an empty one.
        waitUntil { binding.formLayout.visibility == View.VISIBLE }
        return creations.map { it.name }
    }

    @Test
    fun byKeywordAfterTheEmptyInputToast() {
        val search = open()
        // With empty input, a click only toasts and the result area stays hidden.
        search.findViewById<View>(R.id.tv_search_go).performClick()
        assertEquals(search.getString(R.string.expect_some_examples), latestToast())
        assertEquals(View.GONE, search.binding.formLayout.visibility)

        search.binding.inputEdit.setText("poem")
        search.findViewById<View>(R.id.tv_search_go).performClick()
        // Lower-case input "poem" still finds the template named "Poem".
        assertEquals(listOf("Poem"), search.results())
        // While results show, the hot-tag area is hidden.
        assertEquals(View.GONE, search.binding.rootLayout.visibility)
    }

    @Test
    fun byHotTag() {
        val search = open()
        // The hot classes: Marketing, Social media, Poems.
        waitUntil { search.binding.tagFlow.childCount == 3 }
        // Clicking a tag fills the input with the class name and runs the search.
        search.binding.tagFlow.getChildAt(0).performClick()
        assertEquals("Marketing", search.binding.inputEdit.text.toString())
        assertEquals(listOf("Product description"), search.results())
    }

    @Test
    fun byClassThenClearingReturnsToTheHotTags() {
        // A class passed in the intent fills the input with its name and searches right away.
        val search = open(CreationClassBean(3, "Work", ""))
        assertEquals("Work", search.binding.inputEdit.text.toString())
        assertEquals(listOf("Weekly report"), search.results())

        // The delete icon goes back to the hot tags and hides the result area.
        search.findViewById<View>(R.id.iv_search_delete).performClick()
        assertEquals(View.VISIBLE, search.binding.rootLayout.visibility)
        assertEquals(View.GONE, search.binding.formLayout.visibility)
    }

    @Test
    fun noMatchShowsAnEmptyListWithTheFeedbackFooter() {
        val search = open()
        search.binding.inputEdit.setText("recipe")
        search.findViewById<View>(R.id.tv_search_go).performClick()
        assertEquals(emptyList<String>(), search.results())
        // The footer is present even when the list is empty.
        search.adapter.footerLayout!!.findViewById<View>(R.id.tv_face_back).performClick()
        assertEquals(FaceBackActivity::class.java.name,
            shadowOf(search).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRefusedAccountGetsTheNotice() {
        val search = open(refused = true)
        waitUntil { search.supportFragmentManager.findFragmentByTag("refused") != null }
        // No hot tags load for a refused account.
        assertEquals(0, search.binding.tagFlow.childCount)
    }
}

/*
 * Checks that TagFlowLayout wraps fixed-size tags into rows by the available width and rebuilds
 * its child views when the adapter reports a change. It also checks that a tag click toggles the
 * tag and reaches both the layout's click listener and the adapter's selection listener. Every tag
 * view comes from the same factory at 40x20 px, so the expected positions can be worked out by
 * hand. Each child of the layout is a TagView wrapping the factory's view.
 */
package com.selnenex.tagflowlayout

import android.app.Application
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The layout needs no app set-up, so a plain Application stands in for the app's own.
@Config(application = Application::class)
class TagFlowLayoutTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own layout.
     */
    private val layout = TagFlowLayout(RuntimeEnvironment.getApplication())

    // Each tag is 40x20 px, so a 100 px wide layout holds two a row.
    private fun adapterOf(tags: List<String>) = TagAdapter.create(tags) {
        setTagViewFactory { parent, _, tag ->
            TextView(parent.context).apply { text = tag; width = 40; height = 20 }
        }
    }

    private fun measureAndLayout() {
        // A fixed width of 100 px sets where rows wrap, and the unspecified height lets the layout
        // size itself to fit its rows.
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
    }

    @Test
    fun tagsAreWrappedIntoRowsByWidth() {
        layout.adapter = adapterOf(listOf("a", "b", "c", "d", "e"))
        measureAndLayout()

        assertEquals(5, layout.childCount)
        assertEquals("c", ((layout.getChildAt(2) as TagView).tagView as TextView).text)
        // Five tags at two a row make three rows, so 3 x 20 = 60 px.
        assertEquals(60, layout.measuredHeight)
        assertEquals(40, layout.getChildAt(1).left)
        assertEquals(0, layout.getChildAt(1).top)
        assertEquals(0, layout.getChildAt(2).left)
        // The third tag does not fit beside the first two, so it starts row two at (0, 20).
        assertEquals(20, layout.getChildAt(2).top)
        assertEquals(40, layout.getChildAt(4).top)
    }

    @Test
    fun notifyDataChangedRebuildsTheTags() {
        val tags = mutableListOf("a", "b")
        val adapter = adapterOf(tags)
        layout.adapter = adapter
        // The adapter keeps this same list, so the added tag appears once notified.
        tags.add("c")

        adapter.notifyDataChanged()

        // The children are rebuilt at once, with no layout pass needed.
        assertEquals(3, layout.childCount)
    }

    @Test
    fun clickTogglesTheTagAndReachesTheTagClickAndSelectionListeners() {
        val adapter = adapterOf(listOf("a", "b"))
        val changes = mutableListOf<Pair<Boolean, Int>>()
        adapter.setOnSelectionChangedListener { checked, position, _ -> changes += checked to position }
        layout.adapter = adapter
        var clicked = -1
        layout.setOnTagClickListener { _, position, _ -> clicked = position }
        val tag = layout.getChildAt(1) as TagView

        // The children already exist once the adapter is set, so the click needs no layout.
        tag.performClick()

        assertEquals(1, clicked)
        assertTrue(tag.isChecked)
        // The selection listener fired once, for position 1 becoming checked.
        assertEquals(listOf(true to 1), changes)
    }
}

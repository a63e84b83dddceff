/*
 * Places rows by hand. onLayoutChildren fills the visible height starting from row 0. Each scroll
 * goes through fill, which adds rows on the edge coming into view; the children are then shifted
 * by the travel it returns, and rows fully outside the padded area are recycled. With looping on,
 * positions wrap between the last item and 0 and fill returns the whole dy. With looping off,
 * travel is clamped at the list's ends.
 */
package com.evsavex.gpt.uitl

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays rows out top to bottom. With looping on, the first row follows the last one again, so
 * scrolling never reaches an end.
 */
class LooperLayoutManager : RecyclerView.LayoutManager() {
    private var looperEnable = true

    fun setLooperEnable(looperEnable: Boolean) {
        this.looperEnable = looperEnable
    }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun canScrollVertically() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        // Pre-layout passes are skipped. An empty adapter leaves no children, so
        // scrollVerticallyBy then returns 0.
        if (itemCount == 0 || state.isPreLayout) return
        var top = paddingTop
        var position = 0
        // Always restarts at position 0 at paddingTop, so any relayout puts row 0 back at the top.
        while (top < height - paddingBottom && position < itemCount) {
            top = addRow(recycler, position++, top, true)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || dy == 0) return 0
        val travel = fill(dy, recycler)
        offsetChildrenVertical(-travel)
        recycleHidden(recycler)
        return travel
    }

    /** Adds rows on the side that comes into view; returns how far the rows may move. */
    private fun fill(dy: Int, recycler: RecyclerView.Recycler): Int {
        if (dy > 0) {
            var last = getChildAt(childCount - 1)!!
            while (getDecoratedBottom(last) - dy < height - paddingBottom) {
                var next = getPosition(last) + 1
                if (next >= itemCount) {
                    // Clamps the travel at the end. If the last row's bottom is 50 px past the
                    // visible bottom and dy is 80, 50 is returned. If it already ends inside the
                    // view, the result is 0.
                    if (!looperEnable) return maxOf(0, minOf(dy, getDecoratedBottom(last) - height + paddingBottom))
                    next = 0
                }
                // A row with no height can't fill the gap.
                if (addRow(recycler, next, getDecoratedBottom(last), true) == getDecoratedBottom(last)) break
                last = getChildAt(childCount - 1)!!
            }
        } else {
            var first = getChildAt(0)!!
            while (getDecoratedTop(first) - dy > paddingTop) {
                var previous = getPosition(first) - 1
                if (previous < 0) {
                    // Mirror of the bottom case with negative dy. If the first row's top is 30 px
                    // above paddingTop and dy is -80, the result is -30.
                    if (!looperEnable) return minOf(0, maxOf(dy, getDecoratedTop(first) - paddingTop))
                    previous = itemCount - 1
                }
                if (addRow(recycler, previous, getDecoratedTop(first), false) == getDecoratedTop(first)) break
                first = getChildAt(0)!!
            }
        }
        return dy
    }

    /** Lays out one row below [edge] (or above it); returns the row's far edge. */
    private fun addRow(recycler: RecyclerView.Recycler, position: Int, edge: Int, below: Boolean): Int {
        val view = recycler.getViewForPosition(position)
        // Rows added above go to child index 0, so child 0 stays the topmost row and the last
        // child the bottom one; fill depends on that.
        if (below) addView(view) else addView(view, 0)
        measureChildWithMargins(view, 0, 0)
        val rowHeight = getDecoratedMeasuredHeight(view)
        val top = if (below) edge else edge - rowHeight
        layoutDecorated(view, paddingLeft, top, paddingLeft + getDecoratedMeasuredWidth(view), top + rowHeight)
        return if (below) top + rowHeight else top
    }

    private fun recycleHidden(recycler: RecyclerView.Recycler) {
        // Walks backwards so that removing a child doesn't shift the indexes still to be visited.
        for (i in childCount - 1 downTo 0) {
            val view: View = getChildAt(i) ?: continue
            if (getDecoratedBottom(view) < paddingTop || getDecoratedTop(view) > height - paddingBottom) {
                removeAndRecycleView(view, recycler)
            }
        }
    }
}

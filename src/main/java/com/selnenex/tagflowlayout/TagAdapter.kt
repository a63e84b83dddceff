/*
 * Wraps a fixed list of items with four optional callbacks: one builds a view for each position,
 * one decides preselection, and two relay data-change and selection-change events. The callbacks
 * are set through the setters or the create builder block. Each dispatch method does nothing while
 * its callback is unset.
 */
package com.selnenex.tagflowlayout

import android.view.View

class TagAdapter<T>(private val tagList: List<T>) {
    private var onDataChangedListener: (() -> Unit)? = null
    private var preselectPredicate: ((position:Int, t: T) -> Boolean)? = null
    private var tagViewFactory: ((parent: TagFlowLayout, position: Int, t: T) -> View)? = null
    private var selectionChangedListener: ((isChecked: Boolean, position: Int, view: View) -> Unit)? = null

    val count: Int
        get() = tagList.size

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until count.
     */
    fun getItem(position: Int): T {
        return tagList[position]
    }

    /**
     * Returns null when no factory has been set, so callers must handle a missing view.
     */
    fun createView(parent: TagFlowLayout, position: Int, t: T): View? {
        return tagViewFactory?.invoke(parent, position, t)
    }

    /**
     * With no predicate set, every position counts as not preselected.
     */
    fun isPreselected(position: Int, t: T): Boolean {
        return preselectPredicate?.invoke(position ,t) ?: false
    }

    fun notifyDataChanged() {
        onDataChangedListener?.invoke()
    }

    fun dispatchSelectionChanged(isChecked: Boolean, position: Int, view: View) {
        selectionChangedListener?.invoke(isChecked, position, view)
    }

    /**
     * Each setter replaces any earlier callback, so only one callback of each kind is kept.
     */
    fun setOnDataChangedListener(callback: () -> Unit) {
        this.onDataChangedListener = callback
    }

    fun setTagViewFactory(
        callback: (parent: TagFlowLayout, position: Int, t: T) -> View
    ) {
        this.tagViewFactory = callback
    }

    fun setPreselectPredicate(callback: (position: Int, t: T) -> Boolean) {
        this.preselectPredicate = callback
    }

    fun setOnSelectionChangedListener(callback: (isChecked: Boolean, position: Int, view: View) -> Unit) {
        this.selectionChangedListener = callback
    }

    companion object {
        /**
         * Runs function with the new adapter as its receiver, so setters can be called directly,
         * as in create(list) { setTagViewFactory { … } }.
         */
        inline fun <T> create(tagList: List<T>, function: TagAdapter<T>.() -> Unit): TagAdapter<T> {
            return TagAdapter(tagList).also {
                it.function()
            }
        }
    }
}

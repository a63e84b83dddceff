/*
 * A FrameLayout wrapper that keeps its own checked flag and exposes it to drawables as
 * state_checked. Every change goes through setChecked, which refreshes the drawable state and then
 * notifies the one listener stored by setInternalOnCheckedChangeListener.
 */
package com.selnenex.tagflowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr), Checkable<TagView> {

    private var checked = false
    private var checkedChangeListener: Checkable.OnCheckedChangeListener<TagView>? = null


    /**
     * Returns whatever child sits at index 0.
     */
    val tagView: View
        get() = this.getChildAt(0)


    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so mergeDrawableStates has room to add state_checked.
        val states = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(states, CHECKED_STATE)
        }
        return states
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        // Setting the current value again does nothing, with no refresh and no callback.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
            // Runs after refreshDrawableState, so the listener already sees the updated drawable
            // state.
            checkedChangeListener?.onCheckedChanged(this, this.checked)
        }
    }

    override fun toggle() {
        // Routes through setChecked so a toggle also refreshes the drawable and fires the
        // listener.
        isChecked = !checked
    }

    override fun setInternalOnCheckedChangeListener(listener: Checkable.OnCheckedChangeListener<TagView>?) {
        checkedChangeListener = listener
    }

    companion object {
        private val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }
}

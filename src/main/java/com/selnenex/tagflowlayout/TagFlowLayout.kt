/*
 * Wraps tags into rows. The adapter setter builds one TagView per item and rebuilds whenever the
 * adapter reports changed data. onMeasure sums row heights with the same wrap rule that onLayout
 * then uses to place each child. A click toggles the TagView and then calls the external click
 * listener. The TagView's internal checked listener forwards each state change to the adapter's
 * dispatchSelectionChanged.
 */
package com.selnenex.tagflowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays out its adapter's tags left to right, starting a new row when the next tag doesn't fit the
 * width. Each tag view is wrapped in a TagView; a click toggles it and tells the adapter.
 */
class TagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var onTagClickListener: ((view: View, position: Int, parent: TagFlowLayout) -> Unit)? = null

    /**
     * Assigning an adapter registers a rebuild callback on it and builds the tags at once.
     */
    var adapter: TagAdapter<*>? = null
        set(value) {
            field = value
            if (value != null) {
                value.setOnDataChangedListener { bindTags(value) }
                bindTags(value)
            }
        }

    fun setOnTagClickListener(listener: (view: View, position: Int, parent: TagFlowLayout) -> Unit) {
        onTagClickListener = listener
    }

    private fun <T> bindTags(adapter: TagAdapter<T>) {
        // Every rebuild discards all children. Each new TagView's checked state is then set afresh
        // from isPreselected.
        removeAllViews()
        for (position in 0 until adapter.count) {
            val item = adapter.getItem(position)
            // A null view skips the item but position keeps counting, so child indexes and adapter
            // positions can then differ. The listeners capture the adapter position.
            val view = adapter.createView(this, position, item) ?: continue
            val tagView = TagView(context)
            // The tag's own background follows the TagView's checked state.
            view.isDuplicateParentStateEnabled = true
            tagView.addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            // Set before the internal listener is attached, so the preselection is not passed on
            // through that listener.
            tagView.isChecked = adapter.isPreselected(position, item)
            tagView.setInternalOnCheckedChangeListener { checkedView, isChecked ->
                adapter.dispatchSelectionChanged(isChecked, position, checkedView.tagView)
            }
            tagView.setOnClickListener {
                tagView.toggle()
                onTagClickListener?.invoke(tagView, position, this)
            }
            addView(tagView)
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // Under UNSPECIFIED no row ever wraps, so every tag measures into one line.
        val maxLineWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
            else widthSize - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The lineWidth > 0 test keeps a tag wider than the row on a line of its own. Example
            // with maxLineWidth 300 and tags 120, 120 and 100 wide: the third would make 340, so
            // row one is 240 wide and row two starts with 100.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                height += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += childWidth
            lineHeight = maxOf(lineHeight, childHeight)
            usedWidth = maxOf(usedWidth, lineWidth)
        }
        height += lineHeight
        // resolveSize takes the spec size under EXACTLY and caps the wanted size at the spec size
        // under AT_MOST. Under UNSPECIFIED it keeps the wanted size.
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Row width here comes from the laid-out bounds, r - l less paddingRight, not from the
        // measure spec.
        val maxRight = r - l - paddingRight
        var left = paddingLeft
        var top = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // Same rule as onMeasure: wrap only when the row already holds a tag. Since left
            // starts at paddingLeft, it is compared with maxRight, which is measured from the same
            // origin.
            if (left > paddingLeft && left + childWidth > maxRight) {
                left = paddingLeft
                top += lineHeight
                lineHeight = 0
            }
            child.layout(
                left + lp.leftMargin,
                top + lp.topMargin,
                left + lp.leftMargin + child.measuredWidth,
                top + lp.topMargin + child.measuredHeight
            )
            left += childWidth
            lineHeight = maxOf(lineHeight, childHeight)
        }
    }
}

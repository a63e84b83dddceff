/*
 * Builds the plain TextView shown for each hot-tag class; invoke is the function form the tag
 * adapter calls and only forwards to createTagView.
 */
package com.evsavex.gpt.ui.search.activity

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.logic.model.CreationClassBean
import com.selnenex.tagflowlayout.TagFlowLayout

/**
 * 推荐标签View
 */
class TagViewFactory(private val searchActivity: SearchActivity) : (TagFlowLayout, Int, CreationClassBean) -> View {

    /**
     * 返回一个标签View
     */
    override fun invoke(parent: TagFlowLayout, position: Int, creationClass: CreationClassBean): View {
        return createTagView(parent, position, creationClass)
    }

    /**
     * 创造实例
     */
    fun createTagView(parent: TagFlowLayout, position: Int, creationClass: CreationClassBean): View {
        val view = TextView(parent.context)
        view.text = creationClass.title
        view.setBackgroundResource(R.drawable.view_shape_item_tag_bg)
        // 15 dp left and right, 8 dp top and bottom, each converted to pixels for the current
        // device.
        view.setPadding(ConvertUtils.dp2px(15F), ConvertUtils.dp2px(8f), ConvertUtils.dp2px(15f), ConvertUtils.dp2px(8f))
        view.textSize = 15f
        // The activity supplies the colour lookup; position is not used, so every tag looks the
        // same apart from its title.
        view.setTextColor(searchActivity.getColor(R.color.neutral_90))
        return view
    }
}

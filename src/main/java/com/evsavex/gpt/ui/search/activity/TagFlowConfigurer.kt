/*
 * Setup function passed to TagAdapter.create that installs a TagViewFactory bound to the activity,
 * so each tag is rendered through it.
 */
package com.evsavex.gpt.ui.search.activity

import com.evsavex.gpt.logic.model.CreationClassBean
import com.selnenex.tagflowlayout.TagAdapter

/**
 * 为标签适配器设置标签View的创建方式
 */
class TagFlowConfigurer(private val activity: SearchActivity) : (TagAdapter<CreationClassBean>) -> Unit {
    override fun invoke(tagAdapter: TagAdapter<CreationClassBean>) {
        tagAdapter.setTagViewFactory(TagViewFactory(activity))
    }
}

package com.evsavex.gpt.ui.main.adapter

import com.evsavex.gpt.R
import com.evsavex.gpt.logic.model.AssistantBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.common.ImageLoader
import app.common.AssistantBackgrounds
import app.databinding.AssistantItemBinding

/**
 * 小助手适配器
 */
class AssistantAdapter(data: MutableList<AssistantBean>) : BaseQuickAdapter<AssistantBean, BaseDataBindingHolder<AssistantItemBinding>>(R.layout.item_assistant, data) {

    override fun convert(holder: BaseDataBindingHolder<AssistantItemBinding>, item: AssistantBean) {
        // Without a binding the row is skipped entirely, leaving whatever the recycled view showed
        // before.
        val binding = holder.dataBinding ?: return
        binding.setAssistant(item)
        // Applies the new assistant now instead of on the next frame, so a recycled row never
        // shows the previous item's fields.
        binding.executePendingBindings()
        ImageLoader.loadUrl(binding.avatarView, item.head_img)

        // 设置背景 (每 6 个一组循环)
        var iconPosition = holder.bindingAdapterPosition
        // Folds the position into a repeating 0..5 cycle, e.g. 14 falls in 12..17 and becomes 2.
        // Only positions up to 605 are reduced, and AssistantBackgrounds.iconResIds needs at least six
        // entries.
        for (i in 1..100) {
            val max = i * 6  // 6, 12, 18, ...
            if (iconPosition in max..(max + 5)) {  // [6-11], [12-17], ...
                iconPosition -= max
            }
        }
        ImageLoader.loadResource(binding.iconView, AssistantBackgrounds.iconResIds[iconPosition])
    }
}

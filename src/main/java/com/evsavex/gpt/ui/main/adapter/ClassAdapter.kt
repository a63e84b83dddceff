/*
 * Binds each CreationClassBean to an item_class row through data binding, loading img as the
 * avatar and writing title into the name text. A row whose binding is null is left unfilled.
 */
package com.evsavex.gpt.ui.main.adapter

import com.evsavex.gpt.R
import com.evsavex.gpt.logic.model.CreationClassBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.common.ImageLoader
import app.databinding.AvatarItemBinding

/**
 * 官方助手、类型适配器
 */
class ClassAdapter(data: MutableList<CreationClassBean>) : BaseQuickAdapter<CreationClassBean, BaseDataBindingHolder<AvatarItemBinding>>(R.layout.item_class, data) {

    override fun convert(holder: BaseDataBindingHolder<AvatarItemBinding>, item: CreationClassBean) {
        val binding = holder.dataBinding ?: return
        // Pending binding work is flushed first, so the direct view writes below come after it.
        binding.executePendingBindings()
        ImageLoader.loadAvatar(binding.avatarImage, item.img)
        binding.nameText.text = item.title
    }
}

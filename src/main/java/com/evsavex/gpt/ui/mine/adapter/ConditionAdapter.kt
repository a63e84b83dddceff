package com.evsavex.gpt.ui.mine.adapter

import com.evsavex.gpt.R
import com.evsavex.gpt.logic.model.CreationConditionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.databinding.ConditionBinding

/**
 * Lists CreationConditionBean entries, and each row's content comes entirely from the data-binding
 * layout item_creation_condition.
 */
class ConditionAdapter(data: MutableList<CreationConditionBean>) : BaseQuickAdapter<CreationConditionBean, BaseDataBindingHolder<ConditionBinding>>(R.layout.item_creation_condition,data) {

    override fun convert(holder: BaseDataBindingHolder<ConditionBinding>, item: CreationConditionBean) {
        val bind = holder.dataBinding
        bind?.apply {
            bean = item
            // Applies the new bean at once instead of on the next frame, so a recycled row does
            // not briefly show the previous item.
            executePendingBindings()
        }
    }
}

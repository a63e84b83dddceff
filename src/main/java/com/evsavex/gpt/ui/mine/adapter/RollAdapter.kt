package com.evsavex.gpt.ui.mine.adapter

import com.evsavex.gpt.R
import com.evsavex.gpt.logic.model.PayRollBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.databinding.PayRollBinding

/**
 * Lists PayRollBean entries, and item_pay_roll draws everything from the bound bean.
 */
class RollAdapter(data: MutableList<PayRollBean>) : BaseQuickAdapter<PayRollBean, BaseDataBindingHolder<PayRollBinding>>(R.layout.item_pay_roll,data) {

    override fun convert(holder: BaseDataBindingHolder<PayRollBinding>, item: PayRollBean) {
        val bind = holder.dataBinding
        bind?.apply {
            payRollBean = item
            executePendingBindings()
        }
    }
}

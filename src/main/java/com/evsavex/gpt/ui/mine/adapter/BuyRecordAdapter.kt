/*
 * Shows purchase records, binding each BuyRecordBean into item_buy_record and marking three of its
 * texts as selected according to the payment status.
 */
package com.evsavex.gpt.ui.mine.adapter

import com.evsavex.gpt.R
import com.evsavex.gpt.logic.model.BuyRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.databinding.BuyRecordItemBinding

class BuyRecordAdapter(data: MutableList<BuyRecordBean>) : BaseQuickAdapter<BuyRecordBean, BaseDataBindingHolder<BuyRecordItemBinding>>(R.layout.item_buy_record,data) {

    override fun convert(holder: BaseDataBindingHolder<BuyRecordItemBinding>, item: BuyRecordBean) {
        val bind = holder.dataBinding
        bind?.apply {
            buyRecord = item
            executePendingBindings()
            // The texts are selected only when pay_status is exactly 0; any other value leaves all
            // three unselected.
            payMoneyText.isSelected = item.pay_status == 0
            payTimeText.isSelected = item.pay_status == 0
            nameText.isSelected = item.pay_status == 0
        }
    }
}

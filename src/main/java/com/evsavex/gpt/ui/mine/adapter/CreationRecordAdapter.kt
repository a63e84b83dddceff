package com.evsavex.gpt.ui.mine.adapter

import com.blankj.utilcode.util.TimeUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.logic.model.CreationResultBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.databinding.ResultBinding
import java.text.SimpleDateFormat
import java.util.Locale

class CreationRecordAdapter(data: MutableList<CreationResultBean>) : BaseQuickAdapter<CreationResultBean, BaseDataBindingHolder<ResultBinding>>(R.layout.item_creation_result,data) {

    override fun convert(holder: BaseDataBindingHolder<ResultBinding>, item: CreationResultBean) {
        val bind = holder.dataBinding
        bind?.apply {
            result = item
            executePendingBindings()
            // item.time is read as epoch milliseconds and formatted in the default locale and time
            // zone. For example, 0 becomes 1970/01/01 in UTC. The result fills the
            // tv_creation_result_generate_time string.
            val format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

            timeText.text = APP.context.getString(R.string.tv_creation_result_generate_time,TimeUtils.millis2String(item.time,format))
        }
    }
}

package com.evsavex.gpt.ui.mine.adapter

import com.evsavex.gpt.R
import com.evsavex.gpt.logic.model.EvaluationBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.common.ImageLoader
import app.databinding.EvaluationItemBinding

/**
 * Shows evaluations by binding each EvaluationBean into item_buy_evaluation and loading the
 * reviewer's avatar from head_img.
 */
class EvaluationAdapter(data: MutableList<EvaluationBean>) : BaseQuickAdapter<EvaluationBean, BaseDataBindingHolder<EvaluationItemBinding>>(R.layout.item_buy_evaluation,data) {

    override fun convert(holder: BaseDataBindingHolder<EvaluationItemBinding>, item: EvaluationBean) {
        val bind = holder.dataBinding
        bind?.apply {
            evaluation = item
            executePendingBindings()
            // The avatar is not part of the binding, so it is loaded here after the bound fields
            // have been applied.
            ImageLoader.loadUrl(avatarView,item.head_img)
        }
    }
}

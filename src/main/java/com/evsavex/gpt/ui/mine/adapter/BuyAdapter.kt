/*
 * Shows purchasable packages in a list by binding each PackageBean into item_package, marking the
 * row, name and action button as selected from the item's isSelect flag, and striking through the
 * price text.
 */
package com.evsavex.gpt.ui.mine.adapter

import android.graphics.Paint
import com.evsavex.gpt.R
import com.evsavex.gpt.logic.model.PackageBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.databinding.PackagePriceBinding

class BuyAdapter(data: MutableList<PackageBean>) : BaseQuickAdapter<PackageBean, BaseDataBindingHolder<PackagePriceBinding>>(R.layout.item_package,data) {

    override fun convert(holder: BaseDataBindingHolder<PackagePriceBinding>, item: PackageBean) {
        val bind = holder.dataBinding
        bind?.apply {
            packageBean = item
            executePendingBindings()
            // Setting isSelected lets any state-list styling in the layout follow item.isSelect,
            // so a toggled item needs a rebind before its look changes.
            rootLayout.isSelected = item.isSelect
            nameText.isSelected = item.isSelect
            actionButton.isSelected = item.isSelect
            // The OR keeps the paint's existing flags while adding strike-through, so repeated
            // binds of a recycled holder leave the flags unchanged.
            priceText.paint.flags = priceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}

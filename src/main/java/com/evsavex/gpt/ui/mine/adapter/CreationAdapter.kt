package com.evsavex.gpt.ui.mine.adapter

import android.view.View
import com.blankj.utilcode.util.ObjectUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.logic.model.CreationBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.common.ImageLoader
import app.databinding.CreationItemBinding
import app.store.LocalStore

/**
 * Shows creation entries by binding each CreationBean into item_creation, loading its image or a
 * default picture, and showing or hiding the people and grade texts from the app-wide init
 * settings in LocalStore.
 */
class CreationAdapter(data: MutableList<CreationBean>) : BaseQuickAdapter<CreationBean, BaseDataBindingHolder<CreationItemBinding>>(R.layout.item_creation,data) {

    override fun convert(holder: BaseDataBindingHolder<CreationItemBinding>, item: CreationBean) {
        val bind = holder.dataBinding
        bind?.apply {
            creationBean = item
            executePendingBindings()
            // When img is null or empty, the bundled ic_creation_default_img is loaded instead of
            // an image request.
            if (!ObjectUtils.isEmpty(item.img)) {
                ImageLoader.loadAvatar(ivCreationImg, item.img)
            } else {
                ImageLoader.loadResource(ivCreationImg, R.mipmap.ic_creation_default_img)
            }

            // Both texts are visible only when app_comment_status equals 1; any other value uses
            // GONE, which also frees their layout space.
            tvCreationPeople.visibility = if (LocalStore.getAppInit().app_comment_status == 1) View.VISIBLE else View.GONE
            tvCreationGrade.visibility = if (LocalStore.getAppInit().app_comment_status == 1) View.VISIBLE else View.GONE
        }

    }
}

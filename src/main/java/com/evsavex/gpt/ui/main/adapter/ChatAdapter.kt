/*
 * Renders a chat list with two row layouts: a message whose styleType is "2" uses the right-hand
 * layout, and every other message uses the left-hand one. MessageTypeDelegate picks the type for
 * each position, and convert fills the views of the layout that was picked. Left rows show the
 * text, an avatar and a view toggled by isShow. Right rows show the text and a badge that depends
 * on the stored user's VIP value. The delegate and its layout mappings are set up in init, before
 * any row is bound.
 */
package com.evsavex.gpt.ui.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.logic.model.Message
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import app.common.ImageLoader
import app.store.LocalStore

/**
 * 聊天适配器
 */
class ChatAdapter(data: MutableList<Message>) : BaseDelegateMultiAdapter<Message, BaseViewHolder>(data) {

    /**
     * The delegate has to be set before addItemType is called, because the layouts are registered
     * on the delegate that getMultiTypeDelegate returns.
     */
    init {
        setMultiTypeDelegate(MessageTypeDelegate())
        getMultiTypeDelegate()
            ?.addItemType(TYPE_LEFT, R.layout.item_chat_left)
            ?.addItemType(TYPE_RIGHT, R.layout.item_chat_right)
    }

    override fun convert(holder: BaseViewHolder, item: Message) {
        // itemViewType is the value MessageTypeDelegate.getItemType returned, so each branch reads
        // view ids from the layout registered for that type.
        when (holder.itemViewType) {
            TYPE_LEFT -> {
                holder.getView<TextView>(R.id.tv_chat_left_content).text = item.message
                val layout = holder.getView<ShapeConstraintLayout>(R.id.scl_chat_left_content)
                // The container's tag holds the message text currently bound to it, and it is
                // written only when the text differs from what is already stored.
                if (item.message != layout.tag) {
                    layout.tag = item.message
                }
                // When isShow is false, GONE removes the skv_chat_left view from the layout
                // instead of just hiding it.
                holder.getView<View>(R.id.skv_chat_left).visibility = if (item.isShow) View.VISIBLE else View.GONE
                ImageLoader.loadCover(holder.getView<ImageView>(R.id.civ_chat_left_avatar), item.avatar)
            }

            TYPE_RIGHT -> {
                holder.getView<TextView>(R.id.tv_chat_right_content).text = item.message
                val layout = holder.getView<ShapeConstraintLayout>(R.id.scl_chat_right_content)
                if (item.message != layout.tag) {
                    layout.tag = item.message
                }
                // The VIP badge shows only when isVip() returns exactly 1, and any other value
                // hides it.
                holder.getView<View>(R.id.iv_chat_right_vip).visibility = if (LocalStore.user.isVip() == 1) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 多布局类型委托
     */
    private class MessageTypeDelegate : BaseMultiTypeDelegate<Message>() {
        override fun getItemType(data: List<Message>, position: Int): Int {
            val item = data[position]
            // 按 styleType 区分布局，其他情况默认 TYPE_LEFT
            if (ObjectUtils.isNotEmpty(item.styleType)) {
                // For example, styleType "2" gives TYPE_RIGHT, while "3", an empty value or null
                // falls through to TYPE_LEFT.
                if ("1" == item.styleType) {
                    return TYPE_LEFT
                } else if ("2" == item.styleType) {
                    return TYPE_RIGHT
                }
            }
            return TYPE_LEFT
        }
    }

    companion object {
        /**
         * These values only need to differ from each other and match the keys given to
         * addItemType.
         */
        private const val TYPE_LEFT = 1
        private const val TYPE_RIGHT = 2
    }
}

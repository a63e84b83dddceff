package app.common

import androidx.recyclerview.widget.DiffUtil
import com.evsavex.gpt.logic.model.Message

/** Compares chat rows: a stored row by its id, an unsaved one (id 0) only with itself. */
class MessageDiffCallback : DiffUtil.ItemCallback<Message>() {
    override fun areItemsTheSame(oldItem: Message, newItem: Message) =
        oldItem === newItem || (oldItem.id != 0L && oldItem.id == newItem.id)

    override fun areContentsTheSame(oldItem: Message, newItem: Message) = oldItem == newItem
}

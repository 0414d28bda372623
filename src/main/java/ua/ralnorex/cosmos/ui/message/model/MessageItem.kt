package ua.ralnorex.cosmos.ui.message.model

import androidx.recyclerview.widget.DiffUtil

/**
 * A row of a message list.
 */
sealed class MessageItem {
    abstract val id: String

    object Differ : DiffUtil.ItemCallback<MessageItem>() {
        override fun areItemsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean = oldItem == newItem
    }
}

package ua.ralnorex.cosmos.ui.message.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.databinding.ItemMessageCenterBinding

/**
 * Holds the binding so the delegate can reach the item views.
 */
internal class MessageViewHolder(val binding: ItemMessageCenterBinding) : RecyclerView.ViewHolder(binding.root)

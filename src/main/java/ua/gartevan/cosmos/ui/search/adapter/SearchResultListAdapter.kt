/*
 * Shows search results in a RecyclerView list and updates a row's favourite state without a full
 * rebind. When a new list is submitted, COMPARATOR matches rows by id and treats them as changed
 * if any field differs. getChangePayload then puts the new favourite flag into a Bundle. The
 * payload overload of onBindViewHolder applies only that flag, and falls back to a full bind when
 * no payload arrived. Click listeners on each row's container and icon are set once per holder and
 * passed through the companion helpers to the listener given to setClickListener.
 */
package ua.gartevan.cosmos.ui.search.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.databinding.SearchItemBinding
import ua.gartevan.cosmos.core.BindingHolder

open class SearchResultListAdapter : ListAdapter<SearchItem, BindingHolder<SearchItemBinding>>(
    COMPARATOR
) {

    /**
     * Null means clicks are ignored. It is read when the click happens, so it may be set before or
     * after holders are created.
     */
    private var clickListener: SearchItemClickListener? = null

    override fun onBindViewHolder(holder: BindingHolder<SearchItemBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.item = item
        holder.binding.selected = item.markFavourite
        holder.binding.executePendingBindings()
    }

    override fun onBindViewHolder(
        holder: BindingHolder<SearchItemBinding>, position: Int, payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // With no payloads, the base implementation does a full bind through the two-argument
            // onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Payloads here come from getChangePayload, each a Bundle of what changed since the one
        // before it, so all are applied in order.
        val bundle = Bundle().apply { payloads.forEach { putAll(it as Bundle) } }
        for (key in bundle.keySet()) {
            when (key) {
                // Only the favourite flag is handled here; any other key is ignored.
                FAVOURITE_STATE_CHANGED_PAYLOAD -> {
                    holder.binding.selected = bundle.getBoolean(key, false)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingHolder<SearchItemBinding> {
        val holder = BindingHolder(
            SearchItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        // The lambdas capture the holder rather than a position, so the current position is looked
        // up when the click happens.
        holder.binding.container.setOnClickListener { onItemClicked(holder, this, it) }
        holder.binding.icon.setOnClickListener { onFavouriteClicked(holder, this, it) }

        return holder
    }

    /**
     * This only takes effect when stable ids are turned on for the adapter.
     */
    override fun getItemId(position: Int) = getItem(position).id

    fun setClickListener(listener: SearchItemClickListener?) {
        clickListener = listener
    }

    interface SearchItemClickListener {
        fun onItemClick(instrumentName: String, instrumentSymbol: String)
        fun onFavouriteClick(instrumentSymbol: String)
    }

    companion object {

        private const val FAVOURITE_STATE_CHANGED_PAYLOAD = "favourite_state_changed_payload"

        private val COMPARATOR = object : DiffUtil.ItemCallback<SearchItem>() {
            override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
                // Data class equality compares all four fields, so a change to name or symbol also
                // counts as a change.
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: SearchItem, newItem: SearchItem): Any? {
                val bundle = Bundle()

                // Example: old false and new true stores true under the key. If the flag is
                // unchanged, an empty Bundle is returned.
                if (oldItem.markFavourite != newItem.markFavourite) {
                    bundle.putBoolean(FAVOURITE_STATE_CHANGED_PAYLOAD, newItem.markFavourite)
                }

                return bundle
            }
        }

        private fun onFavouriteClicked(
            holder: BindingHolder<SearchItemBinding>, adapter: SearchResultListAdapter, it: View
        ) {
            // NO_POSITION means the holder is no longer tied to an adapter position, for example
            // after removal; such clicks are dropped.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                val item = adapter.getItem(holder.adapterPosition)
                adapter.clickListener?.onFavouriteClick(item.symbol)
            }
        }

        private fun onItemClicked(
            holder: BindingHolder<SearchItemBinding>, adapter: SearchResultListAdapter, it: View
        ) {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                val item = adapter.getItem(holder.adapterPosition)
                adapter.clickListener?.onItemClick(item.name, item.symbol)
            }
        }
    }
}

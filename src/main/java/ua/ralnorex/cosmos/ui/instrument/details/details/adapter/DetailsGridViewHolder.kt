/*
 * View holder for a group of info cells shown as a two-column grid inside its own RecyclerView;
 * each holder owns one GridInfoAdapter, created in init and reused across binds.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.ralmetro.android.databinding.DetailsGroupItemLayoutBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.grid.GridInfoAdapter
import ua.ralnorex.cosmos.ui.instrument.details.items.GroupInfoItem

class DetailsGridViewHolder(binding: DetailsGroupItemLayoutBinding) :
    DetailsBaseViewHolder<GroupInfoItem, DetailsGroupItemLayoutBinding?>(binding) {
    private val gridAdapter: GridInfoAdapter

    init {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        gridAdapter = GridInfoAdapter()
        binding.recyclerView.adapter = gridAdapter
    }

    override fun bindItem(item: GroupInfoItem, changePayload: ChangePayload) {
        if (changePayload.isUnchanged("BACKGROUND_KEY")) {
            binding!!.background = item.background
        }
        if (changePayload.isUnchanged("ITEMS_KEY")) {
            // Only the nested adapter's list is replaced; the grid layout manager and adapter stay
            // attached to the inner RecyclerView.
            gridAdapter.submitList(item.gridItems)
        }
    }
}

package ua.ralnorex.cosmos.ui.insights.calendar

import androidx.databinding.ViewDataBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder

abstract class BaseEventViewHolder<ITEM, VDB : ViewDataBinding>(binding: VDB) :
    CosmosViewHolder<BaseEventItem, VDB>(binding) {

    abstract fun bindItem(item: ITEM, payload: ChangePayload)

    /**
     * Every bind is passed on to bindItem as the holder's own item type.
     */
    override fun bind(item: BaseEventItem, payload: ChangePayload) {
        @Suppress("UNCHECKED_CAST")
        bindItem(item as ITEM, payload)
    }
}

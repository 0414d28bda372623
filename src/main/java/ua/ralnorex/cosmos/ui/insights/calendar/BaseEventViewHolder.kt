package ua.ralnorex.cosmos.ui.insights.calendar

import androidx.databinding.ViewDataBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder

abstract class BaseEventViewHolder<ITEM, VDB : ViewDataBinding>(binding: ViewDataBinding) :
    CosmosViewHolder<BaseEventItem, VDB>(binding) {

    abstract fun bindItem(item: Any?, payload: ChangePayload)

    /**
     * Every bind is passed on to bindItem, whose item parameter is typed Any?.
     */
    override fun bind(item: BaseEventItem, payload: ChangePayload) {
        bindItem(item, payload)
    }
}

/*
 * Base for the details view holders that narrows the CosmosInfoItem passed to bind into the
 * subclass's ITEM type and forwards it to bindItem.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import androidx.databinding.ViewDataBinding
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder

abstract class DetailsBaseViewHolder<ITEM, VDB : ViewDataBinding?>(binding: VDB & Any) :
    CosmosViewHolder<CosmosInfoItem, VDB & Any>(binding) {
    abstract fun bindItem(item: ITEM, changePayload: ChangePayload)
    override fun bind(item: CosmosInfoItem, changePayload: ChangePayload) {
        // The cast is unchecked, so a wrong item type surfaces as a ClassCastException inside the
        // subclass call.
        bindItem(item as ITEM, changePayload)
    }
}

/*
 * Shows a list of CosmosInfoItem rows in a RecyclerView, giving live bonus items their own holder
 * and any other item an undefined placeholder. getViewType maps each item to a layout id, and
 * createViewHolder maps that same id back to a holder class, so the two when blocks must stay in
 * step. For example, a LiveBonusItem yields R.layout.live_bonus_item, which then selects
 * LiveBonusViewHolder with the navigation handler passed in.
 */
package ua.ralnorex.cosmos.ui.bonuses.live

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.LiveBonusItemBinding

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.UndefinedViewHolder
import ua.ralnorex.cosmos.ui.bonuses.live.adapter.LiveBonusItem
import ua.ralnorex.cosmos.ui.bonuses.live.adapter.LiveBonusViewHolder
import ua.ralnorex.cosmos.ui.bonuses.live.adapter.LiveBonusesPayloadResolver

@StabilityInferred(parameters = 0)
class LiveBonusesAdapter(private val navActionHandler: NavActionHandler? = null) :
    CosmosDiffAdapter<CosmosInfoItem, CosmosViewHolder<CosmosInfoItem, out ViewDataBinding>>() {

    // The layout id doubles as the view type
    override fun getViewType(position: Int): Int = when (getItem(position)) {
        is LiveBonusItem -> R.layout.live_bonus_item
        else -> R.layout.item_undefined
    }

    /**
     * A new resolver is built on each read of this property.
     */
    override val payloadResolver: ChangePayloadResolver<CosmosInfoItem> get() = LiveBonusesPayloadResolver()

    override fun createViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): CosmosViewHolder<CosmosInfoItem, out ViewDataBinding> = when (viewType) {
        // The cast holds only if the binding was inflated from live_bonus_item; any other binding
        // type throws ClassCastException here.
        R.layout.live_bonus_item -> LiveBonusViewHolder(navActionHandler, binding as LiveBonusItemBinding)
        else -> UndefinedViewHolder(binding)
    }
}

/*
 * Adapter for the completed-bonuses list. CompletedBonusItem rows get layout k1 and
 * CompletedBonusViewHolder, and any other item gets layout wi and UndefinedViewHolder. Diff
 * payloads come from CompletedBonusesPayloadResolver.
 */
package ua.ralnorex.cosmos.ui.bonuses.completed.adapter

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.CompletedBonusItemBinding

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.UndefinedViewHolder

class CompletedBonusesAdapter(private val navHandler: NavActionHandler? = null) :
    CosmosDiffAdapter<CosmosInfoItem, CosmosViewHolder<CosmosInfoItem, out ViewDataBinding>>() {

    /**
     * A new resolver is constructed on every read of this property.
     */
    override val payloadResolver get() = CompletedBonusesPayloadResolver()

    /**
     * The returned layout id is the view type that createViewHolder switches on, so both mappings
     * must stay in step.
     */
    override fun getViewType(position: Int) =
        when (getItem(position)) {
            is CompletedBonusItem -> R.layout.k1
            else -> R.layout.wi
        }

    override fun createViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ) = when (viewType) {
        R.layout.k1 -> CompletedBonusViewHolder(navHandler, binding as CompletedBonusItemBinding)
        else -> UndefinedViewHolder(binding)
    }
}

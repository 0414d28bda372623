/*
 * Keeps the inflated heat-ranking row binding, with its container as the item's root view.
 */
package ua.ralnorex.cosmos.ui.search.adapter

import androidx.recyclerview.widget.RecyclerView

import com.ralmetro.android.databinding.ItemSingleHeatRankingSearchBinding

internal class HeatRankingViewHolder(
        val binding: ItemSingleHeatRankingSearchBinding
    ) : RecyclerView.ViewHolder(binding.container)

/*
 * Holds the recommended-row binding so the delegate can reach its views, with rootLayout as the
 * item view.
 */
package ua.ralnorex.cosmos.ui.search.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.databinding.ItemSingleRecommendedSearchBinding

internal class RecommendedSearchViewHolder(val binding: ItemSingleRecommendedSearchBinding) :
    RecyclerView.ViewHolder(binding.rootLayout)

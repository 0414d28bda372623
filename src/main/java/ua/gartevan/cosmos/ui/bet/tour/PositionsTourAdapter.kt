/*
 * Extends the bet list adapter to dim rows during the tour. After the base binding, each known row
 * type gets an overlay in the theme's tourOverlayColor. Aggregation and header rows get a View
 * stretched over their ConstraintLayout container, and plain bet rows get the color as the card's
 * foreground. The color is resolved once from the first bound holder's context and then cached.
 */
package ua.gartevan.cosmos.ui.bet.tour

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BetListItemAggregationBinding
import com.ralmetro.android.databinding.BetListItemBinding
import com.ralmetro.android.databinding.BetListItemHeaderBinding
import ua.gartevan.cosmos.core.BindingHolder
import ua.gartevan.cosmos.ui.bet.adapter.BetListAdapter
import ua.gartevan.cosmos.utils.getThemeColor

class PositionsTourAdapter : BetListAdapter() {

    private var backgroundColor: Int? = null

    private fun addBackgroundView(parent: ConstraintLayout) {
        val backgroundView = View(parent.context)
        // A color of 0 is fully transparent in ARGB. It applies only if the cache is still unset.
        backgroundView.setBackgroundColor(backgroundColor ?: 0)
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        )
        // Constraining all four edges to the parent with MATCH_CONSTRAINT makes the view fill the
        // container. Because it is added last, it draws above the row's existing children.
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        parent.addView(backgroundView, params)
    }

    override fun onBindViewHolder(viewHolder: BindingHolder<*>, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (backgroundColor == null) {
            // Resolved lazily because the adapter has no Context until the first view holder is
            // bound.
            backgroundColor = viewHolder.itemView.context.getThemeColor(R.attr.tourOverlayColor)
        }
        val viewType = viewHolder.itemViewType
        // Any other view type keeps the base binding unchanged.
        when (viewType) {
            R.layout.bet_list_item_aggregation -> {
                val binding = viewHolder.binding as BetListItemAggregationBinding
                // A full turn draws the same as 0 degrees, so this replaces any rotation the base
                // binding set on the icon.
                binding.icon.rotation = 360f
                addBackgroundView(binding.container)
            }
            R.layout.bet_list_item_header -> {
                val binding = viewHolder.binding as BetListItemHeaderBinding
                addBackgroundView(binding.container)
            }
            R.layout.bet_list_item -> {
                val binding = viewHolder.binding as BetListItemBinding
                // Setting a foreground tints the whole card, including its children, without
                // adding a view.
                binding.cardView.foreground = ColorDrawable(backgroundColor ?: 0)
            }
        }
    }
}

/*
 * Extends the bet list adapter to restyle one row in the onboarding preview. After the base
 * binding, it checks the item against its view type. For a Bet.Item at adapter position 2, it
 * shows the bottom frame and shifts and rounds the card.
 */
package ua.gartevan.cosmos.ui.unauthorized.onboarding.bet

import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BetListItemBinding
import ua.gartevan.cosmos.core.BindingHolder
import ua.gartevan.cosmos.ui.bet.adapter.Bet
import ua.gartevan.cosmos.ui.bet.adapter.BetListAdapter
import ua.gartevan.cosmos.utils.getThemeDimension

class OnboardingBetListAdapter : BetListAdapter() {

    override fun onBindViewHolder(holder: BindingHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = getItem(position)
        val viewType = holder.itemViewType

        // Each layout must be paired with its item class. A mismatch fails the cast, and any other
        // view type throws IllegalStateException.
        val itemObject = when (viewType) {
            R.layout.l0 -> item as Bet.Item
            R.layout.m0 -> item as Bet.Aggregation
            R.layout.o0 -> item as Bet.Header
            R.layout.n0 -> item as Bet.Alert
            else -> throw IllegalStateException("Invalid view type")
        }

        if (itemObject is Bet.Item) {
            val binding = holder.binding as BetListItemBinding
            // Radius comes from a theme attribute and translation from a dimension resource. Both
            // are read for every Item row but used only at position 2.
            val radius = binding.run {
                root.context.getThemeDimension(R.attr.E)
            }
            val translation = binding.run {
                root.context.resources.getDimension(R.dimen.T)
            }
            // The third row is shown shifted to reveal the frame beneath it
            if (position == 2) {
                binding.run {
                    bottomFrame.visibility = View.VISIBLE
                    cardView.translationX = translation
                    cardView.radius = radius
                }
            }
        }
    }

    companion object
}

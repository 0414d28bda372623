/*
 * Holds one selectable ATM amount row and tells the list differ which rows match between updates
 * and when a matched row must be redrawn.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.atm

import androidx.recyclerview.widget.DiffUtil

data class AtmSelectAmountModel(
    val amount: String,
    val currencySign: String,
    val isSelected: Boolean,
    val onClick: () -> Unit
) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<AtmSelectAmountModel>() {
            // Rows match by amount alone, so two rows with the same amount would count as one
            // item.
            override fun areItemsTheSame(
                oldItem: AtmSelectAmountModel,
                newItem: AtmSelectAmountModel
            ): Boolean = oldItem.amount == newItem.amount

            // onClick is not compared, so a new callback alone never causes a rebind, while
            // toggling isSelected does.
            override fun areContentsTheSame(
                oldItem: AtmSelectAmountModel,
                newItem: AtmSelectAmountModel
            ): Boolean = oldItem.amount == newItem.amount &&
                    oldItem.currencySign == newItem.currencySign &&
                    oldItem.isSelected == newItem.isSelected
        }
    }
}

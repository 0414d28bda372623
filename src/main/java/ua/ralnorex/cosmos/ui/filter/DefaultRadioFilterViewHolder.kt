/*
 * Binds a fixed-period radio row, showing its checked state and description as the title. On
 * click, it forwards the action of the item bound at that moment, which the controller builds as
 * SelectAction for single and radio rows.
 */
package ua.ralnorex.cosmos.ui.filter

import com.ralmetro.android.databinding.FixedPeriodItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder

internal class DefaultRadioFilterViewHolder<F>(
    binding: FixedPeriodItemBinding,
    actionHandler: (FilterAction<F>) -> Unit
) : CosmosViewHolder<FilterItem<F>, FixedPeriodItemBinding>(binding) {

    private var currentItem: FilterItem<F>? = null

    init {
        binding.root.setOnClickListener { currentItem?.let { actionHandler.invoke(it.action) } }
    }

    override fun bind(item: FilterItem<F>, changePayload: ChangePayload) {
        currentItem = item
        binding.setChecked(item.checked == true)
        binding.titleText.text = item.description
    }
}

/*
 * Binds a checkbox filter row and forwards its action on click. The action is captured on each
 * bind, so a click sends whatever action the latest FilterItem carried, such as AddFilterAction or
 * RemoveFilterAction from the controller.
 */
package ua.ralnorex.cosmos.ui.filter

import com.ralmetro.android.databinding.DefaultCheckBoxListItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder

internal class DefaultCheckBoxFilterViewHolder<F>(
    binding: DefaultCheckBoxListItemBinding,
    actionHandler: (FilterAction<F>) -> Unit
) : CosmosViewHolder<FilterItem<F>, DefaultCheckBoxListItemBinding>(binding) {

    private var currentAction: FilterAction<F>? = null

    init {
        binding.root.setOnClickListener { currentAction?.let { actionHandler.invoke(it) } }
    }

    override fun bind(item: FilterItem<F>, changePayload: ChangePayload) {
        currentAction = item.action
        binding.setSelected(item.checked)
        binding.setText(item.description)
        // A nonzero imageSrc both marks the row checked and supplies its icon.
        binding.setChecked(item.imageSrc != 0)
        binding.setIconResource(item.imageSrc)
    }
}

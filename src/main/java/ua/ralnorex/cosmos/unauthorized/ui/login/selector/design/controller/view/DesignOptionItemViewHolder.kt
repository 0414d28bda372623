/*
 * Shows one design option as a checkable text row and hands that option's action to the handler
 * when the row is clicked. The holder remembers the last item it was bound to, so the one click
 * listener set at construction always acts on whatever item the holder shows at that moment.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.view

import androidx.compose.runtime.internal.StabilityInferred

import com.ralmetro.android.databinding.DesignOptionItemBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.state.ChangeDesignAction
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.state.DesignOptionItem

@StabilityInferred(parameters = 0)
class DesignOptionItemViewHolder
constructor(binding: DesignOptionItemBinding, changeDesignHandler: (ChangeDesignAction) -> Unit) :
    CosmosViewHolder<DesignOptionItem, DesignOptionItemBinding>(binding) {

    private var boundItem: DesignOptionItem? = null

    init {
        // A click before the first bind, or on an item whose action is null, does nothing.
        binding.optionText.setOnClickListener { optionItem ->
            boundItem?.action?.let(changeDesignHandler)
        }
    }

    override fun bind(data: DesignOptionItem, changePayload: ChangePayload) {
        this.boundItem = data
        binding.optionText.text = data.description
        binding.optionText.isChecked = data.checked
    }

}

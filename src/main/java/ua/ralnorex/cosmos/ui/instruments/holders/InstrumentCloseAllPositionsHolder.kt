/*
 * Shows a close-all-positions row in the instrument list. bind stores the item and sets its title
 * resource. A tap on the text sends the stored item's navigation action to the handler.
 */
package ua.ralnorex.cosmos.ui.instruments.holders

import com.ralmetro.android.R
import com.ralmetro.android.databinding.PositionsCloseBtnNewBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentCloseAllPositionsItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItem

class InstrumentCloseAllPositionsHolder(
    binding: PositionsCloseBtnNewBinding,
    private val navActionHandler: NavActionHandler?
) : CosmosViewHolder<InstrumentItem, PositionsCloseBtnNewBinding>(binding) {

    private var currentItem: InstrumentCloseAllPositionsItem? = null

    init {
        binding.constraintRoot.setBackgroundResource(R.drawable.Id)
        // The listener is set once and reads currentItem when tapped, so it uses the last bound
        // item. Before any bind, or with a null action or handler, a tap does nothing.
        binding.textView.setOnClickListener {
            currentItem?.navAction?.let { navActionHandler?.handle(it) }
        }
    }

    override fun bind(item: InstrumentItem, changePayload: ChangePayload) {
        val i = item as InstrumentCloseAllPositionsItem
        currentItem = i
        if (changePayload.isUnchanged("title_res_key")) {
            binding.value = i.titleRes
        }
    }

}

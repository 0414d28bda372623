package ua.ralnorex.cosmos.ui.filter.container.holders

import com.ralmetro.android.databinding.SectionFilterResetBinding
import ua.ralnorex.cosmos.core.controller.ControllerContext
import ua.ralnorex.cosmos.core.view.recycler.BaseDiffItem
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.filter.container.items.FilterResetItem
import ua.gartevan.cosmos.core.livedata.Event

class FilterResetViewHolder(
    private val controllerContext: ControllerContext,
    binding: SectionFilterResetBinding
) : CosmosViewHolder<BaseDiffItem, SectionFilterResetBinding>(binding) {

    override fun bind(item: BaseDiffItem, changePayload: ChangePayload) {
        if (item is FilterResetItem) {
            binding.button.setOnClickListener {
                // Each tap posts a new Event wrapping Unit. postValue lets this be called from any
                // thread.
                item.resetLiveData.postValue(Event(Unit))
            }
            // The observer follows the controller's lifecycle owner, not the holder's recycling.
            item.resetStatusLiveData.observe(controllerContext.lifecycleOwner!!) {
                binding.button.isEnabled = it
            }
        }
    }

}

/*
 * Binds a reset row: its button posts a one-shot Event to the item's reset LiveData. The button's
 * enabled state tracks the item's reset-status LiveData through one observer kept for the holder's
 * life.
 */
package ua.ralnorex.cosmos.ui.filter.container.holders

import com.ralmetro.android.databinding.SectionFilterResetBinding
import ua.ralnorex.cosmos.core.controller.ControllerContext
import ua.ralnorex.cosmos.core.view.recycler.BaseDiffItem
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.filter.container.items.FilterResetItem
import ua.gartevan.cosmos.core.livedata.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class FilterResetViewHolder(
    private val controllerContext: ControllerContext,
    binding: SectionFilterResetBinding
) : CosmosViewHolder<BaseDiffItem, SectionFilterResetBinding>(binding) {

    /**
     * Null until the first FilterResetItem is bound; used to detach the observer before switching
     * items.
     */
    private var statusLiveData: LiveData<Boolean>? = null
    private val statusObserver = Observer<Boolean> { binding.button.isEnabled = it }

    override fun bind(item: BaseDiffItem, changePayload: ChangePayload) {
        if (item is FilterResetItem) {
            binding.button.setOnClickListener {
                // postValue hands the value to the main thread later rather than setting it inside
                // the click.
                item.resetLiveData.postValue(Event(Unit))
            }
            // The observer follows the controller's lifecycle owner and moves to the item on each
            // bind.
            statusLiveData?.removeObserver(statusObserver)
            statusLiveData = item.resetStatusLiveData
            // Throws if the controller context has no lifecycle owner at bind time.
            item.resetStatusLiveData.observe(controllerContext.lifecycleOwner!!, statusObserver)
        }
    }

}

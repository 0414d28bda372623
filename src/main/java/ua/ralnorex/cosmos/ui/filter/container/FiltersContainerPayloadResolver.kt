/*
 * Computes diff payloads for the filter list: only a pair of switcher items gets a real payload,
 * and every other pair gets ChangePayload.empty.
 */
package ua.ralnorex.cosmos.ui.filter.container

import ua.ralnorex.cosmos.core.view.recycler.BaseDiffItem
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.ui.filter.container.items.FilterSwitcherItem

class FiltersContainerPayloadResolver : ChangePayloadResolver<BaseDiffItem> {

    override fun resolve(old: BaseDiffItem, new: BaseDiffItem): ChangePayload =
        if (old !is FilterSwitcherItem || new !is FilterSwitcherItem) ChangePayload.empty
        else buildChangePayload(old, new)

    private fun buildChangePayload(old: FilterSwitcherItem, new: FilterSwitcherItem): ChangePayload =
        ChangePayload().apply {
            // Records the key as changed when the controllers differ by equals;
            // FilterSwitcherViewHolder binds only when this key is reported unchanged.
            recordChange(FILTER_CONTROLLER, old.controller != new.controller)
        }

    companion object {
        private const val FILTER_CONTROLLER = "filter_controller"
    }

}

/*
 * Row model for one filter switch, carrying its title resource, tag, filter type, the controller
 * holding its state, and display flags for reset, search and dialog expansion.
 */
package ua.ralnorex.cosmos.ui.filter.container.items

import ua.ralnorex.cosmos.core.view.recycler.BaseDiffItem
import ua.ralnorex.cosmos.ui.filter.BaseFilterStateController
import ua.ralnorex.cosmos.utils.events.enums.FilterType

class FilterSwitcherItem(
    id: Long,
    title: Int,
    val tag: String,
    val showReset: Boolean,
    val controller: BaseFilterStateController<*>,
    val type: FilterType,
    val showSearch: Boolean = false,
    val isExpandedDialog: Boolean = false

) : BaseDiffItem(id) {

    var title: Int = title
        private set

    override fun equals(other: Any?): Boolean {
        if (this.javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as FilterSwitcherItem

        // Only the controller is compared here, so a different title, tag, type or flag alone does
        // not make two items unequal.
        if (controller != other.controller) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + controller.hashCode()
        return result
    }

    companion object
}

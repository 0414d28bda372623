/*
 * One row of the design list; because isItemTheSame compares every field, flipping checked
 * produces a different item.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.state

import ua.ralnorex.cosmos.core.view.recycler.DiffItem

data class DesignOptionItem(
    val id: Long,
    val checked: Boolean,
    val description: String,
    val action: ChangeDesignAction
) : DiffItem<DesignOptionItem> {

    override fun isItemTheSame(otherItem: DesignOptionItem): Boolean = this == otherItem
}

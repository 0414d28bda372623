/*
 * A menu group with no child items unless a subclass overrides getChildItems.
 */
package ua.gartevan.cosmos.ui.menu

import ua.gartevan.cosmos.utils.ui.ExpandableRecyclerViewAdapter

open class MainMenuItem : ExpandableRecyclerViewAdapter.ExpandableGroup<MenuChildItem>() {

    override fun getChildItems(): List<MenuChildItem> {
        return listOf()
    }
}

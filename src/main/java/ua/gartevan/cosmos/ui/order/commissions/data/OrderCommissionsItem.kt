package ua.gartevan.cosmos.ui.order.commissions.data

import ua.ralnorex.cosmos.core.view.recycler.DiffItem

/**
 * Represents [ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsView] item
 *
 * @param name item name
 * @param value item value
 * @param tooltipValueRes tooltip for the item. Can be empty for some items
 * @param showDivider show divider in the end of item flag
 */
abstract class OrderCommissionsItem(val name: String, val value: String, tooltipValueRes: Int, showDivider: Boolean) :
    DiffItem<OrderCommissionsItem> {

    /**
     * Represents tooltip resource id
     */
    open val tooltipValueRes = tooltipValueRes

    /**
     * Represents divider flag
     */
    val isDividerShown = showDivider

    /**
     * Only the tooltip resource and the divider flag are compared, not name or value. Every
     * divider item has tooltip 0 and showDivider false, so all dividers match each other.
     */
    override fun isItemTheSame(otherItem: OrderCommissionsItem): Boolean {
        return tooltipValueRes == otherItem.tooltipValueRes && isDividerShown == otherItem.isDividerShown
    }

    companion object
}

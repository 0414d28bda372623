/*
 * A row with no fields of its own; its id is fixed at 0 and its background is null.
 */
package ua.ralnorex.cosmos.ui.order.advanced.items

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem

class OrderDottedDividerItem protected constructor() : CosmosInfoItem(0, null)

/*
 * A row that holds no data of its own; it is built with id 0 and a null background.
 */
package ua.ralnorex.cosmos.ui.order.advanced.items

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem

class OrderBottomStrokeItem protected constructor() :  CosmosInfoItem(0, null)

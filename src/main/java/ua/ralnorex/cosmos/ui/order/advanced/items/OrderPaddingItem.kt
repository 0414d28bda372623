/*
 * A spacer row that passes a caller-chosen id and background straight to CosmosInfoItem and adds
 * no fields or equality rules of its own.
 */
package ua.ralnorex.cosmos.ui.order.advanced.items

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.BackgroundRes

class OrderPaddingItem(id: Int, background: BackgroundRes) : CosmosInfoItem(id, background)

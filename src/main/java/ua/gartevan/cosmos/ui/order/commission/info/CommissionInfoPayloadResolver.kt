/*
 * Works out which fields of a card differ between the old and new versions of the same item, so
 * the view holder can rebind only some views.
 */
package ua.gartevan.cosmos.ui.order.commission.info

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver

class CommissionInfoPayloadResolver : ChangePayloadResolver<CommissionInfoItem> {
    override fun resolve(oldItem: CommissionInfoItem, newItem: CommissionInfoItem): ChangePayload {
        return ChangePayload().apply {
            // Every key is recorded with a flag that is true when its field differs; if only the
            // amount text changes, AMOUNT_KEY is true and the other three are false.
            recordChange(CommissionInfoItem.AMOUNT_KEY, oldItem.amount != newItem.amount)
            recordChange(CommissionInfoItem.TYPE_KEY, oldItem.type != newItem.type)
            recordChange(CommissionInfoItem.NAME_KEY, oldItem.name != newItem.name)
            recordChange(CommissionInfoItem.COLOR_KEY, oldItem.colorRes != newItem.colorRes)
        }
    }
}

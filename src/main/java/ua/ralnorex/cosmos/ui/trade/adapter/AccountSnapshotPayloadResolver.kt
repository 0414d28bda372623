/*
 * Compares an old and a new snapshot item and returns a ChangePayload that records only whether
 * the displayed value differs.
 */
package ua.ralnorex.cosmos.ui.trade.adapter

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver

class AccountSnapshotPayloadResolver : ChangePayloadResolver<AccountSnapshotItem> {

    override fun resolve(oldItem: AccountSnapshotItem, newItem: AccountSnapshotItem): ChangePayload {
        return ChangePayload().apply {
            // Only value is checked, e.g. "10" to "12" records true, while a changed label or hint
            // records false.
            recordChange(
                ITEM_VALUE_PAYLOAD,
                oldItem.value != newItem.value,
            )
        }
    }

    companion object {
        /**
         * Key under which the value change is recorded.
         */
        const val ITEM_VALUE_PAYLOAD = "item_value_payload"
    }
}

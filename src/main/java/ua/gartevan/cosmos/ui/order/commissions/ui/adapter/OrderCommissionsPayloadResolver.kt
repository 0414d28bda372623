/*
 * Compares an old and a new commission item of the same kind and records, field by field, whether
 * each changed. The result is the ChangePayload that view holders check before rewriting a view.
 * Each item class has its own method with its own string keys. Pairs of different classes, or of
 * classes not listed, such as stepper items, get ChangePayload.empty.
 */
package ua.gartevan.cosmos.ui.order.commissions.ui.adapter

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsDividerItem
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsItem
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsTwoValuesItem
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsValueItem

class OrderCommissionsPayloadResolver : ChangePayloadResolver<OrderCommissionsItem> {

    override fun resolve(oldItem: OrderCommissionsItem, newItem: OrderCommissionsItem): ChangePayload {
        // Both items must be of the same class to be compared field by field.
        return when {
            oldItem is OrderCommissionsValueItem && newItem is OrderCommissionsValueItem -> {
                resolveValueChanges(oldItem, newItem)
            }
            oldItem is OrderCommissionsTwoValuesItem && newItem is OrderCommissionsTwoValuesItem -> {
                resolveTwoValuesChanges(oldItem, newItem)
            }
            oldItem is OrderCommissionsDividerItem && newItem is OrderCommissionsDividerItem -> {
                resolveDividerChanges(oldItem, newItem)
            }
            else -> ChangePayload.empty
        }
    }

    private fun resolveValueChanges(
        oldItem: OrderCommissionsValueItem,
        newItem: OrderCommissionsValueItem
    ): ChangePayload = ChangePayload().apply {
        // Example: value "10" changing to "12" with an unchanged name records VALUE_KEY true and
        // NAME_KEY false, so the value holder rewrites only its value text.
        recordChange("VALUE_KEY", oldItem.value != newItem.value)
        recordChange("NAME_KEY", oldItem.name != newItem.name)
    }

    private fun resolveTwoValuesChanges(
        oldItem: OrderCommissionsTwoValuesItem,
        newItem: OrderCommissionsTwoValuesItem
    ): ChangePayload = ChangePayload().apply {
        // These keys must match the literals checked in
        // BaseOrderCommissionsTwoValuesViewHolder.bindItem.
        recordChange("VALUE_KEY", oldItem.value != newItem.value)
        recordChange("NAME_KEY", oldItem.name != newItem.name)
        recordChange("PERCENT_VALUE_KEY", oldItem.value != newItem.value)
        recordChange("SHOW_DIVIDER_KEY", oldItem.value != newItem.value)
    }

    private fun resolveDividerChanges(
        oldItem: OrderCommissionsDividerItem,
        newItem: OrderCommissionsDividerItem
    ): ChangePayload = ChangePayload().apply {
        // OldOrderCommissionsDividerViewHolder does not read these keys; it rewrites both margins
        // on every bind.
        recordChange("TOP_MARGIN_EXISTS_KEY", oldItem.hasTopMargin != newItem.hasTopMargin)
        recordChange("BOTTOM_MARGIN_EXISTS_KEY", oldItem.hasBottomMargin != newItem.hasBottomMargin)
        recordChange("dividerBlockLine", oldItem.hasDividerBlockLine != newItem.hasDividerBlockLine)
    }

}

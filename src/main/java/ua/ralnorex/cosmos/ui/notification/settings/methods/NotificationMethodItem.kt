/*
 * An immutable row for one notification method: its label, its checked and enabled state, and the
 * action to send when it is tapped.
 */
package ua.ralnorex.cosmos.ui.notification.settings.methods

import ua.ralnorex.cosmos.core.view.recycler.DiffItem

data class NotificationMethodItem(
    val id: Long,
    val checked: Boolean,
    val enabled: Boolean,
    val description: String,
    val subscriptionAction: SubscriptionAction
) : DiffItem<NotificationMethodItem> {
    override fun areContentsTheSame(item: NotificationMethodItem): Boolean = super.areContentsTheSame(item)
    /**
     * Two items with the same id count as one row, even if every other field differs.
     */
    override fun isItemTheSame(otherItem: NotificationMethodItem): Boolean = id == otherItem.id
}

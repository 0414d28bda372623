/*
 * Binds one method row and turns a tap on it into a call to the handler with that row's action.
 */
package ua.ralnorex.cosmos.ui.notification.settings.methods

import com.ralmetro.android.databinding.NotificationMethodItemBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder

class NotificationMethodViewHolder constructor(
    binding: NotificationMethodItemBinding,
    changeSubscriptionHandler: (SubscriptionAction) -> Unit
) : CosmosViewHolder<NotificationMethodItem, NotificationMethodItemBinding>(binding) {

    /**
     * Null until the first bind, so a tap on a row that has not been bound yet does nothing.
     */
    private var action: SubscriptionAction? = null

    init {
        // Registered once per holder; it reads the action field at tap time, so it always uses the
        // item bound most recently.
        binding.root.setOnClickListener {
            action?.let {
                changeSubscriptionHandler(it)
            }
        }
    }

    override fun bind(item: NotificationMethodItem, changePayload: ChangePayload) {
        // Set before the payload checks, so the action is updated even when none of the visible
        // fields are written.
        action = item.subscriptionAction
        if (changePayload.isUnchanged("DESCRIPTION_CHANGED")) {
            binding.setLabel(item.description)
        }
        if (changePayload.isUnchanged("ENABLED_CHANGED")) {
            binding.setEnabled(item.enabled)
        }
        if (changePayload.isUnchanged("CHECKED_CHANGED")) {
            binding.setSelected(item.checked)
        }
    }
}

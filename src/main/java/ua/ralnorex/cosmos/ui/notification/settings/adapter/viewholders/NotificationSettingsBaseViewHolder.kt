/*
 * Narrows the shared NotificationSettingItem type to each holder's own item type ITEM, then passes
 * it with the change payload to bindChanges.
 */
package ua.ralnorex.cosmos.ui.notification.settings.adapter.viewholders

import androidx.databinding.ViewDataBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.notification.settings.adapter.items.NotificationSettingItem

abstract class NotificationSettingsBaseViewHolder<ITEM, VDB : ViewDataBinding> constructor(binding: VDB) : CosmosViewHolder<NotificationSettingItem, VDB>(binding) {
    /**
     * ITEM is erased at runtime, so this cast checks nothing here; a row of the wrong type fails
     * with ClassCastException once the subclass's bindChanges receives it.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun bind(item: NotificationSettingItem, changePayload: ChangePayload): Unit = bindChanges(item as ITEM, changePayload)

    abstract fun bindChanges(item: ITEM, changePayload: ChangePayload)
}

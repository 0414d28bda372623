/*
 * Feeds NotificationMethodItem rows into a diffing list, with one layout and one view holder type.
 * Every holder it creates gets the same click handler, so a tap on any row sends that row's
 * SubscriptionAction to the owner.
 */
package ua.ralnorex.cosmos.ui.notification.settings.methods

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.NotificationMethodItemBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter

class NotificationMethodAdapter(
    private val changeSubscriptionHandler: (SubscriptionAction) -> Unit,
) : CosmosDiffAdapter<NotificationMethodItem, NotificationMethodViewHolder>() {

    init {
        // Stable ids let the list keep track of rows by the item id rather than by position.
        setHasStableIds(true)
    }

    /**
     * This getter builds a new resolver on each access; the resolver keeps no state, so each
     * instance gives the same payloads.
     */
    override val payloadResolver: ChangePayloadResolver<NotificationMethodItem>
        get() = NotificationMethodsPayloadResolver()

    override fun getViewType(position: Int): Int = R.layout.notification_method_item

    /**
     * Uses the same id that isItemTheSame compares, so the stable id and the diff agree on which
     * rows are the same.
     */
    override fun getItemId(position: Int): Long = getItem(position).id

    /**
     * The cast holds because getViewType returns only the notification_method_item layout.
     */
    override fun createViewHolder(binding: ViewDataBinding, layoutId: Int): NotificationMethodViewHolder =
        NotificationMethodViewHolder(
            binding = binding as NotificationMethodItemBinding,
            changeSubscriptionHandler = changeSubscriptionHandler
        )
}

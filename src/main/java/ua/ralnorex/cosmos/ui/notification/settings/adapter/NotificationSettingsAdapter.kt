/*
 * Feeds notification-setting rows into a diffing RecyclerView adapter, picking a layout for each
 * row type and building the matching view holder. getViewType maps each item's runtime class to a
 * layout resource id. createViewHolder switches on the same set of ids and casts the binding to
 * that layout's binding class, so the two when blocks must stay in step. Only feature rows receive
 * the subscription callback. Row identity comes from each item's id, and field-level change
 * payloads come from NotificationSettingsPayloadResolver.
 */
package ua.ralnorex.cosmos.ui.notification.settings.adapter

import androidx.databinding.ViewDataBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.NotificationSettingsCategoryItemBinding
import com.ralmetro.android.databinding.NotificationSettingsFeatureItemBinding
import com.ralmetro.android.databinding.NotificationSettingsNoteItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.UndefinedViewHolder
import ua.ralnorex.cosmos.ui.notification.settings.adapter.items.NotificationSettingItem
import ua.ralnorex.cosmos.ui.notification.settings.adapter.items.NotificationSettingsCategoryItem
import ua.ralnorex.cosmos.ui.notification.settings.adapter.items.NotificationSettingsFeatureItem
import ua.ralnorex.cosmos.ui.notification.settings.methods.SubscriptionAction
import ua.ralnorex.cosmos.ui.notification.settings.adapter.items.NotificationSettingsNoteItem
import ua.ralnorex.cosmos.ui.notification.settings.adapter.viewholders.NotificationSettingsCategoryViewHolder
import ua.ralnorex.cosmos.ui.notification.settings.adapter.viewholders.NotificationSettingsFeatureViewHolder
import ua.ralnorex.cosmos.ui.notification.settings.adapter.viewholders.NotificationSettingsNoteViewHolder

/**
 * changeSubscriptionHandler is passed only to NotificationSettingsFeatureViewHolder; category and
 * note holders get no callback.
 */
class NotificationSettingsAdapter(
    private val changeSubscriptionHandler: (SubscriptionAction) -> Unit
) : CosmosDiffAdapter<NotificationSettingItem, CosmosViewHolder<NotificationSettingItem, out ViewDataBinding>>() {

    init {
        // Stable ids tie each row to getItemId across list updates, which RecyclerView expects to
        // be unique per row in one list.
        setHasStableIds(true)
    }

    override fun getViewType(position: Int): Int {
        val item = getItem(position)
        // Any class not listed, such as a bare NotificationSettingItem, falls back to the
        // undefined layout, so an unknown row still gets a view holder.
        return when (item) {
            is NotificationSettingsCategoryItem -> R.layout.notification_settings_category_item
            is NotificationSettingsFeatureItem -> R.layout.notification_settings_feature_item
            is NotificationSettingsNoteItem -> R.layout.notification_settings_note_item
            else -> R.layout.undefined_item
        }
    }

    override fun createViewHolder(binding: ViewDataBinding, layoutId: Int): CosmosViewHolder<NotificationSettingItem, out ViewDataBinding> =
        when (layoutId) {
            // Each cast holds only if the binding was inflated from the layout in its own branch;
            // a layout mapped to the wrong class in getViewType would throw ClassCastException
            // here.
            R.layout.notification_settings_category_item -> NotificationSettingsCategoryViewHolder(binding as NotificationSettingsCategoryItemBinding)
            R.layout.notification_settings_feature_item -> NotificationSettingsFeatureViewHolder(binding as NotificationSettingsFeatureItemBinding, changeSubscriptionHandler)
            R.layout.notification_settings_note_item -> NotificationSettingsNoteViewHolder(binding as NotificationSettingsNoteItemBinding)
            else -> UndefinedViewHolder(binding)
        }

    /**
     * The stable id is the shared base id, so ids must differ across categories, features and
     * notes shown together.
     */
    override fun getItemId(position: Int): Long = getItem(position).id

    /**
     * The getter builds a new resolver on every read; the resolver keeps no state, so each
     * instance gives the same result.
     */
    override val payloadResolver: ChangePayloadResolver<NotificationSettingItem> get() = NotificationSettingsPayloadResolver()
}

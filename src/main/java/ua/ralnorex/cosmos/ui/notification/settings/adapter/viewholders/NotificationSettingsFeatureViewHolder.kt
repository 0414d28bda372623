/*
 * Binds a feature row: five text and visibility fields go through change keys, and a nested list
 * shows the feature's notification methods. Each holder owns its own NotificationMethodAdapter,
 * built with the click handler passed in by the outer adapter. Method clicks reach that handler as
 * SubscriptionAction values.
 */
package ua.ralnorex.cosmos.ui.notification.settings.adapter.viewholders

import androidx.recyclerview.widget.LinearLayoutManager

import com.ralmetro.android.databinding.NotificationSettingsFeatureItemBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.notification.settings.adapter.items.NotificationSettingsFeatureItem
import ua.ralnorex.cosmos.ui.notification.settings.methods.NotificationMethodAdapter
import ua.ralnorex.cosmos.ui.notification.settings.methods.SubscriptionAction

class
NotificationSettingsFeatureViewHolder constructor(
    binding: NotificationSettingsFeatureItemBinding,
    changeSubscriptionHandler: (SubscriptionAction) -> Unit,
) : NotificationSettingsBaseViewHolder<NotificationSettingsFeatureItem, NotificationSettingsFeatureItemBinding>(binding) {

    // Created once per holder and reused for every feature bound to it, so the nested list diffs
    // against whatever the previous feature showed.
    private val methodAdapter = NotificationMethodAdapter(changeSubscriptionHandler)

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = methodAdapter
        // With no item animator, nested rows update in place when a method's checked or enabled
        // state changes.
        binding.recyclerView.itemAnimator = null
    }

    override fun bindChanges(item: NotificationSettingsFeatureItem, payload: ChangePayload) {
        if (payload.isUnchanged("FEATURE_NAME_CHANGED"))
            binding.setSubtitle(item.featureName)

        if (payload.isUnchanged("FEATURE_DESCRIPTION_CHANGED"))
            binding.setTitle(item.featureDescription)

        if (payload.isUnchanged("SHOW_FEATURE_DESCRIPTION_CHANGED"))
            binding.setTitleVisible(item.showFeatureDescription)

        if (payload.isUnchanged("PERIOD_CHANGED"))
            binding.setHint(item.notificationPeriod)

        if (payload.isUnchanged("SHOW_PERIOD_CHANGED"))
            binding.setHintVisible(item.showNotificationPeriod)

        // Runs on every bind, whatever the payload says; the nested adapter's own diff decides
        // which method rows change.
        methodAdapter.submitList(item.notificationMethodItems)
    }
}

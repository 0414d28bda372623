/*
 * Binds a category row's name, description and description flag onto the category binding, one
 * setter for each change key.
 */
package ua.ralnorex.cosmos.ui.notification.settings.adapter.viewholders

import com.ralmetro.android.databinding.NotificationSettingsCategoryItemBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.notification.settings.adapter.items.NotificationSettingsCategoryItem

class
NotificationSettingsCategoryViewHolder constructor(binding: NotificationSettingsCategoryItemBinding) : NotificationSettingsBaseViewHolder<NotificationSettingsCategoryItem, NotificationSettingsCategoryItemBinding>(binding) {
    override fun bindChanges(item: NotificationSettingsCategoryItem, payload: ChangePayload) {
        // Each binding setter runs only when isUnchanged returns true for its key, so a payload
        // from the resolver decides which fields are written.
        if (payload.isUnchanged("CATEGORY_NAME_CHANGED")) {
            binding.setSubtitle(item.categoryName)
        }
        if (payload.isUnchanged("CATEGORY_DESCRIPTION_CHANGED")) {
            binding.setTitle(item.categoryDescription)
        }
        // The showCategoryDescription flag goes to the binding's enabled property, not to a
        // visibility setter.
        if (payload.isUnchanged("SHOW_CATEGORY_DESCRIPTION_CHANGED")) {
            binding.setEnabled(item.showCategoryDescription)
        }
    }
}

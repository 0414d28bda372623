/*
 * Works out which displayed fields changed between two versions of the same row, so a rebind can
 * target just those views. resolve dispatches on the runtime classes of both items, and a per-type
 * helper records one boolean per field into a fresh ChangePayload under a string key from the
 * companion object. Pairs of different classes, or classes it does not know, get
 * ChangePayload.empty instead. The keys are public constants so code reading a payload can match
 * on them by name.
 */
package ua.ralnorex.cosmos.ui.notification.settings.adapter

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.ui.notification.settings.adapter.items.NotificationSettingItem
import ua.ralnorex.cosmos.ui.notification.settings.adapter.items.NotificationSettingsCategoryItem
import ua.ralnorex.cosmos.ui.notification.settings.adapter.items.NotificationSettingsFeatureItem
import ua.ralnorex.cosmos.ui.notification.settings.adapter.items.NotificationSettingsNoteItem

class NotificationSettingsPayloadResolver : ChangePayloadResolver<NotificationSettingItem> {

    /**
     * Both items must be the same subclass to get a field-level payload; for example, a category
     * replaced by a note under the same id falls through to ChangePayload.empty.
     */
    override fun resolve(oldItem: NotificationSettingItem, newItem: NotificationSettingItem): ChangePayload =
        if (newItem is NotificationSettingsCategoryItem && oldItem is NotificationSettingsCategoryItem) {
            categoryPayload(oldItem, newItem)
        } else if (newItem is NotificationSettingsFeatureItem && oldItem is NotificationSettingsFeatureItem) {
            featurePayload(oldItem, newItem)
        } else if (newItem is NotificationSettingsNoteItem && oldItem is NotificationSettingsNoteItem) {
            notePayload(oldItem, newItem)
        } else {
            ChangePayload.empty
        }

    private fun categoryPayload(oldItem: NotificationSettingsCategoryItem, newItem: NotificationSettingsCategoryItem) =
        ChangePayload().apply {
            // Each call passes whether one field differs: old name "Trips" and new name "Rides"
            // give true for CATEGORY_NAME_CHANGE, while an unchanged description gives false for
            // CATEGORY_DESCRIPTION_CHANGE.
            recordChange(CATEGORY_NAME_CHANGE, oldItem.categoryName != newItem.categoryName)
            recordChange(CATEGORY_DESCRIPTION_CHANGE, oldItem.categoryDescription != newItem.categoryDescription)
            recordChange(SHOW_CATEGORY_DESCRIPTION_CHANGE, oldItem.showCategoryDescription != newItem.showCategoryDescription)
        }

    private fun featurePayload(oldItem: NotificationSettingsFeatureItem, newItem: NotificationSettingsFeatureItem) =
        ChangePayload().apply {
            // Only the five text and flag fields are compared here; notificationMethodItems is not
            // recorded under any key.
            recordChange(FEATURE_NAME_CHANGE, oldItem.featureName != newItem.featureName)
            recordChange(FEATURE_DESCRIPTION_CHANGE, oldItem.featureDescription != newItem.featureDescription)
            recordChange(SHOW_FEATURE_DESCRIPTION_CHANGE, oldItem.showFeatureDescription != newItem.showFeatureDescription)
            // notificationPeriod is a String, so any text difference, even in letter case or
            // spacing, counts as a period change.
            recordChange(PERIOD_CHANGE, oldItem.notificationPeriod != newItem.notificationPeriod)
            recordChange(SHOW_PERIOD_CHANGE, oldItem.showNotificationPeriod != newItem.showNotificationPeriod)
        }

    private fun notePayload(oldItem: NotificationSettingsNoteItem, newItem: NotificationSettingsNoteItem) =
        ChangePayload().apply {
            // A note row has one field, so its payload holds a single key.
            recordChange(NOTE_CHANGE, oldItem.note != newItem.note)
        }

    /**
     * These string values are the keys stored in each payload; changing one changes what any
     * reader must look up.
     */
    companion object {

        const val CATEGORY_NAME_CHANGE = "CATEGORY_NAME_CHANGED"
        const val CATEGORY_DESCRIPTION_CHANGE = "CATEGORY_DESCRIPTION_CHANGED"
        const val SHOW_CATEGORY_DESCRIPTION_CHANGE = "SHOW_CATEGORY_DESCRIPTION_CHANGED"

        const val FEATURE_NAME_CHANGE = "FEATURE_NAME_CHANGED"
        const val FEATURE_DESCRIPTION_CHANGE = "FEATURE_DESCRIPTION_CHANGED"
        const val SHOW_FEATURE_DESCRIPTION_CHANGE = "SHOW_FEATURE_DESCRIPTION_CHANGED"
        const val PERIOD_CHANGE = "PERIOD_CHANGED"
        const val SHOW_PERIOD_CHANGE = "SHOW_PERIOD_CHANGED"

        const val NOTE_CHANGE = "NOTE_CHANGED"
    }
}

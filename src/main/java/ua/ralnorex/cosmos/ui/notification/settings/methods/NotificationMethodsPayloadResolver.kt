/*
 * Compares two versions of a method row and records which visible fields differ, so a view holder
 * can decide which setters to run.
 */
package ua.ralnorex.cosmos.ui.notification.settings.methods

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver

class
NotificationMethodsPayloadResolver : ChangePayloadResolver<NotificationMethodItem> {
    override fun resolve(oldItem: NotificationMethodItem, newItem: NotificationMethodItem): ChangePayload {
        val payload = ChangePayload()

        // Only description, enabled and checked are compared; id and subscriptionAction never set
        // a flag. E.g. a checked false→true change records CHECKED_CHANGED true and the other two
        // false.
        payload.recordChange("DESCRIPTION_CHANGED", oldItem.description != newItem.description)
        payload.recordChange("ENABLED_CHANGED", oldItem.enabled != newItem.enabled)
        payload.recordChange("CHECKED_CHANGED", oldItem.checked != newItem.checked)

        return payload
    }

    companion object

}

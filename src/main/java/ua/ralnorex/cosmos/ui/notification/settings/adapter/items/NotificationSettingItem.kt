/*
 * Base row type for the notification settings list, giving each row a Long id that the adapter
 * uses as its stable id and that isItemTheSame uses to match the same entry across lists.
 */
package ua.ralnorex.cosmos.ui.notification.settings.adapter.items

import ua.ralnorex.cosmos.core.view.recycler.DiffItem

open class NotificationSettingItem(val id: Long) : DiffItem<NotificationSettingItem> {

    /**
     * Equal ids mark the same row even when its contents differ; content equality is left to each
     * subclass's equals.
     */
    override fun isItemTheSame(otherItem: NotificationSettingItem): Boolean = id == otherItem.id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass keeps a base item from equalling a subclass instance that has the
        // same id.
        if (javaClass != other?.javaClass) return false

        other as NotificationSettingItem

        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    companion object {
        private val placeholder = NotificationSettingItem(Long.MIN_VALUE)
    }
}

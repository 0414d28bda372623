/*
 * Represents the feed's customize entry, whose equality, hash and text depend only on its click
 * callback.
 */
package ua.ralnorex.cosmos.ui.home.items

internal class EditHomeItem constructor() : HomeItem() {

    /**
     * Must be assigned before this item is compared with another instance, hashed or printed, or
     * the read throws UninitializedPropertyAccessException.
     */
    lateinit var onCustomizeFeedClick: () -> Unit

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditHomeItem) return false
        return onCustomizeFeedClick == other.onCustomizeFeedClick
    }

    override fun hashCode(): Int = onCustomizeFeedClick.hashCode()

    override fun toString(): String = "EditHomeItem(onCustomizeFeedClick=$onCustomizeFeedClick)"
}

/*
 * Holds the data for one language row: an id, a drawable and a string resource, and a checked flag
 * that only setChecked can change after construction. Identity for diffing uses the id alone,
 * while equals and hashCode cover all four values. As a result, flipping the checked flag reads as
 * the same item with new contents.
 */
package ua.ralnorex.cosmos.ui.menu.language.adapter.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ua.ralnorex.cosmos.core.view.recycler.DiffItem

class LanguageItem(
    val itemId: String,
    @param:DrawableRes @field:DrawableRes @get:DrawableRes
    val drawableRes: Int,
    @param:StringRes @field:StringRes @get:StringRes val titleRes: Int,
    checked: Boolean
) :
    DiffItem<LanguageItem> {
    /**
     * Starts false and is then set from the constructor argument in init; the private setter
     * leaves setChecked as the only way to change it from outside.
     */
    var checked: Boolean = false
        private set

    init {
        this.checked = checked
    }

    /**
     * Identity needs only the id to match, so an item whose checked flag flips counts as the
     * same item with changed contents.
     */
    override fun isItemTheSame(otherItem: LanguageItem): Boolean {
        return itemId == otherItem.itemId
    }

    /**
     * Made public here and defers to the DiffItem default.
     */
    public override fun areContentsTheSame(item: LanguageItem): Boolean {
        return super.areContentsTheSame(item)
    }

    fun setChecked(value: Boolean) {
        checked = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares the exact runtime class, so an instance of a subclass never equals a plain
        // LanguageItem.
        if (other == null || javaClass != other.javaClass) return false

        val item = other as LanguageItem

        if (itemId != item.itemId) return false
        if (drawableRes != item.drawableRes) return false
        if (titleRes != item.titleRes) return false
        return checked == item.checked
    }

    override fun hashCode(): Int {
        // Uses the same four values as equals, so equal items always get equal hashes.
        var result = drawableRes
        result = 31 * result + itemId.hashCode()
        result = 31 * result + titleRes
        result = 31 * result + checked.hashCode()
        return result
    }

    override fun toString(): String {
        // Leaves out drawableRes.
        return "id=$itemId, title=$titleRes, checked=$checked"
    }

    companion object
}

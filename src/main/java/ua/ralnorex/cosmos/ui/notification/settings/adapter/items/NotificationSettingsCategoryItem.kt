/*
 * Holds the name, description and description-visibility flag of one category header row. equals
 * and hashCode cover the id and all three display fields, so diffing treats a change to any of
 * them as a content change. Meanwhile, isItemTheSame still matches rows on the id alone.
 */
package ua.ralnorex.cosmos.ui.notification.settings.adapter.items

class NotificationSettingsCategoryItem(
    private val categoryId: Long,
    val categoryName: String,
    val categoryDescription: String,
    val showCategoryDescription: Boolean = false
) : NotificationSettingItem(categoryId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check means a category never equals a feature or note row, even with the same id.
        if (other !is NotificationSettingsCategoryItem) return false

        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        if (categoryDescription != other.categoryDescription) return false
        if (showCategoryDescription != other.showCategoryDescription) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields as equals with the multiply-by-31 scheme, so equal items always
        // get equal hashes.
        var result = categoryId.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + categoryDescription.hashCode()
        result = 31 * result + showCategoryDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationSettingsCategoryItem(categoryId=$categoryId, categoryName=$categoryName, categoryDescription=$categoryDescription, showCategoryDescription=$showCategoryDescription)"
    }

    companion object {
        /**
         * A single shared instance backs empty, so every read returns the same object.
         */
        private val emptyItem = NotificationSettingsCategoryItem(
            Long.MIN_VALUE,
            "",
            "",
            false
        )

        val empty: NotificationSettingsCategoryItem get() = emptyItem
    }
}

/*
 * Holds an optional category, subcategory and action, each by id and by name, plus send options.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldKibanaEvent(
    val categoryId: Int? = null,
    val category: String? = null,
    val subCategoryId: Int? = null,
    val subCategory: String? = null,
    val actionId: Int? = null,
    val action: String? = null,
    val forceSend: Boolean = false,
    val customFields: List<Any>? = null,
) {
    /**
     * Each check fails if any one of its three fields is null, and neither looks at the other set.
     */
    fun hasIds(): Boolean = categoryId != null && subCategoryId != null && actionId != null
    fun hasNames(): Boolean = category != null && subCategory != null && action != null
}

/*
 * Has the same fields and defaults as OldKibanaEvent, but without the hasIds and hasNames
 * completeness checks.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldKibanaEvents(
    val categoryId: Int? = null,
    val category: String? = null,
    val subCategoryId: Int? = null,
    val subCategory: String? = null,
    val actionId: Int? = null,
    val action: String? = null,
    val forceSend: Boolean = false,
    val customFields: List<Any>? = null
)

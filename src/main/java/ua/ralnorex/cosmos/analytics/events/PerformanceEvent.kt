/*
 * Wraps a performance measurement as a PerformanceEvents entry named after its action.
 */
package ua.ralnorex.cosmos.analytics.events

/**
 * The action serves as both the event name and a parameter, and properties goes under the
 * old_firebase_params key.
 */
data class PerformanceEvent(
    val categoryName: String,
    val subCategoryName: String,
    val action: String,
    val duration: String,
    val properties: String,
) : PerformanceEvents(
    action,
    linkedMapOf(
        "category" to categoryName,
        "subcategory" to subCategoryName,
        "action" to action,
        "duration" to duration,
        "old_firebase_params" to properties,
    ),
    categoryName,
    subCategoryName
)

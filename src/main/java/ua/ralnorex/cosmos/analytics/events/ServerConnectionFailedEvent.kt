/*
 * Connection event for a refused server connection; its event name and its action param both use
 * the refused field, while category and subcategory go to the base class as given.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields

data class ServerConnectionFailedEvent(
    private val errorMessage: String?,
    private val failureCount: String?,
    private val categoryName: String,
    private val subCategoryName: String,
) : ConnectionEvent(
    eventName = FullStoryActionFields.FIELD_REFUSED.fieldName,
    params = buildParams(errorMessage, failureCount),
    category = categoryName,
    subCategory = subCategoryName,
) {

    private companion object {

        private fun buildParams(
            errorMessage: String?,
            failureCount: String?,
        ): Map<String, String> {
            val action = FullStoryActionFields.FIELD_REFUSED

            // A null reason or failure count becomes an empty string, so all five keys are always
            // present, and the category and subcategory values here are fixed strings.
            return mutableMapOf(
                "category" to "connection",
                "subcategory" to "gateway",
                "action" to action.fieldName,
                "reason" to errorMessage.orEmpty(),
                "failureCount" to failureCount.orEmpty(),
            )
        }
    }
}

/*
 * Connection event for a successful server connection that records the connect time and failure
 * counter as string params, with category and subcategory passed to the base class.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields

data class ServerConnectionSuccessEvent(
    private val timeToConnect: Long,
    private val failureCounter: Long,
    private val categoryName: String,
    private val subCategoryName: String,
) : ConnectionEvent(
    eventName = FullStoryActionFields.FIELD_SUCCESS.fieldName,
    params = buildParams(timeToConnect, failureCounter),
    category = categoryName,
    subCategory = subCategoryName,
) {

    private companion object {
        private fun buildParams(
            timeToConnect: Long,
            failureCounter: Long,
        ): Map<String, String> {
            val action = FullStoryActionFields.FIELD_SUCCESS

            // Both Long values are always present, so a timeToConnect of 1500 is stored as "1500";
            // the category and subcategory entries are fixed strings, not the constructor
            // arguments.
            return mutableMapOf(
                "category" to "connection",
                "subcategory" to "gateway",
                "action" to action.fieldName,
                "failureCount" to failureCounter.toString(),
                "timeToConnect" to timeToConnect.toString(),
            )
        }
    }
}

/*
 * Data event reporting a search field input result; the value and the success flag become params
 * only when each is non-null.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class SearchFieldInputResultEvent(
    private val value: String? = null,
    private val success: Boolean? = null,
) : DataEvent(
    eventName = FullStoryActions.SEARCH_FIELD_INPUT.actionName,
    params = buildParams(value, success),
) {

    private companion object {
        private fun buildParams(
            value: String? = null,
            success: Boolean? = null,
        ): Map<String, String> {
            val params: MutableMap<String, String> = mutableMapOf()
            value?.let { params[FullStoryActionFields.FIELD_VALUE.fieldName] = it }
            // The flag is stored as its string form, so false becomes "false", while a null flag
            // leaves the key out.
            success?.let { params[FullStoryActionFields.FIELD_SUCCESS.fieldName] = it.toString() }

            return params
        }
    }
}

/*
 * Describes the PAYMENT_METHODS_EDIT_FINISH analytics event with optional method, action and
 * source strings.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_ACTION
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_METHOD
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SOURCE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions.PAYMENT_METHODS_EDIT_FINISH

data class PaymentMethodsEditResultEvent(
    private val method: String? = null,
    private val action: String? = null,
    private val source: String? = null,) : DataEvent(
    eventName = PAYMENT_METHODS_EDIT_FINISH.actionName,
    params = linkedMapOf<String, String>().apply {
        /**
         * Only non-null values are put in, in method, action, source order, so an event built with
         * no arguments sends an empty parameter map.
         */
        method?.let { put(FIELD_METHOD.fieldName, it) }
        action?.let { put(FIELD_ACTION.fieldName, it) }
        source?.let { put(FIELD_SOURCE.fieldName, it) }
    }
)

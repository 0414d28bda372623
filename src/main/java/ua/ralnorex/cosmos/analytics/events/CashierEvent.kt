/*
 * Builds a cashier event under a name the caller chooses, adds only the payment details that are
 * supplied, and targets Firebase, FullStory and Kibana.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.analytics.AnalyticTypes
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields

internal class CashierEvent(
    eventName: String,
    payMethodType: String? = null,
    depositAmount: String? = null,
    currencyName: String? = null
) : DataEvent(
    eventName,
    mutableMapOf<String, String>().apply {
        /**
         * Each null argument is skipped, not stored, so an event built from a name alone has an
         * empty parameter map.
         */
        payMethodType?.let {
            put(FullStoryActionFields.FIELD_CASHIER_CONFIRM_FIELD_PAY_METHOD_TYPE.fieldName, it)
        }

        depositAmount?.let {
            put(FullStoryActionFields.FIELD_CASHIER_CONFIRM_FIELD_DEPOSIT_MOUNT.fieldName, it)
        }

        currencyName?.let {
            put(FullStoryActionFields.FIELD_CASHIER_CONFIRM_FIELD_CURRENCY_NAME.fieldName, it)
        }
    },
    analyticsList = listOf(
        AnalyticTypes.Firebase,
        AnalyticTypes.FullStory,
        AnalyticTypes.Kibana
    )
)

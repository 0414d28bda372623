/*
 * Reports the MY_ACCOUNT_MT_TRADE_CLICKED action to DataEvent with a single source parameter
 * holding the account type lowercased, so "Real" is sent as "real".
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SOURCE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class OpenMTAppEvent(val accountType: String) : DataEvent(
    eventName = FullStoryActions.MY_ACCOUNT_MT_TRADE_CLICKED.actionName,
    params = linkedMapOf(
        FIELD_SOURCE.fieldName to accountType.lowercase(),
    )
)

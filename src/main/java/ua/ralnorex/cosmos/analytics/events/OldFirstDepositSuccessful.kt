/*
 * Singleton event that takes its name and amount key from the FullStory enums, and because the
 * amount value is fixed, every send carries the same parameters.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object OldFirstDepositSuccessful : OldDataEvent(
    FullStoryActions.FIRST_DEPOSIT_SUCCESSFUL_EVENT.actionName,
    LinkedHashMap<String, String>().apply { put(FullStoryActionFields.FIELD_AMOUNT.fieldName, "") }
)

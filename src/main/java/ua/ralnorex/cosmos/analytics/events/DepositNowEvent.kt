/*
 * Records the action taken on the POI-approved deposit popup as its only param; as a plain class,
 * its instances compare by identity.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

class DepositNowEvent(
  action: String
) : DataEvent(
  FullStoryActions.DEPOSIT_EVENT_POI_APPROVED_POPUP.actionName,
  mutableMapOf<String, String>().apply {
    put(FullStoryActionFields.FIELD_ACTION.fieldName, action)
  }
)

/*
 * Deposit start event that adds source and account type as params only when they are non-null, so
 * an event with neither sends an empty map.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class DepositClickEvent(
  val source: String? = null,
  val accountType: String? = null
) : DataEvent(
  FullStoryActions.DEPOSIT_START.actionName,
  mutableMapOf<String, String>().apply {
    source?.let { put(FullStoryActionFields.FIELD_SOURCE.fieldName, it) }
    accountType?.let { put(FullStoryActionFields.FIELD_ACCOUNT_TYPE.fieldName, it) }
  }
)

/*
 * Deposit finish event in which a null method or success leaves that key out, while success is
 * otherwise sent as the text true or false.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class DepositResultEvent(
  val method: String? = null,
  val success: Boolean? = null
) : DataEvent(
  FullStoryActions.DEPOSIT_FINISH.actionName,
  mutableMapOf<String, String>().apply {
    method?.let { put(FullStoryActionFields.FIELD_METHOD.fieldName, it) }
    success?.let { put(FullStoryActionFields.FIELD_SUCCESS.fieldName, it.toString()) }
  }
)

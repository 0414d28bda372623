/*
 * Logs the start of a funds transfer. The account type goes under the account type key only when
 * it is not null.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class TransferFundsClickEvent(
  private val accountType: String? = null
) : DataEvent(
  eventName = FullStoryActions.ACTION_TRANSFER_FUNDS_START.actionName,
  params = linkedMapOf<String, String>().apply {
    accountType?.also {
      this[FullStoryActionFields.FIELD_ACCOUNT_TYPE.fieldName] = it
    }
  }
)

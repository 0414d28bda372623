/*
 * Builds the event logged when an account switch finishes, handing DataEvent its action name and a
 * parameter map. Each non-null field adds one entry keyed by its FullStory field name, in
 * declaration order, and a null field adds no key.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class SwitchAccountResultEvent(
  private val accountType: String? = null,
  private val currency: String? = null,
  private val platformType: String? = null,
  private val success: Boolean? = null
) : DataEvent(
  eventName = FullStoryActions.SWITCH_ACCOUNT_FINISH.actionName,
  params = linkedMapOf<String, String>().apply {
    accountType?.also {
      this[FullStoryActionFields.FIELD_ACCOUNT_TYPE.fieldName] = it
    }
    currency?.also {
      this[FullStoryActionFields.FIELD_CURRENCY.fieldName] = it
    }
    platformType?.also {
      this[FullStoryActionFields.FIELD_PLATFORM_TYPE.fieldName] = it
    }
    /**
     * Boolean is sent as text, so true becomes "true".
     */
    success?.also {
      this[FullStoryActionFields.FIELD_SUCCESS.fieldName] = it.toString()
    }
  },
)

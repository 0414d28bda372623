/*
 * Deposit window event that always sends amount, currency and manual as its three params.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.analytics.AnalyticTypes
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * Passes its own analytics list, adding AppsFlyer to the three default targets; typesToIgnore
 * stays empty, so all four receive the event.
 */
data class DepositWindowOpenedEvent(
  val amount: String,
  val currency: String,
  val manual: String,
) : DataEvent(
  FullStoryActions.DEPOSIT_WINDOW_OPENED.actionName,
  mapOf(
    FullStoryActionFields.FIELD_AMOUNT.fieldName to amount,
    FullStoryActionFields.FIELD_CURRENCY.fieldName to currency,
    FullStoryActionFields.FIELD_MANUAL.fieldName to manual
  ),
  listOf(AnalyticTypes.AppsFlyer, AnalyticTypes.Firebase, AnalyticTypes.FullStory, AnalyticTypes.Kibana)
)

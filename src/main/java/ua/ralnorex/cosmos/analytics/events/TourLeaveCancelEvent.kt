/*
 * Logs the tour leave cancel action for a guided tour. The tour's name under the type key is its
 * single, always present parameter.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.ui.tour.base.GuidedTourType
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class TourLeaveCancelEvent(
  private val type: GuidedTourType
) : DataEvent(
  eventName = FullStoryActions.TOUR_LEAVE_CANCEL_EVENT.actionName,
  params = linkedMapOf<String, String>().apply {
    this[FullStoryActionFields.FIELD_TYPE.fieldName] = type.tourName
  }
)

/*
 * Logs a guided tour put off for later. It always carries the tour's name under the type key as
 * its only parameter.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.ui.tour.base.GuidedTourType
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class TourLaterEvent(
  private val type: GuidedTourType
) : DataEvent(
  eventName = FullStoryActions.TOUR_LATER_EVENT.actionName,
  params = linkedMapOf<String, String>().apply {
    this[FullStoryActionFields.FIELD_TYPE.fieldName] = type.tourName
  }
)

/*
 * Logs the start of a guided tour. The GuidedTourType's tourName is always sent under the type key
 * as the only parameter.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.ui.tour.base.GuidedTourType
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class TourStartEvent(
  private val type: GuidedTourType
) : DataEvent(
  eventName = FullStoryActions.TOUR_START_EVENT.actionName,
  params = linkedMapOf<String, String>().apply {
    this[FullStoryActionFields.FIELD_TYPE.fieldName] = type.tourName
  }
)

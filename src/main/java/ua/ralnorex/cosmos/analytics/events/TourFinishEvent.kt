/*
 * Logs the end of a guided tour. The GuidedTourType's tourName is sent under the type key, and
 * since the type is non-null it is always present.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.ui.tour.base.GuidedTourType
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class TourFinishEvent(
  private val type: GuidedTourType
) : DataEvent(
  eventName = FullStoryActions.TOUR_FINISH_EVENT.actionName,
  params = linkedMapOf<String, String>().apply {
    this[FullStoryActionFields.FIELD_TYPE.fieldName] = type.tourName
  }
)

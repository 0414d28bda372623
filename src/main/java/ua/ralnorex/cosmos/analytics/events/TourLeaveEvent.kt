/*
 * Logs leaving a guided tour. It sends the tour name under the type key and then the index as
 * decimal text under the index key, so index 3 becomes "3".
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.ui.tour.base.GuidedTourType
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class TourLeaveEvent(
  private val type: GuidedTourType,
  private val index: Int,
) : DataEvent(
  eventName = FullStoryActions.TOUR_LEAVE_EVENT.actionName,
  params = linkedMapOf<String, String>().apply {
    this[FullStoryActionFields.FIELD_TYPE.fieldName] = type.tourName
    this[FullStoryActionFields.FIELD_INDEX.fieldName] = index.toString()
  }
)
